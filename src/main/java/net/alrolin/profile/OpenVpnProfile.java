package net.alrolin.profile;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * What OpenVpnService needs to run one connection; it travels to the service as an intent extra.
 * The name titles the VPN session and the notification, and the intent opens the app from both.
 */
public final class OpenVpnProfile implements Parcelable {
    public static final Creator<OpenVpnProfile> CREATOR = new Creator<OpenVpnProfile>() {
        @Override
        public OpenVpnProfile createFromParcel(Parcel in) {
            String name = in.readString();
            String username = in.readString();
            String password = in.readString();
            String config = in.readString();
            OpenVpnRemote remote = in.readParcelable(OpenVpnRemote.class.getClassLoader());
            PendingIntent intent = in.readParcelable(PendingIntent.class.getClassLoader());
            return new OpenVpnProfile(name, username, password, config, remote, intent);
        }

        @Override
        public OpenVpnProfile[] newArray(int size) {
            return new OpenVpnProfile[size];
        }
    };

    public final String sessionName;
    public final String username;
    public final String password;
    public final String config;
    public final OpenVpnRemote remote;
    public final PendingIntent configureIntent;
    /**
     * Non-null keeps this app out of the VPN. With a stunnel remote the tunnel process runs as this
     * app, and its connection to the server must not loop back into the VPN.
     */
    public final Object excludeSelf;

    public OpenVpnProfile(String name, String username, String password, String config,
            OpenVpnRemote remote, PendingIntent contentIntent) {
        this.sessionName = name;
        this.username = username;
        this.password = password;
        this.config = config;
        this.remote = remote;
        this.configureIntent = contentIntent;
        this.excludeSelf = remote != null ? Boolean.TRUE : null;
    }

    public final OpenVpnRemote remote() {
        return remote;
    }

    public final CharSequence getContentTitle() {
        return sessionName != null ? sessionName : "";
    }

    public final PendingIntent getContentIntent() {
        return configureIntent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sessionName);
        dest.writeString(username);
        dest.writeString(password);
        dest.writeString(config);
        dest.writeParcelable(remote, flags);
        dest.writeParcelable(configureIntent, flags);
    }
}
