package o;

import kotlin.Unit;

/**
 * Stands in for kotlin.Unit under its shrunk name: a is Unit.INSTANCE.
 */
public final class o_2 {
    public static final Unit a = Unit.INSTANCE;

    private o_2() {
    }
}
