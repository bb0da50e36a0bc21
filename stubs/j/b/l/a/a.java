package j.b.l.a;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * The shrunk name of androidx.appcompat.content.res.AppCompatResources (served); each member hands on to it.
 */
public final class a {

    /** getColorStateList. */
    public static ColorStateList b(Context context, int resId) {
        return AppCompatResources.getColorStateList(context, resId);
    }

    /** getDrawable. */
    public static Drawable c(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }
}
