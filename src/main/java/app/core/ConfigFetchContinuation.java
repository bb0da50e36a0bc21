package app.core;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

public final class ConfigFetchContinuation<TResult, TContinuationResult> implements Continuation {
    public final FirebaseRemoteConfig config;

    @Override
    public Object then(Task task) {
        FirebaseRemoteConfig config = this.config;
        ConfigFetchHandler fetchHandler = config.f;
        // Reads the stored minimum interval and falls back to ConfigFetchHandler.j_3 when none is
        // stored.
        long interval = fetchHandler.h.a.getLong("minimum_fetch_interval_in_seconds", ConfigFetchHandler.j_3);
        // With developer mode on, the interval passed on is 0 whatever is stored. For example,
        // 7200 becomes 0.
        long effectiveInterval = fetchHandler.h.a.getBoolean("is_developer_mode_enabled", false) ? 0L : interval;
        // effectiveInterval is computed once, before chaining. Settings stored after this point do
        // not affect this fetch.
        return fetchHandler.f.b().b(fetchHandler.c, previous -> ConfigFetchHandler.a(fetchHandler, effectiveInterval, previous)).a(d.e.d.p.g.a).a(config.b, new d.e.d.p.e(config));
    }

    public ConfigFetchContinuation(FirebaseRemoteConfig config) {
        this.config = config;
    }
}
