package o.w.b;

import kotlin.jvm.functions.Function0;

/**
 * Stands in for kotlin.jvm.functions.Function0 under its shrunk name (implementers define invoke()).
 */
public interface a<R> extends Function0<R> {
}
