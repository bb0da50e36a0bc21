package app.subscription;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * This class stores the state of subscription and provides a live data
 * to monitor the change of the subscription state.
 */
public final class SubscriptionState {
    /**
     * All state is static and shared across the whole process.
     */
    public static final SubscriptionState INSTANCE = new SubscriptionState();

    /**
     * Used to determine whether the subscription is enabled or not.
     */
    public static final MutableLiveData<Boolean> enabled;

    /**
     * Used to set if the component to perform subscription is available.
     */
    public static final MutableLiveData<Boolean> available;

    public static final MutableLiveData<Boolean> supported;

    public static final LiveData<Boolean> usable;

    public static final LiveData<Boolean> active;

    static {
        Boolean initial;
        // All three inputs start as false rather than null, so their getValue never returns null
        // before anything is posted.
        enabled = new MutableLiveData<>(initial = Boolean.valueOf(false));
        available = new MutableLiveData<>(initial);
        supported = new MutableLiveData<>(initial);
        usable = com.ellevan.secure.util.Utils.combine(enabled, available, AvailabilityCombiner.INSTANCE);
        active = com.ellevan.secure.util.Utils.combine(usable, supported, SubscriptionsCombiner.INSTANCE);
    }

    public final LiveData<Boolean> getActive() {
        return active;
    }

    public final boolean isAvailable() {
        Boolean value = available.getValue();
        return value != null && value;
    }

    public final void setAvailable(boolean isAvailable) {
        // postValue can be called from any thread, but the value is applied later on the main
        // thread. A read right after this call may still see the old value.
        available.postValue(Boolean.valueOf(isAvailable));
    }

    /**
     * Used to determine whether the subscription is enabled or not.
     */
    public final boolean isEnabled() {
        Boolean value = enabled.getValue();
        // This guards against a null value, which can only come from setValue(null) or
        // postValue(null).
        if (value == null) {
            value = false;
        }
        return value;
    }

    public final boolean isUsable() {
        Boolean value = usable.getValue();
        // This returns false until usable holds a value.
        return value == null ? Boolean.valueOf(false) : value;
    }

    public final MutableLiveData<Boolean> getEnabled() {
        return enabled;
    }

    public final MutableLiveData<Boolean> getSupported() {
        return supported;
    }

    public final LiveData<Boolean> getUsable() {
        return usable;
    }

}
