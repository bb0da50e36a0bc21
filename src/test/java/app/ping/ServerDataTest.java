/*
 * Tests the server data path under Robolectric. Rows are inserted through the ServerDatabase
 * singleton and read back by FavoriteUpdater, the ping-target query and GetServerCoroutine.
 * PingManager measures each row's host, stores the result and broadcasts it. Launching the main
 * activity signed in schedules SyncService. The last two tests follow work until it throws, and
 * assertStopsAtHiddenString checks which ServerConfigClient method called the string decoder that
 * failed.
 */
package app.ping;

import static com.ellevan.secure.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.preference.PreferenceManager;
import androidx.core.app.JobIntentService;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.database.server.GetServerCoroutine;
import app.database.server.Server;
import app.database.server.ServerDatabase;
import app.serverlist.FavoriteUpdater;
import com.ellevan.secure.ElleVanActivity;
import com.ellevan.secure.service.SyncService;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The server table, the pings, the sync and the account link. */
@RunWith(RobolectricTestRunner.class)
public class ServerDataTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshState() {
        // Both singletons outlive a test; each test has its own application and files.
        ServerDatabase.instance = null;
        // Without this, results put by an earlier test would change what getFastestHost returns
        // here.
        PingManager.pingResults.clear();
    }

    @Test
    public void rowsAndFavouritesStandAcrossTheKotlinAndJavaUsers() {
        insert(1, "Germany", "127.0.0.1", "de");
        insert(2, "Japan", "localhost", "jp");

        Server japan = get(2);
        japan.setFavorite(true);
        // The use call is expected to report one affected row: the Japan row whose favourite flag
        // was set.
        assertEquals(1, (int) ServerDatabase.getInstance(app).use(new FavoriteUpdater(japan)));

        // Dropping the instance makes the next getInstance build a new one, so the favourite must
        // come from the stored data. It is read through the Companion, the way Kotlin callers
        // reach it.
        ServerDatabase.instance = null;
        List<Server> all = (List<Server>) ServerDatabase.Companion.getInstance(app).use(LoadPingTargetsQuery.INSTANCE);
        // Server equality is expected over id, name, host, code and favourite. The query must
        // return Germany before Japan, and Germany's favourite is false because insert never sets
        // it.
        assertEquals(Arrays.asList(new Server(1, "Germany", "127.0.0.1", "de", false),
                new Server(2, "Japan", "localhost", "jp", true)), all);
        assertEquals(all.get(1), get(2));
        // An id with no row yields null rather than an exception.
        assertNull(get(3));
    }

    @Test
    public void pingingLoopbackRowsStoresAMeasuredTimeForEachAndBroadcastsIt() {
        insert(1, "Germany", "127.0.0.1", "de");
        insert(2, "Japan", "localhost", "jp");
        // Keyed by the id extra, with -1 marking a missing extra. A repeated id overwrites its
        // entry, so a size of 2 means two distinct rows were reported.
        Map<Long, Integer> broadcast = new HashMap<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcast.put(intent.getLongExtra("id", -1), intent.getIntExtra("ping", -1));
            }
        }, new IntentFilter("com.ellevan.secure.PING_ACTION"));

        PingManager.INSTANCE.startPinging(app);
        waitFor(() -> broadcast.size() == 2);

        // For each host, the stored result must equal the value broadcast for that row's id.
        assertEquals(PingManager.INSTANCE.getPingResult("127.0.0.1"), broadcast.get(1L));
        assertEquals(PingManager.INSTANCE.getPingResult("localhost"), broadcast.get(2L));
        for (int ping : broadcast.values()) {
            // Loopback answers fast, so each value must fall between 0 and 499. This also excludes
            // the -1 default and Integer.MAX_VALUE, which the next test uses for a failed host.
            assertTrue("measured within the 500 ms limit: " + ping, ping >= 0 && ping < 500);
        }
    }

    @Test
    public void fastestHostIsTheFirstSmallestPingAndAFailedHostOnlyWhenAllFailed() {
        // With no results at all, there is no fastest host.
        assertNull(PingManager.INSTANCE.getFastestHost());
        PingManager.pingResults.put("10.0.0.1", Integer.MAX_VALUE);
        // A host holding Integer.MAX_VALUE is still returned when it is the only entry.
        assertEquals("10.0.0.1", PingManager.INSTANCE.getFastestHost());
        PingManager.pingResults.put("10.0.0.2", 40);
        PingManager.pingResults.put("10.0.0.3", 12);
        PingManager.pingResults.put("10.0.0.4", 12);
        assertEquals("10.0.0.3", PingManager.INSTANCE.getFastestHost());
    }

    @Test
    public void signedInLaunchSchedulesTheSyncWhichStopsAtItsHiddenPreferenceKey() throws ReflectiveOperationException {
        // JobIntentService keeps each service's enqueuer, with the scheduler of the test that made it, for
        // the whole run: start from none, as a fresh process does.
        Field enqueuers = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        // setAccessible lets the static map be read with a null receiver. It is then cleared, so
        // the launch below builds a fresh enqueuer.
        enqueuers.setAccessible(true);
        ((Map<?, ?>) enqueuers.get(null)).clear();
        // The signed-in flag's key is hidden, so it reads as the empty key.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("", true).commit();
        // The launch alone must enqueue the sync; the test makes no call to the service.
        Robolectric.buildActivity(ElleVanActivity.class).setup();

        // get(0) expects the sync job to come first among the pending jobs.
        assertEquals(SyncService.class.getName(),
                app.getSystemService(JobScheduler.class).getAllPendingJobs().get(0).getService().getClassName());
        try {
            // onHandleWork is called directly on the created service, so the sync runs on the test
            // thread. It must throw, or fail() ends the test.
            Robolectric.buildService(SyncService.class).create().get().onHandleWork(new Intent());
            fail();
        } catch (RuntimeException e) {
            assertStopsAtHiddenString(e, "fetchSettings");
        }
    }

    @Test
    public void openPathResolvesOffTheMainThreadAndStopsAtTheHiddenBroadcast() {
        ElleVanActivity activity = Robolectric.buildActivity(ElleVanActivity.class).setup().get();

        // openPath returns a Job, and the test waits for the Job to finish.
        Job job = activity.openPath("/clientarea.php");
        waitFor(job::isCompleted);

        // A Job that ends with an exception exposes that exception as the cause of its
        // cancellation exception.
        assertStopsAtHiddenString(job.getCancellationException().getCause(), "resolveUri");
        // After the failure, no activity is started and no fragment is added under the
        // network_error tag.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("network_error"));
    }

    private void insert(long id, String name, String host, String code) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("name", name);
        values.put("host", host);
        values.put("code", code);
        // Each row is written straight into the Server table with only these four columns, and use
        // runs the insert against the singleton's database.
        ServerDatabase.getInstance(app).use(database -> database.insert("Server", null, values));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Server get(long id) {
        try {
            // The cast to a raw Function2 lets Java hand the coroutine to runBlocking. runBlocking
            // blocks the test thread until the lookup returns a Server or null.
            return (Server) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (kotlin.jvm.functions.Function2)
                    new GetServerCoroutine(app, id));
        } catch (InterruptedException e) {
            // An interrupt fails the test, so callers need not declare InterruptedException.
            throw new AssertionError(e);
        }
    }

    /** The hidden-string table is empty: the first decode the method reaches throws. */
    private static void assertStopsAtHiddenString(Throwable e, String method) {
        List<String> frames = new ArrayList<>();
        for (StackTraceElement frame : e.getStackTrace()) {
            frames.add(frame.getClassName() + "." + frame.getMethodName());
        }
        // Stack traces list the throwing frame first, so indexOf finds the innermost decode call.
        int decode = frames.indexOf("app.strings.StringDecoder.decodeString");
        // The frame list is the failure message, so a trace with no decode frame shows where the
        // exception did come from.
        assertTrue(frames.toString(), decode >= 0);
        // The frame right after the decode is its caller. It must be the named ServerConfigClient
        // method, so a decode reached through any other method fails here.
        assertEquals("app.ping.ServerConfigClient." + method, frames.get(decode + 1));
    }
}
