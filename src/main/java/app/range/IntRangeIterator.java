/*
 * Iterates ints from first toward last in steps of step and yields last itself as the final value.
 * An empty range, where first lies past last in the direction of step, starts with no next value.
 */
package app.range;

import kotlin.collections.IntIterator;
import java.util.NoSuchElementException;

public final class IntRangeIterator extends IntIterator {
    public final int step;
    public final int last;
    public boolean hasNextValue;
    public int next;

    public IntRangeIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        this.hasNextValue = this.step > 0 ? (first <= last) : (first >= last);
        // With nothing to yield, next is parked at last, so the first nextInt takes the throw
        // branch.
        this.next = this.hasNextValue ? first : this.last;
    }

    @Override
    public int nextInt() {
        int value = this.next;
        // Reaching last clears the flag instead of stepping: 1 to 5 by 2 yields 1, 3, 5 and then
        // throws NoSuchElementException.
        if (value == this.last) {
            if (!this.hasNextValue) throw new NoSuchElementException();
            this.hasNextValue = false;
        }
        else {
            this.next += this.step;
        }
        return value;
    }

    @Override
    public boolean hasNext() {
        return this.hasNextValue;
    }
}
