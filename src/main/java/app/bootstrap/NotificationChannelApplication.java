/*
 * Creates a low-importance notification channel for OpenVPN notifications when the application
 * starts on Android O or later, with a localized name and description and no lights.
 */
package app.bootstrap;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import app.service.OpenVpnStrings;

/**
 * Being abstract, it needs a concrete subclass as the running application, and that subclass's
 * onCreate must call this one for the channel to exist.
 */
public abstract class NotificationChannelApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        // Notification channels exist only from Android O; older versions need none.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = ContextCompat.getSystemService(this, NotificationManager.class);
            // If the service is unavailable, no channel is created.
            if (notificationManager != null) {
                String channelName = getString(OpenVpnStrings.openvpn_notification_channel_name);
                Intrinsics.checkExpressionValueIsNotNull(channelName, "getString(R.string.openv…otification_channel_name)");
                String channelDescription = getString(OpenVpnStrings.openvpn_notification_channel_description);
                Intrinsics.checkExpressionValueIsNotNull(channelDescription, "getString(R.string.openv…tion_channel_description)");
                // Notifications must be posted with this same id to use the channel, and a later
                // start with the same id only updates the existing channel's name and description.
                NotificationChannel notificationChannel =
                        new NotificationChannel("OpenVPN Notification Channel", channelName, NotificationManager.IMPORTANCE_LOW);
                notificationChannel.setDescription(channelDescription);
                notificationChannel.enableLights(false);
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
    }
}
