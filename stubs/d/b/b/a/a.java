package d.b.b.a;

import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.DimensionsKt;

/**
 * Stands in for R8's outline helper (com.android.tools.r8.GeneratedOutlineSupport, made by the shrinker,
 * not a library): the two code pieces it lifted out of the app, handed back.
 */
public final class a {

    /** A string concatenation. */
    public static String a(Object value, String text) {
        return value + text;
    }

    /** Anko's dip on the view's context, after the null check of that context named name. */
    public static int a(View view, String name, int value) {
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, name);
        return DimensionsKt.dip(context, value);
    }
}
