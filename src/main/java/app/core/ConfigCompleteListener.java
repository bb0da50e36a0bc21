package app.core;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.Unit;

/**
 * Last step of the remote-config chain. It returns Unit whatever the task's outcome, and the
 * constructor arguments are not kept.
 */
public final class ConfigCompleteListener<TResult, TContinuationResult> implements Continuation<TResult, TContinuationResult> {
    @Override
    public Object then(Task task) {
        return Unit.INSTANCE;
    }

    public ConfigCompleteListener(VpnApplication application, FirebaseRemoteConfig config) {}
}
