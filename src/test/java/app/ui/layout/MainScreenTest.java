/*
 * Tests the signed-in main screen. Each test sets the flag in setup, launches the main activity,
 * and then drives it with menu key presses, drawer taps and Back. It reads the current destination
 * from the NavController of R.id.main. On phones the drawer is a SlidingPaneLayout. In the sw600dp
 * landscape configuration there is no pane, and a title follows the destination. The helpers idle
 * after every action, so the pane has finished moving before it is checked.
 */
package app.ui.layout;

import static com.ellevan.secure.Screens.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.Navigation;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;
import com.ellevan.secure.ElleVanActivity;
import com.ellevan.secure.R;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The main screen signed in: drawer, its destinations, the menu key and button, Back, Rate us. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private ElleVanActivity activity;

    @Before
    public void signIn() {
        // The signed-in flag's key is a hidden string, read here as the empty key (README).
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("", true).commit();
    }

    private void launch() {
        activity = Robolectric.buildActivity(ElleVanActivity.class).setup().get();
        // This idle also draws a frame, so the pane has reached its starting position before any
        // test reads it.
        idle();
    }

    @Test
    public void signedInLaunchShowsTheConnectionDestinationAndTheMenuKeyOpensTheDrawer() {
        launch();
        // The container must hold MainFragment, and its graph must start on R.id.connection.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MainFragment);
        assertEquals(R.id.connection, destination());
        SlidingPaneLayout pane = activity.findViewById(R.id.pane);
        assertFalse(pane.isOpen());

        key(KeyEvent.KEYCODE_MENU);

        assertTrue(pane.isOpen());
        ViewGroup items = activity.findViewById(R.id.items);
        // Seven entries in this order. The count check also catches any extra row.
        String[] shown = {"Service", "My profile", "Prices", "Settings", "Rate us", "About", "Log out"};
        assertEquals(shown.length, items.getChildCount());
        for (int i = 0; i < shown.length; i++) {
            assertEquals(shown[i], ((TextView) items.getChildAt(i)).getText().toString());
        }
    }

    @Test
    public void aboutFromTheDrawerShowsItsTitleItsMenuButtonOpensTheDrawerAndBackReturns() {
        launch();
        key(KeyEvent.KEYCODE_MENU);
        tap("About");

        assertEquals(R.id.about, destination());
        SlidingPaneLayout pane = activity.findViewById(R.id.pane);
        assertFalse(pane.isOpen());
        View about = activity.findViewById(R.id.app_bar).getRootView();
        // getRootView widens the search from the app bar to the whole window.
        assertNotNull(find(about, activity.getString(R.string.about_title, "2.2.2")));
        assertNotNull(find(about, activity.getString(R.string.about_summary)));

        Toolbar toolbar = find(activity.findViewById(R.id.app_bar), Toolbar.class);
        // The ImageButton found in the toolbar is its menu button, and tapping it opens the
        // drawer.
        find(toolbar, ImageButton.class).performClick();
        idle();
        assertTrue(pane.isOpen());

        // Back with the drawer open still returns from About to the start destination, and does
        // not finish the activity.
        activity.onBackPressed();
        idle();
        assertEquals(R.id.connection, destination());
        assertFalse(activity.isFinishing());
        // Back on the start destination leaves the app.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateUsOpensTheStoreAppOrSaysItCannot() {
        launch();
        key(KeyEvent.KEYCODE_MENU);
        tap("Rate us");
        // With no app resolving the store link, the screen shows the cannot-open message and
        // starts nothing.
        assertNotNull(find(activity.getWindow().getDecorView(), activity.getString(R.string.cannot_open_google_play)));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // Registering this ResolveInfo for the exact ACTION_VIEW intent with the store page makes
        // the same tap resolve the intent and start that activity.
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "com.android.vending.AssetBrowserActivity";
        store.activityInfo.packageName = "com.android.vending";
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = "com.android.vending";
        Uri page = Uri.parse("market://details?id=com.ellevan.secure");
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, page), store);
        tap("Rate us");

        // The started intent must carry the page and name the registered activity explicitly as
        // its component.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(page, started.getData());
        assertEquals("com.android.vending", started.getComponent().getPackageName());
        assertEquals("com.android.vending.AssetBrowserActivity", started.getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "sw600dp-w960dp-h600dp-land")
    public void tabletShowsTheMenuBesideTheContentAndTitlesTheDestination() {
        launch();
        View leftBar = activity.findViewById(R.id.left_bar);
        TextView title = activity.findViewById(R.id.title);
        View menu = activity.findViewById(R.id.menu);
        View main = activity.findViewById(R.id.main);
        View menuShadow = activity.findViewById(R.id.menu_shadow);
        // The tablet layout has no sliding pane; the menu sits beside the content.
        assertEquals(null, activity.findViewById(R.id.pane));
        assertEquals("Service", title.getText().toString());
        // Each view sits where its own constraints put it.
        assertEquals(leftBar.getRight(), title.getLeft());
        assertEquals(title.getBottom(), leftBar.getBottom());
        assertEquals(leftBar.getBottom(), menu.getTop());
        assertEquals(leftBar.getRight(), menu.getRight());
        assertEquals(title.getLeft(), main.getLeft());
        assertEquals(title.getBottom(), main.getTop());
        assertEquals(menu.getRight(), menuShadow.getLeft());
        // Beyond the edges lining up, the menu must be shown and the menu and content must have
        // nonzero size.
        assertTrue(menu.isShown() && main.getWidth() > 0 && menu.getHeight() > 0);

        tap("Settings");
        assertEquals(R.id.settings, destination());
        assertEquals("Settings", title.getText().toString());
        // Back returns to Service, and the title changes back with the destination.
        activity.onBackPressed();
        idle();
        assertEquals("Service", title.getText().toString());
    }

    private int destination() {
        // Reads the id of the current destination from the NavController bound to R.id.main.
        return Navigation.findNavController(activity, R.id.main).getCurrentDestination().getId();
    }

    private void key(int code) {
        // Sends a full press, down and then up, then idles so the pane's movement completes.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        idle();
    }

    private void tap(String text) {
        View view = find(activity.findViewById(R.id.menu), text);
        // find returns the view holding the text, which may be a label inside the clickable row.
        // If no ancestor is clickable, the walk leaves the view tree and throws.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** Lets a second pass and the window draw a frame, which moves the sliding pane where it is going. */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A 1 by 1 bitmap is enough: only the draw pass matters, not its pixels.
        activity.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        // idle, unlike idleFor, does not advance the clock; it runs work that is due now, such as
        // anything the draw queued.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
