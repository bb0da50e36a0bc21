/*
 * Returns the remote config's initialization task, so chained work runs only after stored or
 * default values are readable.
 */
package app.core;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Continuation that waits until remote config has loaded its values.
 */
public final class ConfigLoadContinuation<TResult, TContinuationResult> implements Continuation {
    public final FirebaseRemoteConfig config;

    @Override
    public Object then(Task task) {
        // The previous task's outcome is not checked, so this step runs even after a failure
        // earlier in the chain.
        return this.config.ensureInitialized();
    }

    public ConfigLoadContinuation(FirebaseRemoteConfig config) {
        this.config = config;
    }
}
