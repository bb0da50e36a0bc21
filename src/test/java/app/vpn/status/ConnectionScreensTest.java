/*
 * Drives the main activity through Robolectric as a signed-in user over a Server table seeded with
 * three rows, tapping views found by their visible text. Each test checks the results in default
 * SharedPreferences, the table, the fragment tree, or the activities and services the app asked to
 * start. The helpers work as one: click walks up to a clickable ancestor and then idles the main
 * looper, text searches only shown views depth-first, and find gathers fragments from every nested
 * FragmentManager. The @After step resets ConnectionState and ByteCount, which are set through
 * static companions and so outlive each activity.
 */
package app.vpn.status;

import static com.ellevan.secure.Screens.signInPastPlayCheck;
import static com.ellevan.secure.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import app.bytecount.ByteCount;
import app.database.server.ServerDatabase;
import app.ping.DefaultConfigLookup;
import app.ping.PingManager;
import app.ping.VpnOptions;
import app.serverlist.ServerListFragment;
import app.state.ConnectionState;
import app.ui.banner.ConnectedFragment;
import app.ui.connection.ConnectionFragment;
import com.ellevan.secure.ElleVanActivity;
import com.ellevan.secure.R;
import d.a.a.a.dialog.DisconnectDialog;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The connect and connected screens, the server list and Settings, used as a signed-in user would. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionScreensTest {

    /**
     * Taken from Robolectric for each test; it is the context for preferences, the database and
     * the services the app starts.
     */
    private Application app;
    /**
     * A new activity for each test, built only after the rows are inserted so its lists read them.
     */
    private ElleVanActivity activity;

    @Before
    public void launch() {
        app = RuntimeEnvironment.getApplication();
        // The main screen opens on the connect screen.
        signInPastPlayCheck(app);
        // Dropping the cached instance keeps getInstance below from handing back one left by an
        // earlier test.
        ServerDatabase.instance = null;
        // Ids 1 and 2 are not favourites and id 3 (Local Host) is, which the favourites test
        // relies on; use passes the lambda's result back, here the last row id.
        ServerDatabase.getInstance(app).use(db -> {
            insert(db, 1, "Loopback One", "127.0.0.1", "de", 0);
            insert(db, 2, "Loopback Two", "127.0.0.2", "us", 0);
            return insert(db, 3, "Local Host", "localhost", "fr", 1);
        });
        // setup runs create, start, postCreate, resume and visible, so the connect screen's views
        // exist before idle lets posted work run.
        activity = Robolectric.buildActivity(ElleVanActivity.class).setup().get();
        idle();
    }

    @After
    public void disconnect() {
        // Reset after every test, not only the connected one, because these values live outside
        // the activity that the next test builds.
        ConnectionState.Companion.setState(ConnectionState.CUSTOM_DISCONNECTED);
        // Zero in and zero out, so no traffic figures carry into the next test.
        ByteCount.Companion.update(0, 0);
        idle();
    }

    @Test
    public void rowTapConnectsToThatServerAndClosesTheList() {
        // The list fragment fills its rows after it opens, so the test waits until two rows show
        // before it asserts the third.
        click(text(content(), "All servers"));
        ServerListFragment list = waitForList();
        waitFor(() -> text(list.getView(), "Loopback Two") != null && text(list.getView(), "Local Host") != null);
        assertNotNull(text(list.getView(), "Loopback One"));

        click(text(list.getView(), "Loopback Two"));

        // Depending on whether click's idle has already run the transaction, the list is either
        // being removed or no longer added.
        assertTrue(list.isRemoving() || !list.isAdded());
        SharedPreferences prefs = prefs();
        // The three keys take the tapped row's values: row 2 gives Loopback Two, us and 127.0.0.2.
        assertEquals("Loopback Two", prefs.getString("serverName", null));
        assertEquals("us", prefs.getString("serverCode", null));
        assertEquals("127.0.0.2", prefs.getString("serverHost", null));
        // The system's VPN consent screen is asked for next.
        assertNotNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void consentedConnectBuildsTheProfileUntilItsHiddenStrings() {
        // Stored before the tap so the connect flow reads a protocol that is already chosen.
        prefs().edit().putString("proto", "tcp").commit();
        click(content().findViewById(R.id.connect));
        waitFor(() -> prefs().getString("serverHost", null) != null);
        // No server chosen yet: the connect button takes the first stored one.
        assertEquals("Loopback One", prefs().getString("serverName", null));
        // Taken before receiveResult, because receiveResult answers this same request.
        ShadowActivity.IntentForResult consent = shadowOf(activity).getNextStartedActivityForResult();

        // Allowed: the profile factory is reached and stops at its first hidden string.
        Throwable stop = assertThrows(Throwable.class,
                () -> shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_OK, null));
        // calls follows the whole cause chain, so these hold even if the failure arrives wrapped;
        // together they show startVpn, then the factory's static initialiser, then decodeString.
        assertTrue(calls(stop, ConnectionFragment.class.getName(), "startVpn"));
        assertTrue(calls(stop, "app.ping.VpnProfileFactory", "<clinit>"));
        assertTrue(calls(stop, "app.strings.StringDecoder", "decodeString"));
    }

    @Test
    public void starStoresTheFavouriteAndFavouritesListOnlyThem() {
        click(text(content(), "All servers"));
        ServerListFragment list = waitForList();
        waitFor(() -> text(list.getView(), "Loopback One") != null);
        // The star sits beside the name in the same row, so the row is reached through the text's
        // parent and the favorite view is found inside it.
        click(((ViewGroup) text(list.getView(), "Loopback One").getParent()).findViewById(R.id.favorite));
        // Polled because the flag may not be written yet when click returns.
        waitFor(() -> favorite(1));
        click(list.getView().findViewById(R.id.close));
        idle();

        // The connect screen's favourite button opens the list fragment with only starred rows:
        // Loopback One, just starred, and Local Host, seeded with 1, show, and Loopback Two does
        // not.
        click(content().findViewById(R.id.favorite));
        ServerListFragment favorites = waitForList();
        waitFor(() -> text(favorites.getView(), "Loopback One") != null);
        assertNotNull(text(favorites.getView(), "Local Host"));
        assertEquals(null, text(favorites.getView(), "Loopback Two"));

        // Un-starring in the favourites list removes the row and clears the flag in the table.
        click(((ViewGroup) text(favorites.getView(), "Local Host").getParent()).findViewById(R.id.favorite));
        waitFor(() -> !favorite(3));
        idle();
        // The extra idle lets the list redraw after the table changes, before the row is looked
        // for.
        assertEquals(null, text(favorites.getView(), "Local Host"));
    }

    @Test
    public void fastestServerIsTheRowWithTheLowestPing() {
        // Waiting for all three results means the comparison below covers every host the app could
        // pick from.
        waitFor(() -> PingManager.INSTANCE.getPingResult("127.0.0.1") != null
                && PingManager.INSTANCE.getPingResult("127.0.0.2") != null
                && PingManager.INSTANCE.getPingResult("localhost") != null);

        click(text(content(), "Fastest server"));
        waitFor(() -> prefs().getString("serverHost", null) != null);

        String chosen = prefs().getString("serverHost", null);
        // Example: pings of 12, 5 and 30 give a lowest of 5, and the chosen host must also read 5,
        // which a tie with another host would also pass.
        int lowest = Integer.MAX_VALUE;
        for (String host : new String[] {"127.0.0.1", "127.0.0.2", "localhost"}) {
            lowest = Math.min(lowest, PingManager.INSTANCE.getPingResult(host));
        }
        assertEquals(lowest, (int) PingManager.INSTANCE.getPingResult(chosen));
        assertNotNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void chosenProtocolIsStoredAndShownCheckedOnReturn() {
        openMenuAndTap("Settings");
        click(text(content(), "TCP"));
        assertEquals("tcp", prefs().getString("proto", null));
        // VpnOptions derives both values from the stored proto, so the port follows the TCP entry
        // of DefaultConfigLookup.
        assertEquals("tcp", VpnOptions.Companion.load(app).protocol);
        assertEquals(DefaultConfigLookup.TCP.port, VpnOptions.Companion.load(app).getPort());

        // Leaving for Service and coming back shows Settings again, so the checked buttons below
        // come from what the screen restores on return.
        openMenuAndTap("Service");
        openMenuAndTap("Settings");
        assertTrue(((RadioButton) text(content(), "TCP")).isChecked());
        assertFalse(((RadioButton) text(content(), "XOR")).isChecked());
    }

    @Test
    public void connectedStateShowsServerAndTrafficAndStopDisconnects() {
        // The server prefs are filled first so the connected banner has a name and a code when the
        // state changes.
        prefs().edit().putString("serverName", "Loopback Two").putString("serverCode", "us")
                .putString("serverHost", "127.0.0.2").commit();
        ConnectionState.Companion.setState(ConnectionState.CONNECTED);
        // 2048 bytes in and 1024 out; the expected texts come from the same Formatter call, so
        // they match whatever units it produces.
        ByteCount.Companion.update(2048, 1024);
        waitFor(() -> find(ConnectedFragment.class) != null);
        idle();

        // find skips fragments that are being removed, so a null here means the connect screen has
        // gone or is going.
        assertEquals(null, find(ConnectionFragment.class));
        // The title joins the country name for code us with the server name, separated by a slash.
        assertNotNull(text(content(), "United States / Loopback Two"));
        assertEquals(Formatter.formatShortFileSize(app, 2048), ((TextView) content().findViewById(R.id.incoming)).getText().toString());
        assertEquals(Formatter.formatShortFileSize(app, 1024), ((TextView) content().findViewById(R.id.outgoing)).getText().toString());

        // Stop asks first; the stop intent is sent only after the dialog's positive button is
        // pressed.
        click(content().findViewById(R.id.stop));
        DisconnectDialog dialog = find(DisconnectDialog.class);
        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent stop = shadowOf(app).getNextStartedService();
        assertEquals("net.alrolin.core.ACTION_STOP", stop.getAction());

        // The engine then reports the end of the session: the connect screen comes back.
        ConnectionState.Companion.setState(ConnectionState.CUSTOM_DISCONNECTED);
        // The connect fragment comes back only after this state change, not after the stop tap
        // alone.
        waitFor(() -> find(ConnectionFragment.class) != null);
    }

    /** The toolbar's menu button opens the drawer, where the item is tapped. */
    private void openMenuAndTap(String item) {
        // Every ImageButton child is tapped, which here opens the drawer; the item is then looked
        // for inside the menu view.
        ViewGroup toolbar = content().findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                click(toolbar.getChildAt(i));
            }
        }
        click(text(activity.findViewById(R.id.menu), item));
    }

    private ServerListFragment waitForList() {
        // Both the fragment and its view must exist, because callers search getView straight away.
        waitFor(() -> find(ServerListFragment.class) != null && find(ServerListFragment.class).getView() != null);
        return find(ServerListFragment.class);
    }

    private boolean favorite(long id) {
        // Read as the app reads, so its own closing of the database does not cut this read short.
        return ServerDatabase.getInstance(app).use(db -> {
            try (Cursor cursor = db.rawQuery("SELECT favorite FROM Server WHERE id = ?", new String[] {String.valueOf(id)})) {
                // moveToFirst is false for a missing id, so an absent row counts as not a
                // favourite; only the value 1 counts as starred.
                return cursor.moveToFirst() && cursor.getInt(0) == 1;
            }
        });
    }

    /**
     * Returns the first match in the order collect gathered them, skipping fragments being removed
     * so a closing list is not taken for a new one.
     */
    private <T extends Fragment> T find(Class<T> type) {
        List<Fragment> all = new ArrayList<>();
        collect(activity.getSupportFragmentManager(), all);
        for (Fragment fragment : all) {
            if (type.isInstance(fragment) && !fragment.isRemoving()) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /**
     * Depth-first: each fragment is followed by its own children, so dialogs and nested screens
     * are found as well.
     */
    private static void collect(FragmentManager manager, List<Fragment> into) {
        for (Fragment fragment : manager.getFragments()) {
            into.add(fragment);
            collect(fragment.getChildFragmentManager(), into);
        }
    }

    private View content() {
        return activity.findViewById(R.id.main);
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app);
    }

    /**
     * Writes the five columns the tests use; db.insert returns the new row id, or -1 if the insert
     * fails, as it would for a repeated id.
     */
    private static long insert(SQLiteDatabase db, long id, String name, String host, String code, int favorite) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("name", name);
        values.put("host", host);
        values.put("code", code);
        values.put("favorite", favorite);
        return db.insert("Server", null, values);
    }

    /**
     * Checks the throwable and then each cause in turn, matching class and method names exactly.
     */
    private static boolean calls(Throwable thrown, String className, String method) {
        for (Throwable t = thrown; t != null; t = t.getCause()) {
            for (StackTraceElement element : t.getStackTrace()) {
                if (element.getClassName().equals(className) && element.getMethodName().equals(method)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A finger on the view, or on the nearest view around it that takes taps. */
    private static void click(View view) {
        // Stops at the first clickable view or at the root, whose parent is not a View; the view
        // it stops on is clicked even if it is not clickable.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Idling after each tap lets the transactions and posts the tap started run before the
        // test looks again.
        idle();
    }

    private static View text(View view, String text) {
        // Hidden views and everything under them are skipped, so text in a closed drawer or a gone
        // list does not count.
        if (view == null || !view.isShown()) {
            return null;
        }
        // contentEquals compares the whole text, so a label that only contains the string does not
        // match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are searched in order and the first match found wins.
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = text(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void idle() {
        // Runs everything due within 100 ms of simulated time; work posted with a longer delay
        // stays queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
