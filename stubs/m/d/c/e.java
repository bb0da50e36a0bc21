package m.d.c;

import android.widget.TextView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.jetbrains.anko.db.RowParser;
import org.jetbrains.anko.db.SqlParsersKt;

/**
 * Stands in for the static members that the shrinker merged into one class under this name: Anko helpers.
 */
public final class e {
    private e() {
    }

    /** textChangedListener: init sets up a text watcher, which is then added to view. */
    public static void a(TextView view, Function1<? super s.a.a.e0.a.a, Unit> init) {
        s.a.a.e0.a.a listener = new s.a.a.e0.a.a();
        init.invoke(listener);
        view.addTextChangedListener(listener);
    }

    /** classParser. */
    public static <T> RowParser<T> a(Class<T> clazz) {
        return SqlParsersKt.classParser(clazz);
    }
}
