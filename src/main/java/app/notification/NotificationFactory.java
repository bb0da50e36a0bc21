/*
 * Turns a title, text and tap intent into an ongoing, service-category notification on a fixed
 * channel, using NotificationCompat so the same builder calls work across platform versions.
 */
package app.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import app.service.NotificationResources;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationFactory {
    /**
     * Builds the service notification.
     *
     * @param contentTitle title of the notification; the application label is used when empty.
     * @param contentText text of the notification.
     * @param contentIntent content intent of the notification.
     * @return the notification built with parameters.
     */
    public final Notification buildNotification(CharSequence contentTitle, CharSequence contentText, PendingIntent contentIntent) {
        if (contentTitle == null) {
            Intrinsics.throwIllegalArgument("contentTitle");
            throw null;
        } else if (contentText == null) {
            Intrinsics.throwIllegalArgument("contentText");
            throw null;
        } else {
            // Only an empty title falls back; a title of spaces has a length above zero and is
            // used as is. Example: "" becomes the label the PackageManager reports for this
            // application.
            CharSequence title = contentTitle.length() > 0
                    ? contentTitle
                    : this.context.getPackageManager().getApplicationLabel(this.context.getApplicationInfo());

            // The channel id goes both to the builder and to setChannelId, and both name the same
            // fixed string, so every notification built here uses one channel.
            androidx.core.app.NotificationCompat.Builder builder = new androidx.core.app.NotificationCompat.Builder(this.context, "OpenVPN Notification Channel");
            builder.setChannelId("OpenVPN Notification Channel");
            builder.setContentTitle(title);
            builder.setContentText(contentText);
            // Ongoing event, alert only once
            builder.setOngoing(true);
            // With onlyAlertOnce, reposting the notification with new text does not sound or
            // vibrate again.
            builder.setOnlyAlertOnce(true);
            builder.setSmallIcon(NotificationResources.ic_stat_vpn_lock);
            builder.setContentIntent(contentIntent);
            // Local-only keeps it off bridged devices such as wearables, and showWhen false hides
            // the timestamp.
            builder.setLocalOnly(true);
            builder.setShowWhen(false);
            builder.setCategory(androidx.core.app.NotificationCompat.CATEGORY_SERVICE);
            // Minimum priority
            builder.setPriority(androidx.core.app.NotificationCompat.PRIORITY_MIN);
            Notification notification = builder.build();
            // Throws if build returned null, so callers get a non-null Notification or an
            // exception.
            Intrinsics.checkExpressionValueIsNotNull(notification, "builder.build()");
            return notification;
        }
    }

    public NotificationFactory(Context context) {
        super();
        if (context == null) {
            Intrinsics.throwIllegalArgument("context");
            throw null;
        } else {
            this.context = context;
        }
    }

    public final Context context;
}
