package app.core;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import j.v.v;

/**
 * Continuation that waits on the activated, defaults and fetched containers, plus the task from
 * d.e.d.p.c.
 */
public final class ConfigLoadContinuation<TResult, TContinuationResult> implements Continuation {
    public final FirebaseRemoteConfig config;

    @Override
    public Object then(Task task) {
        FirebaseRemoteConfig config = this.config;
        Task<ConfigContainer> activatedTask = config.d_4.b();
        Task<ConfigContainer> defaultsTask = config.e.b();
        Task<ConfigContainer> fetchedTask = config.c.b();
        Task initTask = v.a(config.b, new d.e.d.p.c(config));
        // All four tasks must finish before the d_2 step runs. d_2 is given initTask only, not the
        // three container tasks.
        return v.a(new Task[]{activatedTask, defaultsTask, fetchedTask, initTask}).a(config.b, new d.e.d.p.d_2(initTask));
    }

    public ConfigLoadContinuation(FirebaseRemoteConfig config) {
        this.config = config;
    }
}
