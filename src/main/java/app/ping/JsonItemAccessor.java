/*
 * Maps a sequence index to the JSON object at that position of the owning CacheWriter's items, for
 * CacheWriter's map step.
 */
package app.ping;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class JsonItemAccessor extends Lambda implements Function1 {
    public final CacheWriter cacheWriter;

    @Override
    public Object invoke(Object position) {
        try {
            int index = ((Number) position).intValue();
            // A non-object element makes getJSONObject throw JSONException, which ends
            // CacheWriter's insert loop.
            return cacheWriter.items.getJSONObject(index);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public JsonItemAccessor(CacheWriter cacheWriter) {
        super(1);
        this.cacheWriter = cacheWriter;
    }

    // Rethrows checked exceptions unchanged, as the function interface declares none.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
