package app.util;

import android.content.Context;
import android.view.View;
import org.jetbrains.anko.DimensionsKt;

/**
 * Stands in for Anko (org.jetbrains.anko) view helpers under the names the code gives them.
 */
public final class KotlinUtils {
    private KotlinUtils() {
    }

    /** Anko's dip: value dp in pixels. */
    public static int dpToPx(Context context, int value) {
        return DimensionsKt.dip(context, value);
    }

    /** Anko's backgroundColorResource = colorRes. */
    public static void setBackgroundColorRes(View view, int colorRes) {
        view.setBackgroundColor(view.getContext().getResources().getColor(colorRes, view.getContext().getTheme()));
    }

    /** Anko's backgroundResource = drawableRes. */
    public static void setBackgroundResource(View view, int drawableRes) {
        view.setBackgroundResource(drawableRes);
    }

    /** Anko's topPadding = value. */
    public static void setPaddingTop(View view, int value) {
        view.setPadding(view.getPaddingLeft(), value, view.getPaddingRight(), view.getPaddingBottom());
    }

    /** The start padding = value. */
    public static void setPaddingStart(View view, int value) {
        view.setPaddingRelative(value, view.getPaddingTop(), view.getPaddingEnd(), view.getPaddingBottom());
    }
}
