/*
 * Carries a host string and an int port across a Parcel: writeToParcel writes the host and then
 * the port, and CREATOR rebuilds an instance by reading them back in that same order.
 */
package net.alrolin.profile;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The real server behind a local stunnel: the tunnel process connects to host:port and openvpn
 * talks to the tunnel's local end.
 */
public final class OpenVpnRemote implements Parcelable {
    public static final Creator<OpenVpnRemote> CREATOR = new Creator<OpenVpnRemote>() {
        @Override
        public OpenVpnRemote createFromParcel(Parcel in) {
            // Reads the host before the port, so this order must match writeToParcel or the fields
            // come back misread.
            return new OpenVpnRemote(in.readString(), in.readInt());
        }

        @Override
        public OpenVpnRemote[] newArray(int size) {
            return new OpenVpnRemote[size];
        }
    };

    public final String host;
    public final int port;

    /**
     * Stores both values unchecked, so a null host or an out-of-range port passes through.
     */
    public OpenVpnRemote(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public final String getHost() {
        return host;
    }

    public final int getPort() {
        return port;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(host);
        dest.writeInt(port);
    }
}
