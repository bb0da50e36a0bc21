package o.w.c;

import kotlin.jvm.internal.Lambda;

/**
 * Stands in for kotlin.jvm.internal.Lambda under its shrunk name.
 */
public abstract class j_2<R> extends Lambda<R> {
    public j_2(int arity) {
        super(arity);
    }
}
