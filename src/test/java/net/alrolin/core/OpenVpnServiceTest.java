/*
 * Robolectric tests that drive OpenVpnService end to end. connect and stop ask for the service the
 * way the app does, and startCommand hands each queued intent to one ServiceController. The
 * service then runs an openvpn child process that logs in to VpnServer, a loopback socket server
 * on its own thread. setUp resets the process-wide ConnectionState and ByteCount, and recorder
 * keeps every state change. Assertions poll through await, which runs the main looper so queued
 * deliveries happen. tearDown stops the service and waits for the child process to exit before it
 * closes the server.
 */
package net.alrolin.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Looper;
import android.text.format.Formatter;
import android.util.Log;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import app.bytecount.ByteCount;
import app.network.NetworkMonitor;
import app.service.OpenVpnThread;
import app.service.OpenVpnStrings;
import app.state.ConnectionState;
import app.state.StateListener;
import com.android.internal.net.VpnConfig;
import d.a.a.a.dialog.DisconnectDialog;
import com.ellevan.secure.ElleVanActivity;
import com.ellevan.secure.R;
import com.ellevan.secure.Screens;
import com.ellevan.secure.shadows.ShadowVpnServiceBuilder;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import net.alrolin.profile.OpenVpnProfile;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetwork;
import p.log.LogListener;
import p.log.LogRecord;
import p.log.Logger;

