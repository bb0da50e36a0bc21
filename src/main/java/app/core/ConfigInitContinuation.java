/*
 * Pushes the settings held by this object into the remote config instance as one step of a task
 * chain, and hands back the settings task so later steps wait until the settings are applied.
 */
package app.core;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public final class ConfigInitContinuation<TResult, TContinuationResult> implements Continuation {
    public final FirebaseRemoteConfig config;
    public final FirebaseRemoteConfigSettings settings;

    @Override
    public Object then(Task task) {
        // The incoming task's outcome is ignored, so settings are still applied when the step
        // before it failed.
        return this.config.setConfigSettingsAsync(this.settings);
    }

    public ConfigInitContinuation(FirebaseRemoteConfig config, FirebaseRemoteConfigSettings settings) {
        this.config = config;
        this.settings = settings;
    }
}
