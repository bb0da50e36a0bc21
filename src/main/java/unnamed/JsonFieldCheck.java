/*
 * Two shared predicates read a string field from a JSONObject and compare it with a fixed string
 * from StringTable; the variant chooses which key and which expected value are used, and the
 * result is a boxed Boolean.
 */
package unnamed;

import core.text.table.StringTable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONException;
import org.json.JSONObject;

// Tells whether a field of the given JSON object holds the expected value.
public final class JsonFieldCheck extends Lambda implements Function1 {
    /**
     * Only variants 0 and 1 are handled by invoke; a check built with any other variant ends in a
     * NullPointerException from throw null.
     */
    public static final JsonFieldCheck PRIMARY_MATCH = new JsonFieldCheck(0);
    public static final JsonFieldCheck SECONDARY_MATCH = new JsonFieldCheck(1);
    public final int variant;

    public JsonFieldCheck(int variant) {
        super(1);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object item) {
        try {
            int variant = this.variant;
            if (variant == 0) {
                // getString throws JSONException when the key is absent or not convertible, and
                // that is rethrown unchecked below instead of yielding false.
                return Intrinsics.areEqual((Object) ((JSONObject) item).getString(StringTable.get(82)), (Object) StringTable.get(83));
            } else if (variant == 1) {
                return Intrinsics.areEqual((Object) ((JSONObject) item).getString(StringTable.get(162)), (Object) StringTable.get(163));
            } else {
                throw null;
            }
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
