package m.d.c;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.jetbrains.anko.DimensionsKt;
import org.jetbrains.anko.db.RowParser;
import org.jetbrains.anko.db.SqlParsersKt;

/**
 * Stands in for the static members that the shrinker merged into one class under this name: Anko helpers.
 */
public final class e {
    private e() {
    }

    /** dip: value dp in pixels. */
    public static int a(Context context, int value) {
        return DimensionsKt.dip(context, value);
    }

    /** backgroundColorResource = colorRes. */
    public static void a(View view, int colorRes) {
        view.setBackgroundColor(view.getContext().getResources().getColor(colorRes, view.getContext().getTheme()));
    }

    /** textColorResource = colorRes. */
    public static void a(TextView view, int colorRes) {
        view.setTextColor(view.getContext().getResources().getColor(colorRes, view.getContext().getTheme()));
    }

    /** imageResource = drawableRes. */
    public static void a(ImageView view, int drawableRes) {
        view.setImageResource(drawableRes);
    }

    /** navigationIconResource = drawableRes. */
    public static void a(Toolbar toolbar, int drawableRes) {
        toolbar.setNavigationIcon(drawableRes);
    }

    /** backgroundResource = drawableRes. */
    public static void b(View view, int drawableRes) {
        view.setBackgroundResource(drawableRes);
    }

    /** textResource = stringRes. */
    public static void b(TextView view, int stringRes) {
        view.setText(stringRes);
    }

    /** bottomPadding = value. */
    public static void c(View view, int value) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), value);
    }

    /** horizontalPadding = value. */
    public static void d(View view, int value) {
        view.setPadding(value, view.getPaddingTop(), value, view.getPaddingBottom());
    }

    /** leftPadding = value. */
    public static void e(View view, int value) {
        view.setPadding(value, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
    }

    /** rightPadding = value. */
    public static void f(View view, int value) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), value, view.getPaddingBottom());
    }

    /** topPadding = value. */
    public static void g(View view, int value) {
        view.setPadding(view.getPaddingLeft(), value, view.getPaddingRight(), view.getPaddingBottom());
    }

    /** verticalPadding = value. */
    public static void h(View view, int value) {
        view.setPadding(view.getPaddingLeft(), value, view.getPaddingRight(), value);
    }

    /** withAlpha: color with its alpha byte set to alpha (0 to 255). */
    public static int b(int color, int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        return (color & 0x00FFFFFF) | (alpha << 24);
    }

    /** below(view): the rule BELOW with view's id, which must be set. */
    public static void a(RelativeLayout.LayoutParams params, View view) {
        int id = view.getId();
        if (id == View.NO_ID) {
            throw new org.jetbrains.anko.AnkoException("Id is not set for " + view);
        }
        params.addRule(RelativeLayout.BELOW, id);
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

    /** withArguments: the pairs (Int or String values) become the fragment's arguments. */
    public static <T extends Fragment> T a(T fragment, Pair<String, ?>... params) {
        Bundle arguments = new Bundle();
        for (Pair<String, ?> param : params) {
            Object value = param.getSecond();
            if (value == null) {
                arguments.putSerializable(param.getFirst(), null);
            } else if (value instanceof Integer) {
                arguments.putInt(param.getFirst(), (Integer) value);
            } else if (value instanceof String) {
                arguments.putString(param.getFirst(), (String) value);
            } else {
                throw new org.jetbrains.anko.AnkoException("Intent extra " + param.getFirst() + " has wrong type " + value.getClass().getName());
            }
        }
        fragment.setArguments(arguments);
        return fragment;
    }

    /** browse: opens url in a viewer activity; false when none is found. */
    public static boolean a(Fragment fragment, String url, boolean newTask) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            if (newTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            fragment.requireActivity().startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }
}
