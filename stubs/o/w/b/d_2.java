package o.w.b;

import kotlin.jvm.functions.Function4;

/**
 * Stands in for kotlin.jvm.functions.Function4 under its shrunk name: implementers define a(...), and invoke(...)
 * hands on to it.
 */
public interface d_2<P1, P2, P3, P4, R> extends Function4<P1, P2, P3, P4, R> {
    R a(P1 p1, P2 p2, P3 p3, P4 p4);

    @Override
    default R invoke(P1 p1, P2 p2, P3 p3, P4 p4) {
        return a(p1, p2, p3, p4);
    }
}
