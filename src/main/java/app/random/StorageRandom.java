/*
 * RandomBase whose Random is fetched from its RandomStorage on each call; if storage.get() returns
 * null, getRandom throws instead of returning null.
 */
package app.random;

import kotlin.jvm.internal.Intrinsics;
import java.util.Random;

public final class StorageRandom extends RandomBase {
    public final RandomStorage storage = new RandomStorage();

    @Override
    public Random getRandom() {
        Object random = storage.get();
        Intrinsics.checkExpressionValueIsNotNull(random, "implStorage.get()");
        return (Random) random;
    }
}
