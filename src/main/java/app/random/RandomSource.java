/*
 * Abstract random number source whose other methods are built from the single abstract nextBits.
 * nextInt asks for 32 bits, and nextIntBounded and nextIntRange turn bits into a uniform value in
 * [from, until). Two shared sources hang off the class. Default forwards every call to
 * PlatformRandom, the source made by PlatformRandomFactory. DefaultImpl.INSTANCE forwards only
 * nextBits to Default and derives the rest through the methods here.
 */
package app.random;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.platform.impl.PlatformRandomFactory;

public abstract class RandomSource {
    /**
     * Created before PlatformRandom is assigned, but it reads that field at call time, not at
     * construction.
     */
    public static final PlatformImpl Default = new PlatformImpl(null);
    public static final RandomSource PlatformRandom = PlatformRandomFactory.createRandom();

    static {
        // Touches DefaultImpl so that its instance is created together with this class.
        DefaultImpl instance = DefaultImpl.INSTANCE;
    }

    public RandomSource() {}

    /**
     * Every method here reduces to nextBits unless a subclass overrides it.
     */
    public int nextInt() {
        return nextBits(32);
    }

    public abstract int nextBits(int bitCount);

    /**
     * An empty or reversed range, such as from 5 until 5, throws IllegalArgumentException with the
     * message "Random range is empty: [5, 5).".
     */
    public int nextIntRange(int from, int until) {
        int value;
        boolean haveRange = until > from;
        if (!haveRange) {
            final Integer from2 = from;
            final Integer until2 = until;

            if (from2 == null) {
                Intrinsics.throwIllegalArgument("from");
                throw null;
            }
            if (until2 == null) {
                Intrinsics.throwIllegalArgument("until");
                throw null;
            }

            StringBuilder sb = new StringBuilder();
            sb.append("Random range is empty: [");
            sb.append(from2);
            sb.append(", ");
            sb.append(until2);
            sb.append(").");
            String message = sb.toString();
            throw new IllegalArgumentException(message.toString());
        }
        // The width until - from may overflow. A positive result, or exactly Integer.MIN_VALUE (a
        // width of 2^31), is sampled from bits; anything else falls to the loop at the end.
        int fromToBitLength = (until - from);
        if (fromToBitLength > 0 || fromToBitLength == Integer.MIN_VALUE) {
            // A power-of-two width needs exactly log2 of it in bits: width 8 gives 31 -
            // numberOfLeadingZeros(8) = 3, so nextBits(3) yields 0..7. Width MIN_VALUE gives
            // nextBits(31), so from -2^31 until 0 works.
            if ((-fromToBitLength & fromToBitLength) == fromToBitLength) {
                value = nextBits(31 - Integer.numberOfLeadingZeros(fromToBitLength));
            } else {
                // Draws a non-negative 31-bit value and reduces it modulo the width. When bits -
                // value + width - 1 overflows, the draw fell in the incomplete last block and is
                // retried, which keeps every remainder equally likely.
                int bits;
                do {
                    bits = (nextInt() >>> 1);
                    value = bits % fromToBitLength;
                } while ((fromToBitLength - 1 + (bits - value)) < 0);
            }
            return from + value;
        } else {
            // A width above Integer.MAX_VALUE wrapped negative, for example from -2 until
            // Integer.MAX_VALUE; whole ints are drawn until one lands inside the range.
            do {
                value = nextInt();
            } while (!(from <= value && until > value));
            return value;
        }
    }

    public int nextIntBounded(int until) {
        return nextIntRange(0, until);
    }

    public static final class PlatformImpl extends RandomSource {
        public PlatformImpl(DefaultConstructorMarker marker) {}

        @Override
        public int nextBits(int bitCount) {
            return PlatformRandom.nextBits(bitCount);
        }

        @Override
        public int nextIntBounded(int until) {
            return PlatformRandom.nextIntBounded(until);
        }

        @Override
        public int nextInt() {
            return PlatformRandom.nextInt();
        }

        @Override
        public int nextIntRange(int from, int until) {
            return PlatformRandom.nextIntRange(from, until);
        }

    }

    /**
     * Overrides only nextBits, so its nextInt and range methods run the base algorithms on bits
     * taken from Default, and through it from PlatformRandom.
     */
    public static final class DefaultImpl extends RandomSource {
        public static final DefaultImpl INSTANCE = new DefaultImpl();

        @Override
        public int nextBits(int bitCount) {
            return Default.nextBits(bitCount);
        }
    }
}
