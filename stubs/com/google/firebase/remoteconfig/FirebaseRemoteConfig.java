package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Stand-in for Firebase Remote Config (not served): an in-memory store of the values given to it with
 * setDefaultsAsync (the app's defaults), read with getString/getLong/getBoolean, and of its settings.
 * There is no server: fetchAndActivate completes at once, having fetched and activated nothing, so the
 * values read are the defaults. Each step answers with a completed Task.
 */
public class FirebaseRemoteConfig {

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    /** Firebase's readings of text as a boolean. */
    private static final Pattern TRUE_PATTERN = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);

    private final Map<String, String> defaults = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Replaces the defaults with the given ones, kept as text: byte[] values are decoded with the
     * platform charset, others through toString().
     */
    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> newDefaults) {
        defaults.clear();
        for (Map.Entry<String, Object> entry : newDefaults.entrySet()) {
            Object value = entry.getValue();
            defaults.put(entry.getKey(), value instanceof byte[] ? new String((byte[]) value) : value.toString());
        }
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public synchronized FirebaseRemoteConfigInfo getInfo() {
        return new FirebaseRemoteConfigInfo(settings);
    }

    /** The store is in memory, so it is ready at once. */
    public Task<FirebaseRemoteConfigInfo> ensureInitialized() {
        return Tasks.forResult(getInfo());
    }

    /** With no server nothing is fetched, so nothing new is activated: the task's result is false. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    /** The value for key, or "" when none is set. */
    public synchronized String getString(String key) {
        String value = defaults.get(key);
        return value == null ? "" : value;
    }

    /** The value for key as a number, or 0 when none is set or it is not a whole number. */
    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** True when the value for key is 1, true, t, yes, y or on (any case); false otherwise. */
    public boolean getBoolean(String key) {
        return TRUE_PATTERN.matcher(getString(key)).matches();
    }
}
