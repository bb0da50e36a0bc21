package com.ellevan.secure;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.android.vending.billing.PlayBillingService;
import com.google.android.gms.tasks.Task;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.Button;
import com.google.firebase.inappmessaging.model.ModalMessage;
import com.google.firebase.inappmessaging.model.Text;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * Test helper shared by the screen tests and the start command: finding views and fragments, letting the main
 * looper run, and the host's part for Google Play's billing service and the in-app messaging service.
 */
public final class Screens {
    private Screens() {
    }

    /** Signed in, and Play services already checked for this version: a launch opens on the main screen. */
    public static void signInPastPlayCheck(Application app) {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("", true).putInt("version_code", 20011913).commit();
    }

    /** Lets a second of the main looper pass. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Lets the main looper run, 100 ms at a time, while background work finishes, until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.nanoTime() + 10_000_000_000L;
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The in-app messaging service's card message: title, body, and a button that opens the URL. */
    public static ModalMessage cardMessage(String title, String body, String button, String url) {
        return new ModalMessage(new Text(title), new Text(body), new Action(url, new Button(new Text(button))));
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

    /**
     * Installs Google Play's billing service on this host: its stand-in is found for the bind intent that
     * BillingProcessor asks for, and binding to it hands over the stand-in.
     */
    public static void registerPlayBilling(Application app) throws PackageManager.NameNotFoundException {
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        ComponentName service = new ComponentName("com.android.vending", PlayBillingService.class.getName());
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(app.getPackageManager()).addIntentFilterForService(service, new IntentFilter(bind.getAction()));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, service, new PlayBillingService());
    }

    /** What the messaging service is told about the message it handed to the display. */
    public static final class MessageEvents implements FirebaseInAppMessagingDisplayCallbacks {
        public final List<String> events = new ArrayList<>();

        @Override
        public Task<Void> impressionDetected() {
            events.add("impression");
            return null;
        }

        @Override
        public Task<Void> messageDismissed(InAppMessagingDismissType dismissType) {
            events.add("dismissed");
            return null;
        }

        @Override
        public Task<Void> displayErrorEncountered(InAppMessagingErrorReason errorReason) {
            events.add("error");
            return null;
        }
    }
}
