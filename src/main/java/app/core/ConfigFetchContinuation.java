/*
 * Replaces the chain's previous outcome with a remote-config fetch-and-activate, so the next step
 * waits for that network round trip to finish.
 */
package app.core;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class ConfigFetchContinuation<TResult, TContinuationResult> implements Continuation {
    public final FirebaseRemoteConfig config;

    @Override
    public Object then(Task task) {
        // The incoming task is ignored, so the fetch still runs when an earlier step failed.
        return this.config.fetchAndActivate();
    }

    public ConfigFetchContinuation(FirebaseRemoteConfig config) {
        this.config = config;
    }
}
