/*
 * Drives the app under Robolectric from system properties: start() seeds preferences and an
 * optional database, optionally registers Play's billing service, launches the package's launcher
 * activity and then plays the semicolon-separated steps in order. After the launch and after each
 * step, show() paints every window root into one PNG named by the step number and prints the
 * visible view tree, the messaging events gathered so far and any system screen still waiting for
 * an answer. play() dispatches one step, then runs whatever the app started and lets the main
 * looper run so background results land before the next screenshot. Views are looked up across all
 * windows, topmost first, by id entry name or text.
 */
package com.ellevan.secure;

import android.app.Activity;
import android.app.Application;
import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.locks.LockSupport;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): launches the app under Robolectric, plays the given steps and after each
 * writes a screenshot and prints the visible views. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xhdpi")
public class StartApp {

    /**
     * The start.out property overrides the default folder; start() creates it just before the
     * first screenshot is written.
     */
    private final File out = new File(System.getProperty("start.out", "target/start"));
    /**
     * Set once setup() returns; the allow step and show() read the activities it started for a
     * result, so neither works before the launch.
     */
    private Activity activity;
    /**
     * One instance for the whole run: each message step hands it to the display, and show() prints
     * every event gathered since the start, so the list only grows from step to step.
     */
    private final Screens.MessageEvents messageEvents = new Screens.MessageEvents();

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        seed(app);
        // Only billing=play registers the service, and it happens before the launch so a bind the
        // app makes while starting already resolves.
        if (System.getProperty("billing", "").equals("play")) {
            Screens.registerPlayBilling(app);
        }
        // The launcher comes from the manifest's launch intent, so the run follows whichever
        // activity the app declares as its entry point.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch);
        // The callback must be registered before setup(), because the fragments shown while the
        // app starts are resumed inside that call.
        if (controller.get() instanceof FragmentActivity) {
            // A screen that shows only while the app starts (a splash) is gone by the launch's screenshot: each is named.
            ((FragmentActivity) controller.get()).getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                    new FragmentManager.FragmentLifecycleCallbacks() {
                        @Override
                        public void onFragmentResumed(FragmentManager manager, Fragment fragment) {
                            System.out.println("== screen shown: " + fragment.getClass().getName());
                        }
                    }, false);
        }
        // setup() takes the activity through create, start, post-create, resume and becoming
        // visible before the launch screenshot.
        activity = controller.setup().get();
        out.mkdirs();
        show(0, "launch");
        // For example steps=tap:Connect; ;back gives step-1 and step-2: blank entries are skipped
        // without taking a number, so the numbers stay consecutive.
        String[] steps = System.getProperty("steps", "").split(";");
        int n = 0;
        for (String step : steps) {
            if (!step.trim().isEmpty()) {
                play(step.trim());
                show(++n, step.trim());
            }
        }
    }

    /**
     * Each prefs entry is key=value; exactly true or false becomes a boolean, anything else a
     * string, so 5 is stored as the string "5". Entries without '=' are ignored, and the key is
     * trimmed but the value is not: prefs=dark=true;name= x stores dark as true and name as " x".
     */
    private static void seed(Application app) throws Exception {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(app).edit();
        for (String entry : System.getProperty("prefs", "").split(";")) {
            int eq = entry.indexOf('=');
            if (eq >= 0) {
                String key = entry.substring(0, eq).trim();
                String value = entry.substring(eq + 1);
                if (value.equals("true") || value.equals("false")) {
                    editor.putBoolean(key, Boolean.parseBoolean(value));
                } else {
                    editor.putString(key, value);
                }
            }
        }
        // commit() writes before returning, so the values are there when the activity first reads
        // them.
        editor.commit();
        String db = System.getProperty("db", "");
        if (!db.isEmpty()) {
            // The copy keeps the source file's name inside the app's database folder and replaces
            // any file already there, so the app finds it by that name.
            File target = app.getDatabasePath(new File(db).getName());
            target.getParentFile().mkdirs();
            Files.copy(new File(db).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /**
     * A step is kind:argument[:extra]; the split stops at three parts, so colons after the second
     * one stay in the extra.
     */
    private void play(String step) {
        String[] parts = step.split(":", 3);
        switch (parts[0]) {
            case "tap": {
                // A finger on a text lands on the nearest view that takes clicks; of the views showing
                // the text, a person presses the one that takes clicks.
                View view = find(parts[1], true);
                // The walk stops at the first clickable ancestor; if none is clickable, the
                // window's root receives the click.
                while (!view.isClickable() && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                view.performClick();
                break;
            }
            case "type": {
                // The argument is split at its first '=', so the typed value may itself contain
                // '='; without '=' the index is -1 and substring throws.
                int eq = parts[1].indexOf('=');
                ((TextView) find(parts[1].substring(0, eq))).setText(parts[1].substring(eq + 1));
                break;
            }
            case "swipe":
                // Only swipe:name:right moves left to right; any other or missing direction moves
                // right to left.
                swipe(find(parts[1]), parts.length > 2 && parts[2].equals("right"));
                break;
            // The texts are cut from the whole step rather than from parts, so colons in the URL
            // are kept; fewer than four texts fail on indexing.
            case "message": {
                // The messaging service's part: a card message (title|body|button|URL) to the display the app registered.
                String[] texts = step.substring("message:".length()).split("\\|", 4);
                FirebaseInAppMessagingDisplay display = FirebaseInAppMessaging.getInstance().getMessageDisplayComponent();
                if (display == null) {
                    System.out.println("   no message display is registered");
                } else {
                    display.displayMessage(Screens.cardMessage(texts[0], texts[1], texts[2], texts[3]), messageEvents);
                }
                break;
            }
            case "allow":
                // The system screen the app opened for a result (such as the VPN consent) is answered OK.
                shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
                break;
            case "key": // key:menu and the like, a hardware key by its KeyEvent name
            case "back": {
                // key:menu becomes KEYCODE_MENU; back, or key with no name, sends KEYCODE_BACK.
                // Down then up goes to the topmost window, so an open dialog receives it before
                // the activity.
                int code = parts.length > 1 ? KeyEvent.keyCodeFromString("KEYCODE_" + parts[1].toUpperCase()) : KeyEvent.KEYCODE_BACK;
                List<View> windows = windows();
                View top = windows.get(windows.size() - 1);
                top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
                top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
                break;
            }
            default:
                throw new IllegalArgumentException("unknown step: " + step);
        }
        // This second lets the step's handlers post their work before started services are run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        runStartedServices();
        // The main loop keeps running while background work (database, pings) posts its results.
        for (int i = 0; i < 10; i++) {
            // Each round parks the thread 100 ms so background threads can post, then runs 100 ms
            // of the main looper: ten rounds give them about a second.
            LockSupport.parkNanos(100_000_000L);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * The device's part for what the app starts: each started IntentService handles its intent; other
     * activities (a browser) are named.
     */
    private static void runStartedServices() {
        // Started activities are drained first and only printed. Services are then taken one at a
        // time, and because handling one may start others, the loop keeps going until none are
        // left.
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // Intent.toString shortens the data (a page's address), so it is printed whole.
            System.out.println("== activity started: " + intent + (intent.getData() == null ? "" : " " + intent.getDataString()));
        }
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (intent.getComponent() == null) {
                // Another app's service, asked for by its action (the Play Store's billing, bound).
                System.out.println("== service of another app: " + intent);
                continue;
            }
            // A failure to load or run a service is printed and the loop moves on; a service that
            // is not an IntentService is only named.
            System.out.println("== service started: " + intent.getComponent().getClassName());
            try {
                Class<?> service = Class.forName(intent.getComponent().getClassName());
                if (IntentService.class.isAssignableFrom(service)) {
                    Robolectric.buildIntentService(service.asSubclass(IntentService.class), intent).create().handleIntent();
                }
            } catch (Exception | LinkageError e) {
                System.out.println("   service stopped: " + e);
            }
            // The looper runs after each service so results it posts are handled before the next
            // service starts.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    /** A finger moving across the view: from right to left shows the next page, left to right the previous. */
    static void swipe(View view, boolean toRight) {
        // Example: a 720-pixel-wide view swiped left goes from x=576 to x=144 at half its height,
        // in ten moves of 43.2 pixels, 10 ms apart so each event carries a later time.
        float from = view.getWidth() * (toRight ? 0.2f : 0.8f);
        float to = view.getWidth() * (toRight ? 0.8f : 0.2f);
        float y = view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 10; i++) {
            SystemClock.sleep(10);
            view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    from + (to - from) * i / 10, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, to, y, 0));
    }

    /** The visible view whose id name or text is the given one, topmost window first. */
    private static View find(String name) {
        return find(name, false);
    }

    /** As above; with clickable, a view that takes clicks (or lies in one) comes before one that does not. */
    private static View find(String name, boolean clickable) {
        // The clickable pass runs only when asked; if it finds nothing, the second pass accepts
        // any match, and only when both miss does the step fail.
        List<View> windows = windows();
        for (int i = windows.size() - 1; clickable && i >= 0; i--) {
            View found = find(windows.get(i), name, true);
            if (found != null) {
                return found;
            }
        }
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = find(windows.get(i), name, false);
            if (found != null) {
                return found;
            }
        }
        throw new IllegalArgumentException("no visible view with id or text: " + name);
    }

    private static View find(View view, String name, boolean clickable) {
        // A hidden view cuts off its whole subtree, since isShown needs every ancestor visible as
        // well.
        if (!view.isShown()) {
            return null;
        }
        // On the clickable pass, a match that neither takes clicks nor lies inside a clickable
        // ancestor is passed over, and the search goes on into its children.
        if ((name.equals(idName(view)) || (view instanceof TextView && name.contentEquals(((TextView) view).getText())))
                && (!clickable || takesClicks(view))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), name, clickable);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean takesClicks(View view) {
        // The same upward walk as the tap step, so a text found here is one that tap can click.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view.isClickable();
    }

    /** The window roots from bottom to top: the activity's window below its dialogs. */
    private static List<View> windows() {
        // Sorting by window type puts the activity's base window ahead of dialog types; List.sort
        // is stable, so windows of one type keep the manager's order.
        List<View> windows = new ArrayList<>(WindowManagerGlobal.getInstance().getWindowViews());
        windows.sort(Comparator.comparingInt(window -> ((WindowManager.LayoutParams) window.getLayoutParams()).type));
        return windows;
    }

    private void show(int number, String title) throws Exception {
        List<View> windows = windows();
        // The lowest window, the activity's, sets the image size; Math.max keeps createBitmap from
        // getting a zero size for a window not yet laid out.
        View base = windows.get(0);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, base.getWidth()), Math.max(1, base.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLACK);
        System.out.println("== step " + number + ": " + title);
        for (View window : windows) {
            int[] at = new int[2];
            // Each window is drawn at its own screen position, bottom to top, so dialogs appear
            // over the activity.
            window.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            window.draw(canvas);
            canvas.restore();
            print(window, "");
        }
        if (!messageEvents.events.isEmpty()) {
            System.out.println("   the messaging service was told: " + messageEvents.events);
        }
        // A plain start (a page) is recorded with request code -1 and waits for no answer.
        while (shadowOf(activity).peekNextStartedActivityForResult() != null
                && shadowOf(activity).peekNextStartedActivityForResult().requestCode < 0) {
            // Dropping plain starts leaves only a start that waits for a result, which the next
            // check reports and the allow step answers.
            shadowOf(activity).getNextStartedActivityForResult();
        }
        if (shadowOf(activity).peekNextStartedActivityForResult() != null) {
            System.out.println("   a system screen waits for the user's answer (step allow)");
        }
        File file = new File(out, "step-" + number + ".png");
        try (FileOutputStream stream = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("   screenshot: " + file);
    }

    /**
     * One line per shown view, indented two spaces per level: simple class name, #id entry name,
     * then the text in quotes or, when empty, the hint.
     */
    private static void print(View view, String indent) {
        if (!view.isShown()) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        String id = idName(view);
        if (id != null) {
            line.append(" #").append(id);
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) {
                line.append(" \"").append(text.getText()).append('"');
            } else if (text.getHint() != null) {
                line.append(" hint \"").append(text.getHint()).append('"');
            }
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static String idName(View view) {
        // A view with NO_ID or an id without a resource entry gives null, so it prints without #
        // and can only be found by its text.
        if (view.getId() == View.NO_ID) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException unknown) {
            return null;
        }
    }
}
