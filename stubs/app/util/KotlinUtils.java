package app.util;

import android.content.Context;
import android.view.View;
import java.io.Closeable;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import org.jetbrains.anko.DimensionsKt;

/**
 * Stands in for kotlin-stdlib top-level functions the code calls under this name; each hands on to kotlin-stdlib.
 * The view helpers stand in for Anko (org.jetbrains.anko) under the names the code gives them.
 */
public final class KotlinUtils {
    private KotlinUtils() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    public static <T> Sequence<T> filter(Sequence<? extends T> sequence, Function1<? super T, Boolean> predicate) {
        return SequencesKt.filter(sequence, predicate);
    }

    public static <T, R> Sequence<R> map(Sequence<? extends T> sequence, Function1<? super T, ? extends R> transform) {
        return SequencesKt.map(sequence, transform);
    }

    public static <T> int collectionSizeOrDefault(Iterable<? extends T> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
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
