package com.ellevan.secure;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import java.time.Duration;
import java.util.function.Predicate;

/** Test helper shared by the screen tests: finding views and fragments, and letting the main looper run. */
public final class Screens {
    private Screens() {
    }

    /** Lets a second of the main looper pass. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The first text view, depth first, that shows the given text; null if none does. */
    public static View find(View view, String text) {
        return first(view, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** The first view, depth first, of the given type; null if none is. */
    public static <T extends View> T find(View view, Class<T> type) {
        return type.cast(first(view, type::isInstance));
    }

    public static boolean contains(View view, String text) {
        return find(view, text) != null;
    }

    /** The first fragment of the given type, searching each fragment's children before its next sibling. */
    public static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T found = find(fragment.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View first(View view, Predicate<View> test) {
        if (test.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = first(((ViewGroup) view).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
