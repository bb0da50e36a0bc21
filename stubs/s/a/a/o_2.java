package s.a.a;

import android.view.ViewGroup;

/**
 * Stands in for Anko's CustomLayoutProperties.kt (org.jetbrains.anko) under its shrunk name: the
 * margin setters. Each writes only its own sides.
 */
public final class o_2 {
    private o_2() {
    }

    /** horizontalMargin = value. */
    public static void a(ViewGroup.MarginLayoutParams params, int value) {
        params.leftMargin = value;
        params.rightMargin = value;
    }

    /** margin = value. */
    public static void b(ViewGroup.MarginLayoutParams params, int value) {
        params.leftMargin = value;
        params.topMargin = value;
        params.rightMargin = value;
        params.bottomMargin = value;
    }

    /** verticalMargin = value. */
    public static void c(ViewGroup.MarginLayoutParams params, int value) {
        params.topMargin = value;
        params.bottomMargin = value;
    }
}
