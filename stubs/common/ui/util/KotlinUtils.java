package common.ui.util;

import android.content.Context;
import android.view.View;

import org.jetbrains.anko.DimensionsKt;

/**
 * Stands in for Anko's view helpers (org.jetbrains.anko) under the names the code gives them.
 */
public final class KotlinUtils {
    private KotlinUtils() {
    }

    /** dip: value dp in pixels. */
    public static int dpToPx(Context context, int value) {
        return DimensionsKt.dip(context, value);
    }

    /** backgroundResource = drawableRes. */
    public static void setBackgroundResource(View view, int drawableRes) {
        view.setBackgroundResource(drawableRes);
    }

    /** padding = value, on all four sides. */
    public static void setPadding(View view, int value) {
        view.setPadding(value, value, value, value);
    }
}