/**
 * OpenVpnService as the connect screen starts it, running the openvpn stand-in (stubs/native) against
 * a VPN server on 127.0.0.1 played by this test.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenVpnServiceTest {
    private static final String USER = "alice";
    /**
     * The password contains a space and a double quote, so the login assertion checks that both
     * reach the server unchanged.
     */
    private static final String PASSWORD = "s3 \"cret";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The full history of states in order, including passing ones such as RECONNECTING that
     * awaitState can miss because it only samples the current state.
     */
    private final List<ConnectionState> states = new CopyOnWriteArrayList<>();
    private final StateListener recorder = new StateListener() {
        @Override
        public void onStateChanged(ConnectionState state) {
            states.add(state);
        }
    };
    private VpnServer server;
    private ServiceController<OpenVpnService> controller;
    /**
     * Counts start commands so that each delivery gets a new id: 1, 2, 3 and so on.
     */
    private int startId;

    @Before
    public void setUp() throws IOException {
        // State and listeners are process-wide: start from a device's fresh state.
        ConnectionState.listeners.listeners.clear();
        ByteCount.listeners.listeners.clear();
        ConnectionState.current = ConnectionState.CUSTOM_DISCONNECTED;
        ByteCount.current = new ByteCount();
        // recorder is added after the reset, because clearing the listener list would remove it.
        ConnectionState.Companion.addListener(recorder);
        server = new VpnServer();
    }

    @After
    public void tearDown() throws IOException {
        // Only tests that went through startCommand have a controller. Waiting for the child to
        // exit keeps one test's openvpn from running into the next test.
        if (controller != null) {
            stop();
            controller.destroy();
            await(() -> !openvpnRunning());
        }
        // Closing the server socket makes its accept loop throw, which ends the server thread.
        server.close();
    }

    @Test
    public void connectBuildsThePushedTunAndShowsTheTrafficInTheNotification() {
        OpenVpnService service = connect(PASSWORD);
        awaitState(ConnectionState.CONNECTED);

        assertEquals(USER + "\n" + PASSWORD, server.logins.get(0));
        VpnConfig tun = ShadowVpnServiceBuilder.lastConfig;
        assertEquals("Test server", tun.session);
        assertEquals(1500, tun.mtu);
        assertEquals(1, tun.addresses.size());
        assertEquals("10.8.0.2", tun.addresses.get(0).getAddress().getHostAddress());
        assertEquals(24, tun.addresses.get(0).getPrefixLength());
        assertEquals(1, tun.routes.size());
        assertEquals("10.0.0.0/8", tun.routes.get(0).getDestination().toString());
        assertEquals(List.of("10.8.0.1"), tun.dnsServers);

        // Polls because counts and the notification change after the connection is up. rx > 0
        // prevents a match on the all-zero count from before any traffic flows.
        await(() -> ByteCount.current.getRxBytes() > 0 && text(service).equals(traffic()));
        assertEquals("Test server", shadowOf(service).getLastForegroundNotification().extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    @Test
    public void networkLossHoldsTheConnectionAndItsReturnReleasesIt() {
        connect(PASSWORD);
        awaitState(ConnectionState.CONNECTED);
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        // Takes the first network callback registered with the connectivity manager and drives it
        // by hand with a fake network of id 100. onAvailable comes first so that the later onLost
        // is for a network the callback has seen.
        NetworkMonitor callback = (NetworkMonitor) shadowOf(manager).getNetworkCallbacks().iterator().next();
        Network network = ShadowNetwork.newInstance(100);
        callback.onAvailable(network);

        callback.onLost(network);
        awaitState(ConnectionState.WAIT);
        assertTrue(states.contains(ConnectionState.RECONNECTING));
        // Still only one login: while the network is gone, the process holds in WAIT and does not
        // log in again.
        assertEquals(1, server.logins.size());

        callback.onAvailable(network);
        awaitState(ConnectionState.CONNECTED);
        // The network's return brings a fresh login, so the server has seen two.
        assertEquals(2, server.logins.size());
    }

    @Test
    public void stopEndsTheProcessAndASecondConnectConnectsAgain() {
        OpenVpnService service = connect(PASSWORD);
        awaitState(ConnectionState.CONNECTED);

        stop();
        awaitState(ConnectionState.CUSTOM_DISCONNECTED);
        await(() -> !openvpnRunning());
        assertTrue(shadowOf(service).isForegroundStopped());

        // controller was not destroyed, so this second connect starts the same service instance
        // again after its stop.
        connect(PASSWORD);
        awaitState(ConnectionState.CONNECTED);
        assertTrue(openvpnRunning());
    }

    @Test
    public void connectedScreenShowsTheTrafficAndItsStopEndsTheProcess() {
        // The main screen opens on the connect screen.
        Screens.signInPastPlayCheck(app);
        ActivityController<ElleVanActivity> activity = Robolectric.buildActivity(ElleVanActivity.class).setup();
        connect(PASSWORD);
        awaitState(ConnectionState.CONNECTED);
        // The incoming counter shows rx bytes formatted by formatShortFileSize, the same
        // formatting the test compares against.
        await(() -> ByteCount.current.getRxBytes() > 0 && Formatter.formatShortFileSize(app, ByteCount.current.getRxBytes())
                .equals(((TextView) activity.get().findViewById(R.id.incoming)).getText().toString()));

        // Stop opens DisconnectDialog, and confirming it asks for the service to stop. Robolectric
        // only records that request, so startCommand below has to deliver it.
        activity.get().findViewById(R.id.stop).performClick();
        Screens.idle();
        DisconnectDialog dialog = Screens.find(activity.get().getSupportFragmentManager(), DisconnectDialog.class);
        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.idle();
        startCommand();
        awaitState(ConnectionState.CUSTOM_DISCONNECTED);
        await(() -> !openvpnRunning());
        activity.pause().stop().destroy();
    }

    @Test
    public void wrongPasswordGivesAuthFailedAndTheScreenShowsTheError() {
        ActivityController<ElleVanActivity> activity = Robolectric.buildActivity(ElleVanActivity.class).setup();
        connect("wrong");

        // Waits for both the AUTH_FAILED state and the dialog the activity adds under the tag
        // info.
        await(() -> states.contains(ConnectionState.CUSTOM_AUTH_FAILED)
                && activity.get().getSupportFragmentManager().findFragmentByTag("info") != null);
        DialogFragment dialog = (DialogFragment) activity.get().getSupportFragmentManager().findFragmentByTag("info");
        assertTrue(Screens.contains(dialog.getView(), app.getString(R.string.connection_error)));
        awaitState(ConnectionState.CUSTOM_DISCONNECTED);
        await(() -> !openvpnRunning());
        // Checks the whole history, not just the current state: no CONNECTED was ever reported.
        assertFalse(states.contains(ConnectionState.CONNECTED));
        activity.pause().stop().destroy();
    }

    @Test
    public void aPlainMessageOfTheProcessIsLoggedWhole() {
        // The service is only created, never started, so no process runs. It is needed here for
        // its workerHandler.
        ServiceController<OpenVpnService> created = Robolectric.buildService(OpenVpnService.class).create();
        OpenVpnThread thread = new OpenVpnThread(app, new OpenVpnProfile("Test server", USER, PASSWORD, "", null, null),
                created.get().workerHandler, 1);
        List<LogRecord> records = new CopyOnWriteArrayList<>();
        LogListener listener = records::add;
        Logger.addListener(listener);
        try {
            // handleLine is called directly on the test thread. The OpenVpnThread is never
            // started.
            thread.handleLine("Options error: --dev is missing");
        } finally {
            Logger.removeListener(listener);
            created.destroy();
        }
        assertEquals(List.of(new LogRecord(Log.INFO, "P: Options error: --dev is missing")), records);
    }

    /** Starts the service as the connect screen does, with a profile shaped as VpnProfileFactory builds it. */
    private OpenVpnService connect(String password) {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        PendingIntent intent = PendingIntent.getActivity(app, 0, launch, PendingIntent.FLAG_IMMUTABLE);
        // A minimal client config aimed at VpnServer's port. auth-user-pass makes the process send
        // the username and password, which the server reads as two lines.
        String config = "client\ndev tun\nproto udp\nremote 127.0.0.1 " + server.port() + "\nnobind\nauth-user-pass\n";
        OpenVpnService.Companion.start(app, new OpenVpnProfile("Test server", USER, password, config, null, intent), Long.MAX_VALUE);
        // Companion.start only records a start request under Robolectric, and startCommand
        // delivers it.
        return startCommand();
    }

    private void stop() {
        OpenVpnService.Companion.stop(app);
        startCommand();
    }

    private OpenVpnService startCommand() {
        // Removes and returns the oldest start intent Robolectric recorded.
        Intent intent = shadowOf(app).getNextStartedService();
        // The service is created once per test, and every later intent goes to that instance, as
        // Android keeps one instance of a running service.
        if (controller == null) {
            controller = Robolectric.buildService(OpenVpnService.class, intent).create();
        }
        return controller.withIntent(intent).startCommand(0, ++startId).get();
    }

    private String text(OpenVpnService service) {
        Notification notification = shadowOf(service).getLastForegroundNotification();
        // Gives "" until a foreground notification exists, so the comparison in await fails and is
        // retried rather than throwing.
        return notification == null ? "" : String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    private String traffic() {
        ByteCount count = ByteCount.current;
        // The notification's traffic text, filled with the formatted rx count first and then the
        // tx count.
        return app.getString(OpenVpnStrings.openvpn_notification_traffic_text,
                Formatter.formatShortFileSize(app, count.getRxBytes()), Formatter.formatShortFileSize(app, count.getTxBytes()));
    }

    /**
     * Looks for a child process of the test JVM whose command ends in libopenvpn-x.so. A child
     * whose command the OS does not report counts as no match.
     */
    private static boolean openvpnRunning() {
        return ProcessHandle.current().children()
                .anyMatch(p -> p.info().command().orElse("").endsWith("libopenvpn-x.so"));
    }

    private void awaitState(ConnectionState state) {
        await(() -> ConnectionState.Companion.getState() == state);
    }

    /** Runs the main looper, where state and count changes are delivered, until the condition holds (10 s at most). */
    private static void await(BooleanSupplier condition) {
        // 10 seconds in nanoseconds. With 10 ms sleeps this allows roughly 1000 rounds.
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (System.nanoTime() < deadline) {
            // Idles before each check, so a condition met by queued deliveries returns at once
            // without sleeping.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // The sleep gives the server thread and the child process time to progress between
                // checks.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("Timed out; state " + ConnectionState.Companion.getState());
    }


    /**
     * The VPN server, over the stand-in's plain link: it takes the username and password, one line each,
     * and answers AUTH_FAILED or the options it pushes.
     */
    private static final class VpnServer extends Thread {
        /**
         * One entry per accepted client, in the form username, newline, password.
         */
        final List<String> logins = new CopyOnWriteArrayList<>();
        /**
         * Port 0 lets the OS pick a free port, which port() reports. The backlog is 10 and the
         * socket listens on loopback only.
         */
        private final ServerSocket socket = new ServerSocket(0, 10, InetAddress.getLoopbackAddress());
        private final List<Socket> clients = new CopyOnWriteArrayList<>();

        VpnServer() throws IOException {
            // A daemon thread does not keep the JVM alive if the loop is still blocked in accept.
            setDaemon(true);
            start();
        }

        int port() {
            return socket.getLocalPort();
        }

        @Override
        public void run() {
            try {
                while (true) {
                    // Clients are served one at a time. Each one is kept open in clients after its
                    // single answer until close().
                    Socket client = socket.accept();
                    clients.add(client);
                    BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream()));
                    // readLine returns null at end of stream, so a client that disconnects early
                    // yields "null\nnull". That never equals the credentials, so it gets
                    // AUTH_FAILED.
                    String login = in.readLine() + "\n" + in.readLine();
                    logins.add(login);
                    // Autoflush is on, so println sends the reply at once.
                    new PrintWriter(client.getOutputStream(), true).println(login.equals(USER + "\n" + PASSWORD)
                            ? "PUSH_REPLY,topology subnet,ifconfig 10.8.0.2 255.255.255.0,route 10.0.0.0 255.0.0.0,dhcp-option DNS 10.8.0.1"
                            : "AUTH_FAILED");
                }
            } catch (IOException closed) {
            }
        }

        /**
         * Closing the listening socket first stops new accepts, then every kept client connection
         * is closed.
         */
        void close() throws IOException {
            socket.close();
            for (Socket client : clients) {
                client.close();
            }
        }
    }
}
