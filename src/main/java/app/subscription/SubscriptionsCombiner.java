/*
 * A combiner that returns true only when both Boolean arguments are true. SubscriptionState uses
 * it to derive active from usable and supported.
 */
package app.subscription;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SubscriptionsCombiner extends Lambda implements Function2 {
    public static final SubscriptionsCombiner INSTANCE = new SubscriptionsCombiner();

    @Override
    public Object invoke(Object isEnabled, Object isSubscriptionsSupported) {
        // The first value is unboxed straight to a primitive, so a null argument throws here.
        boolean enabled = (Boolean) isEnabled;
        Boolean subscriptionsSupported = (Boolean) isSubscriptionsSupported;
        return enabled && subscriptionsSupported;
    }

    public SubscriptionsCombiner() {
        super(2);
    }
}
