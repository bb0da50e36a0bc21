package s.a.a.c0.a;

import android.content.Context;
import android.view.ContextThemeWrapper;

/**
 * Stands in for Anko's theme wrapper (org.jetbrains.anko.internals) under its shrunk name: a
 * context with theme a applied over base.
 */
public class a_2 extends ContextThemeWrapper {
    public final int a;

    public a_2(Context base, int theme) {
        super(base, theme);
        this.a = theme;
    }
}
