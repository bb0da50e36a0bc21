/*
 * Builds one ProductInfo from an entry in one JSON object, a second JSON object and app string
 * resources. The field key picks two string resources, looked up by name with fixed suffixes, and
 * it also picks the price text inside the chosen entry. PairMapper calls it once per field key.
 */
package app.ping;

import android.content.Context;
import android.content.res.Resources;

import app.strings.StringDecoder;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

public final class EntryFactory extends Lambda<ProductInfo> implements Function2<String, String, ProductInfo> {
    public final Resources resources;
    public final JSONObject entries;
    public final JSONObject strings;
    public final Context context;

    @Override
    public final ProductInfo invoke(String entryKey, String fieldKey) {
        try {
            // getIdentifier returns 0 when no resource of that name exists, and
            // context.getString(0) then throws Resources.NotFoundException, which leaves invoke
            // through rethrow.
            int subtitleId = resources.getIdentifier(fieldKey + StringDecoder.decodeString(62),
                    StringDecoder.decodeString(63), context.getPackageName());
            int infoId = resources.getIdentifier(fieldKey + StringDecoder.decodeString(64),
                    StringDecoder.decodeString(65), context.getPackageName());
            JSONObject entry = entries.getJSONObject(entryKey);
            String pid = strings.getString(StringDecoder.decodeString(66));
            String title = strings.getString(StringDecoder.decodeString(68));
            String subtitle = context.getString(subtitleId);
            String info = context.getString(infoId);
            String description = strings.optString(StringDecoder.decodeString(72), StringDecoder.decodeString(73));
            // getString throws JSONException if the entry lacks fieldKey, whereas the optString
            // calls return their fallback instead.
            String price = entry.getString(fieldKey);
            String prefix = entry.optString(StringDecoder.decodeString(76), StringDecoder.decodeString(77));
            String suffix = entry.optString(StringDecoder.decodeString(79), StringDecoder.decodeString(80));
            return new ProductInfo(pid, title, subtitle, info, description, price, prefix, suffix);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public EntryFactory(Resources resources, JSONObject entries, JSONObject strings, Context context,
                        DefaultConstructorMarker marker) {
        // The arity 2 matches Function2.
        super(2);
        this.resources = resources;
        this.entries = entries;
        this.strings = strings;
        this.context = context;
    }

    // Rethrows checked exceptions unchanged, as the function interface declares none.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
