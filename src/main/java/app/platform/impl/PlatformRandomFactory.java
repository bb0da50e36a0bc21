package app.platform.impl;

import app.random.RandomSource;
import app.random.StorageRandom;

/**
 * Makes the random source the platform offers: a per-thread java.util.Random.
 */
public final class PlatformRandomFactory {
    private PlatformRandomFactory() {
    }

    public static RandomSource createRandom() {
        return new StorageRandom();
    }
}
