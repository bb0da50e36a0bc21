/*
 * Checks that the notification channel with id "OpenVPN Notification Channel" already exists once
 * Robolectric has started the application, because the test never creates it. The channel must
 * carry the name from the OpenVpnStrings resource id, its description and low importance.
 */
package app.bootstrap;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import app.service.OpenVpnStrings;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationChannelApplicationTest {

    @Test
    public void startUpCreatesTheVpnNotificationChannelFromItsStringIds() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationChannel channel = app.getSystemService(NotificationManager.class)
                .getNotificationChannel("OpenVPN Notification Channel");

        // Checking the resource as well as the channel shows that the channel's name comes from
        // that resource id.
        assertEquals("VPN connection", app.getString(OpenVpnStrings.openvpn_notification_channel_name));
        assertEquals("VPN connection", channel.getName().toString());
        assertEquals("State and traffic of the VPN connection", channel.getDescription());
        assertEquals(NotificationManager.IMPORTANCE_LOW, channel.getImportance());
    }
}
