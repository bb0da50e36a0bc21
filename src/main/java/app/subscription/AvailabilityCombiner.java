/*
 * A combiner that returns true only when both Boolean arguments are true. SubscriptionState uses
 * it to derive usable from enabled and available.
 */
package app.subscription;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class AvailabilityCombiner extends Lambda implements Function2 {
    public static final AvailabilityCombiner INSTANCE = new AvailabilityCombiner();

    @Override
    public Object invoke(Object isEnabled, Object isAvailable) {
        Boolean enabled = (Boolean) isEnabled;
        Boolean available = (Boolean) isAvailable;
        // Both values are unboxed here, so a null argument would throw.
        return enabled && available;
    }

    public AvailabilityCombiner() {
        super(2);
    }
}
