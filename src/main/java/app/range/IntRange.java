package app.range;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IntRange extends Progression implements Range<Integer> {
    public static final IntRange.Companion Companion = new IntRange.Companion((DefaultConstructorMarker)null);
    /**
     * 1..0 is empty because first exceeds last.
     */
    public static final IntRange EMPTY = new IntRange(1, 0);

    @Override
    public boolean equals(Object other) {
        // All empty ranges are equal to each other, whatever their bounds.
        return other instanceof IntRange && (this.isEmpty() && ((IntRange)other).isEmpty() || this.first == ((IntRange)other).first && this.last == ((IntRange)other).last);
    }

    @Override
    public int hashCode() {
        // Every empty range hashes to -1, which keeps hashCode consistent with equals.
        return this.isEmpty() ? -1 : 31 * this.first + this.last;
    }

    @Override
    public boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public String toString() {
        // Empty ranges print their raw bounds, for example "1..0".
        return this.first + ".." + this.last;
    }

    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker $constructor_marker) {}

        public final IntRange getEmpty() {
            return EMPTY;
        }
    }
}
