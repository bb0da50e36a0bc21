package io.fabric.sdk.android;

/**
 * Stand-in for Fabric's kit base class (not served): the type of what Fabric.with accepts.
 */
public abstract class Kit {
}
