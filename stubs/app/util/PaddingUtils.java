package app.util;

import android.view.View;

/**
 * Stands in for the view helper that sets a start padding, under a name of its own (Anko, which the
 * other view helpers come from, has no start padding).
 */
public final class PaddingUtils {
    private PaddingUtils() {
    }

    /** The start padding = value; the other paddings stay. */
    public static void setPaddingStart(View view, int value) {
        view.setPaddingRelative(value, view.getPaddingTop(), view.getPaddingEnd(), view.getPaddingBottom());
    }
}
