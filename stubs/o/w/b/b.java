package o.w.b;

import kotlin.jvm.functions.Function1;

/**
 * Stands in for kotlin.jvm.functions.Function1 under its shrunk name: implementers and callers use a(p),
 * and invoke(p), which Kotlin callers use, hands on to it.
 */
public interface b<P1, R> extends Function1<P1, R> {
    R a(P1 p1);

    @Override
    default R invoke(P1 p1) {
        return a(p1);
    }
}
