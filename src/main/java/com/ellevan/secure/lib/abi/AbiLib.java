/*
 * Exposes one native call that returns a version string, loading the native library when the class
 * is initialised.
 */
package com.ellevan.secure.lib.abi;

public final class AbiLib {

    public static final native String getAbiVersion();

    static {
        System.loadLibrary("secure-abi");
    }
}
