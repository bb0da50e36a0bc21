/*
 * Random source backed by the java.util.Random that a subclass returns from getRandom, which is
 * called again on every method.
 */
package app.random;

import java.util.Random;

public abstract class RandomBase extends RandomSource {
    @Override
    public int nextInt() {
        return getRandom().nextInt();
    }

    @Override
    public int nextBits(int bitCount) {
        // The mask is -1 for any bitCount above 0 and 0 for bitCount 0. It forces 0 in that case
        // because a shift by 32 is a shift by 0 in Java and would keep all bits. bitCount 3 keeps
        // the top 3 bits of one nextInt.
        int bitMask = -bitCount >> 31;
        int bits = getRandom().nextInt();
        return bitMask & (bits >>> (32 - bitCount));
    }

    @Override
    public int nextIntBounded(int until) {
        return getRandom().nextInt(until);
    }

    public abstract Random getRandom();
}
