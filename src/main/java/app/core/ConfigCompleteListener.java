package app.core;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.subscription.SubscriptionState;

import kotlin.Unit;

/**
 * Last step of the remote-config chain: whatever the task's outcome, the remote config is set up
 * (fetched or kept at its defaults), so ads are enabled. The constructor arguments are not kept.
 */
public final class ConfigCompleteListener<TResult, TContinuationResult> implements Continuation<TResult, TContinuationResult> {
    @Override
    public Object then(Task task) {
        SubscriptionState.enabled.postValue(Boolean.valueOf(true));
        return Unit.INSTANCE;
    }

    public ConfigCompleteListener(VpnApplication application, FirebaseRemoteConfig config) {}
}
