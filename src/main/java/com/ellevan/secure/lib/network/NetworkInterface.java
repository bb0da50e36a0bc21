/*
 * Immutable holder for a network interface's name, address and netmask strings. All three are set
 * once in the constructor and can be read either through the public final fields or through the
 * getters.
 */
package com.ellevan.secure.lib.network;

/**
 * Keep stops shrinking tools from removing or renaming this class, so code that reaches it by name
 * or reflection still finds it.
 */
@androidx.annotation.Keep
public final class NetworkInterface {
    public final java.lang.String address;
    public final java.lang.String name;
    public final java.lang.String netmask;

    @org.jetbrains.annotations.NotNull
    public final java.lang.String getName() {
        return name;
    }

    @org.jetbrains.annotations.NotNull
    public final java.lang.String getAddress() {
        return address;
    }

    @org.jetbrains.annotations.NotNull
    public final java.lang.String getNetmask() {
        return netmask;
    }

    public NetworkInterface(@org.jetbrains.annotations.NotNull java.lang.String name, @org.jetbrains.annotations.NotNull java.lang.String address, @org.jetbrains.annotations.NotNull java.lang.String netmask) {
        super();
        this.name = name;
        this.address = address;
        this.netmask = netmask;
    }

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull
    public java.lang.String toString() {
        return new java.lang.StringBuilder("NetworkInterface(name=").append(name).append(", address=").append(address)
                .append(", netmask=").append(netmask).append(')').toString();
    }
}
