package m.d.c;

import org.jetbrains.anko.db.RowParser;
import org.jetbrains.anko.db.SqlParsersKt;

/**
 * Stands in for the static members that the shrinker merged into one class under this name: Anko helpers.
 */
public final class e {
    private e() {
    }

    /** classParser. */
    public static <T> RowParser<T> a(Class<T> clazz) {
        return SqlParsersKt.classParser(clazz);
    }
}
