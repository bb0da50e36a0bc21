package app.core;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import j.v.v;

/**
 * Continuation that applies the remote-config settings after the defaults step.
 */
public final class ConfigInitContinuation<TResult, TContinuationResult> implements Continuation {
    public final FirebaseRemoteConfig config;
    public final FirebaseRemoteConfigSettings settings;

    @Override
    public Object then(Task task) {
        FirebaseRemoteConfig config = this.config;
        FirebaseRemoteConfigSettings settings = this.settings;
        // The incoming task is never inspected. Its result or failure does not change what is
        // returned here.
        return v.a(config.b, new d.e.d.p.h_2(config, settings));
    }

    public ConfigInitContinuation(FirebaseRemoteConfig config, FirebaseRemoteConfigSettings settings) {
        this.config = config;
        this.settings = settings;
    }
}
