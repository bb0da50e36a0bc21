/*
 * Runs the VPN as an Android service: Companion builds start and stop intents, and onStartCommand
 * forwards a start to a handler on a dedicated worker thread created in onCreate. Once a
 * management connection exists, startManagement subscribes the service to connection-state and
 * byte-count updates and registers a network monitor; stopManagement undoes all of this, and
 * onDestroy calls it before shutting the worker down. Each update is folded into the status
 * snapshot and rendered by updateNotification as the foreground notification. Static fields hold
 * the session timeout and the uptime of the first connect, from which the remaining session time
 * is computed.
 */
package net.alrolin.core;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.VpnService;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.text.format.Formatter;

import androidx.core.content.ContextCompat;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;

import app.bytecount.ByteCount;
import app.bytecount.ByteCountListener;
import p.log.Logger;
import app.network.NetworkMonitor;
import app.notification.NotificationFactory;
import net.alrolin.profile.OpenVpnProfile;
import app.service.NotificationData;
import app.service.OpenVpnStrings;
import app.service.VpnHandlerThread;
import app.service.VpnServiceHandler;
import app.state.ConnectionState;
import app.state.StateListener;
import p.vpn.ManagementConnection;

public final class OpenVpnService extends VpnService implements StateListener,
        ByteCountListener {
    public static final Companion Companion = new Companion();
    private static final String ACTION_START = "net.alrolin.core.ACTION_START";
    private static final String ACTION_STOP = "net.alrolin.core.ACTION_STOP";
    private static final String EXTRA_PROFILE = "net.alrolin.core.PROFILE";
    private static final String EXTRA_SESSION_TIMEOUT = "net.alrolin.core.SESSION_TIMEOUT";
    /**
     * Session length limit in milliseconds; Long.MAX_VALUE means no limit, and
     * getRemainingSessionTime then reports Long.MAX_VALUE. Volatile so a write is visible to
     * readers on any thread.
     */
    public static volatile long sessionTimeoutMillis = Long.MAX_VALUE;
    /**
     * Uptime in milliseconds when the tunnel first reported connected; Long.MIN_VALUE, or any
     * negative value, means not connected, and stopManagement resets it to that.
     */
    public static volatile long connectStartTime = Long.MIN_VALUE;
    /**
     * Built on first access from the application context; startManagement reads it first, so the
     * read in stopManagement, which needs started to be true, finds it already created.
     */
    public final Lazy networkMonitor$delegate = LazyKt.lazy(new Function0<NetworkMonitor>() {
        @Override
        public NetworkMonitor invoke() {
            Context applicationContext = OpenVpnService.this.getApplicationContext();
            return new NetworkMonitor(applicationContext);
        }
    });
    public final NotificationFactory notificationFactory = new NotificationFactory(this);
    /**
     * Guards started, so the bodies of startManagement and stopManagement each run once per
     * start/stop pair even when called from different threads.
     */
    public final Object lock = new Object();
    public boolean started;
    /**
     * Latest notification snapshot of state, byte count, title and intent. It is replaced by
     * copy$default rather than changed, and the last argument there is a bit mask: a set bit keeps
     * the current field, a clear bit takes the passed value; 15 here leaves all four at their
     * defaults.
     */
    public NotificationData status = new NotificationData(null, null, null, null, 15);

    /**
     * Created in onCreate and cleared in onDestroy, which is why onStartCommand checks
     * workerHandler for null.
     */
    public VpnHandlerThread workerThread;
    public VpnServiceHandler workerHandler;

    /** Kotlin callers reach the companion's member through this. */
    public static void stop(Context context) {
        Companion.stop(context);
    }

    /** Kotlin callers reach the companion's member through this. */
    public static void start(Context context, OpenVpnProfile profile, long sessionTimeoutMillis) {
        Companion.start(context, profile, sessionTimeoutMillis);
    }

    public static final class Companion {
        private Companion() {}

        public final void start(
                Context context,
                OpenVpnProfile profile,
                long sessionTimeoutMillis
        ) {
            Intent intent = new Intent(context, OpenVpnService.class);
            intent.setAction(OpenVpnService.ACTION_START);
            intent.putExtra(OpenVpnService.EXTRA_PROFILE, profile);
            intent.putExtra(OpenVpnService.EXTRA_SESSION_TIMEOUT, sessionTimeoutMillis);
            // startForegroundService obliges the service to call startForeground promptly;
            // updateNotification is where this class does so.
            ContextCompat.startForegroundService(context, intent);
        }

        public final void stop(Context context) {
            Intent intent = new Intent(context, OpenVpnService.class);
            intent.setAction(OpenVpnService.ACTION_STOP);
            context.startService(intent);
        }

        public final long getSessionTimeout() {
            return OpenVpnService.sessionTimeoutMillis;
        }

        /**
         * Restarts the session countdown from now, but only when a connection time is already
         * recorded, so a disconnected session is never marked as connected.
         */
        public final void updateConnectTime() {
            if (OpenVpnService.connectStartTime > 0) {
                OpenVpnService.connectStartTime = SystemClock.uptimeMillis();
            }
        }

        /**
         * Example: connected at uptime 10,000 with a 60,000 timeout gives 5,000 at uptime 65,000;
         * at 80,000 the sum is -10,000, which is clamped to 0.
         */
        public final long getRemainingSessionTime() {
            if (connectStartTime < 0 || getSessionTimeout() == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            return Math.max(connectStartTime + getSessionTimeout() - SystemClock.uptimeMillis(),
                    0L);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Creation fails with IllegalArgumentException if the notification service cannot be
        // obtained.
        NotificationManager notificationManager =
                ContextCompat.getSystemService(this, NotificationManager.class);
        if (notificationManager == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        VpnHandlerThread thread = new VpnHandlerThread();
        thread.start();
        // getLooper blocks until the started thread has prepared its looper, so the handler is
        // bound to the worker thread.
        Looper looper = thread.getLooper();
        workerHandler = new VpnServiceHandler(this, looper);
        workerThread = thread;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.debug("OVS: onDestroy");
        // Unsubscribes and drops foreground status before the worker is shut down; this does
        // nothing if management was never started.
        stopManagement();

        VpnServiceHandler vpnServiceHandler =
                workerHandler;
        if (vpnServiceHandler != null) {
            vpnServiceHandler.stop();
        }
        workerHandler = null;
        HandlerThread vpnHandlerThread =
                workerThread;
        if (vpnHandlerThread != null) {
            // quitSafely delivers messages that are already due, then ends the looper and discards
            // those scheduled later.
            vpnHandlerThread.quitSafely();
        }
        workerThread = null;
    }

    @Override
    public void onRevoke() {
        super.onRevoke();
        Logger.warn("VPN permission revoked");
    }

    @Override
    public int onStartCommand(
            Intent intent,
            int flags,
            int startId
    ) {
        if (intent != null) {
            if (ACTION_START.equals(intent.getAction())) {
                // The timeout is overwritten only when the extra is present, so a start without it
                // keeps the previous limit.
                if (intent.hasExtra(EXTRA_SESSION_TIMEOUT)) {
                    sessionTimeoutMillis = intent.getLongExtra(EXTRA_SESSION_TIMEOUT,
                            Long.MAX_VALUE);
                }
                Logger.info("Preparing configuration...");
                ConnectionState.Companion.setState(ConnectionState.CUSTOM_PREPARING);
                OpenVpnProfile openVpnProfile = intent.getParcelableExtra(EXTRA_PROFILE);
                if (openVpnProfile != null) {
                    // Mask 3 keeps state and byte count from the current status and takes the
                    // profile's title and intent.
                    status = NotificationData.copy$default(status,
                            null, null, openVpnProfile.getContentTitle(), openVpnProfile.getContentIntent(), 3);

                    VpnServiceHandler vpnServiceHandler =
                            workerHandler;
                    if (vpnServiceHandler != null) {
                        // Clearing the queue first means an earlier pending start or stop cannot
                        // run after this newer start; arg1 carries startId and obj carries the
                        // profile.
                        vpnServiceHandler.removeCallbacksAndMessages(null);
                        vpnServiceHandler.sendMessage(vpnServiceHandler.obtainMessage(VpnServiceHandler.MSG_START,
                                startId, 0, openVpnProfile));
                    }
                }
            } else if (ACTION_STOP.equals(intent.getAction())) {
                VpnServiceHandler vpnServiceHandler2 = workerHandler;
                if (vpnServiceHandler2 != null) {
                    vpnServiceHandler2.stop();
                }
            }
        }
        // The system will not recreate the service after killing it; the null check above still
        // covers a call with a null intent.
        return Service.START_NOT_STICKY;
    }

    /**
     * Called once a management connection exists; the started flag makes repeat calls do nothing
     * until stopManagement runs.
     */
    public final void startManagement(ManagementConnection management) {
        synchronized (lock) {
            if (!started) {
                started = true;
                Logger.debug("OVS: onStart");
                ConnectionState.Companion.addListener(this);
                ByteCount.Companion.addListener(this);
                ((NetworkMonitor) networkMonitor$delegate.getValue()).register(management);
            }
        }
    }

    public final void stopManagement() {
        synchronized (lock) {
            if (started) {
                started = false;
                Logger.debug("OVS: onStop");
                ConnectionState.Companion.removeListener(this);
                ByteCount.Companion.removeListener(this);
                // Clearing the connection time lets onStateChanged record a fresh start at the
                // next connect.
                connectStartTime = Long.MIN_VALUE;
                NetworkMonitor networkMonitor =
                        (NetworkMonitor) networkMonitor$delegate.getValue();
                // Unregister the network callback only if it is currently registered
                if (networkMonitor.registered) {
                    networkMonitor.registered = false;
                    ConnectivityManager connectivityManager =
                            (ConnectivityManager) networkMonitor.connectivityManager$delegate.getValue();
                    if (connectivityManager != null) {
                        connectivityManager.unregisterNetworkCallback(networkMonitor);
                    }
                    networkMonitor.management = null;
                    networkMonitor.lastNetwork = null;
                }
                // Drops foreground status and removes the notification with it.
                stopForeground(true);
            }
        }
    }

    public final void updateNotification(NotificationData notificationData) {
        int messageId;
        ConnectionState state = ConnectionState.Companion.getState();
        // Only connected or running states keep a foreground notification; any other state removes
        // it and returns.
        boolean showsNotification = state.isConnected() || state.isRunning();
        if (!showsNotification) {
            stopForeground(true);
            return;
        }
        String message;
        try {
        // Connected states show received and sent totals as short formatted sizes instead of a
        // state name.
        if (state.isConnected()) {
            ByteCount byteCount = notificationData.byteCount;
            String rx = Formatter.formatShortFileSize(this, byteCount.getRxBytes());
            String tx = Formatter.formatShortFileSize(this, byteCount.getTxBytes());
            message = getString(OpenVpnStrings.openvpn_notification_traffic_text, rx, tx);
        } else {
            switch (state) {
                case CUSTOM_PREPARING:
                    messageId = OpenVpnStrings.openvpn_custom_state_preparing;
                    break;
                case CUSTOM_AUTH_FAILED:
                    messageId = OpenVpnStrings.openvpn_custom_state_auth_failed;
                    break;
                case CUSTOM_DISCONNECTED:
                    messageId = OpenVpnStrings.openvpn_custom_state_disconnected;
                    break;
                case CONNECTING:
                    messageId = OpenVpnStrings.openvpn_state_connecting;
                    break;
                case WAIT:
                    messageId = OpenVpnStrings.openvpn_state_wait;
                    break;
                case AUTH:
                    messageId = OpenVpnStrings.openvpn_state_auth;
                    break;
                case GET_CONFIG:
                    messageId = OpenVpnStrings.openvpn_state_get_config;
                    break;
                case ASSIGN_IP:
                    messageId = OpenVpnStrings.openvpn_state_assign_ip;
                    break;
                case ADD_ROUTES:
                    messageId = OpenVpnStrings.openvpn_state_add_routes;
                    break;
                case CONNECTED:
                    messageId = OpenVpnStrings.openvpn_state_connected;
                    break;
                case RECONNECTING:
                    messageId = OpenVpnStrings.openvpn_state_reconnecting;
                    break;
                case EXITING:
                    messageId = OpenVpnStrings.openvpn_state_exiting;
                    break;
                case RESOLVE:
                    messageId = OpenVpnStrings.openvpn_state_resolve;
                    break;
                case TCP_CONNECT:
                    messageId = OpenVpnStrings.openvpn_state_tcp_connect;
                    break;
                default:
                    // A state with no listed case throws here; the catch below logs it and the
                    // notification is left unchanged.
                    throw new NoWhenBranchMatchedException();
            }
            message = getString(messageId);
        }
            // Reusing notification id 1 makes each call replace the previous notification.
            startForeground(1,
                    notificationFactory.buildNotification(notificationData.contentTitle, message,
                            notificationData.contentIntent));
        } catch (Throwable th) {
            // Failures from string lookup, building or posting are logged, not passed on to the
            // listener's caller.
            Logger.logThrowable(th);
        }
    }

    @Override
    public void onByteCountChanged(ByteCount byteCount) {
        // Mask 13 replaces only the byte count and keeps the other fields.
        this.status = NotificationData.copy$default(status,
                null, byteCount, null, null, 13);

        updateNotification(this.status);
    }

    @Override
    public void onStateChanged(ConnectionState state) {
        // Mask 14 replaces only the state and keeps the other fields.
        status = NotificationData.copy$default(status,
                state, null, null, null, 14);
        updateNotification(status);

        // Only the first connected state after a stop records the time; later state changes while
        // the time is set do not restart the session countdown.
        if (connectStartTime < 0 && state.isConnected()) {
            connectStartTime = SystemClock.uptimeMillis();
        }
    }
}
