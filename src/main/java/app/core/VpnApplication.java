/*
 * Runs once when the app process starts and sets up crash reporting, Firebase and remote config
 * before any screen runs. Remote config is set up through a chain of tasks: set defaults, apply
 * settings, wait for initialization, fetch and activate, then the completion step. onCreate
 * returns before that chain ends. Last, it compares the native library's ABI with the device's
 * preferred ABI and reports any mismatch to crash reporting as a non-fatal event.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.beta.Beta;
import com.crashlytics.android.core.CrashlyticsCore;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.ellevan.secure.lib.abi.AbiLib;

import io.fabric.sdk.android.Fabric;

import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;
import org.jetbrains.anko.AnkoLogger;

public abstract class VpnApplication extends app.bootstrap.NotificationChannelApplication implements AnkoLogger {

    @Override
    public void onCreate() {
        super.onCreate();

        CrashlyticsCore core = new CrashlyticsCore(1.0F, null, false);
        Answers answers = new Answers();
        Beta beta = new Beta();
        Crashlytics crashlytics = new Crashlytics(answers, beta, core);
        // Crash reporting starts before anything else, so the logException call later in this
        // method has an initialized kit.
        Fabric.with(getApplicationContext(), crashlytics);

        // Firebase must be initialized before FirebaseRemoteConfig.getInstance, which looks up the
        // default app.
        FirebaseApp.initializeApp(getApplicationContext());

        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        // Two hours is 7200 seconds; fetches within that window are served from cache.
        settingsBuilder.setMinimumFetchIntervalInSeconds(TimeUnit.HOURS.toSeconds(2L));
        FirebaseRemoteConfigSettings settings = settingsBuilder.build();
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();

        // Default settings
        Pair[] defaultPairs = new Pair[2];
        String firstKey = m.c.a.a.a(171);
        String firstValue = m.c.a.a.a(172);
        defaultPairs[0] = new Pair<>(firstKey, firstValue);
        String secondKey = m.c.a.a.a(173);
        // After toString this default becomes the string "9223372036854775807".
        Long secondValue = Long.MAX_VALUE;
        defaultPairs[1] = new Pair<>(secondKey, secondValue);
        // Remote config defaults are stored here as strings: byte arrays are decoded with the
        // platform charset and everything else goes through toString.
        Map<?, ?> defaults = kotlin.collections.MapsKt.mapOf(defaultPairs);
        Map<String, String> defaultsAsStrings = new HashMap<>();
        for (Map.Entry<?, ?> item : defaults.entrySet()) {
            if (item.getValue() instanceof byte[]) {
                defaultsAsStrings.put((String) item.getKey(), new String((byte[]) item.getValue()));
            } else {
                defaultsAsStrings.put((String) item.getKey(), item.getValue().toString());
            }
        }
        // This task starts the chain; each continuation returns its own task, so each step waits
        // for the one before it.
        Task defaultsTask = config.setDefaultsAsync(new HashMap<String, Object>(defaultsAsStrings));

        // Setup listening to tasks
        defaultsTask.continueWithTask(new ConfigInitContinuation(config, settings))
                .continueWithTask(new ConfigLoadContinuation(config))
                .continueWithTask(new ConfigFetchContinuation(config))
                .continueWith(new ConfigCompleteListener(this, config));

        p.log.Logger.INSTANCE.setEnabled(false);

        // This is the ABI the bundled native library was built for.
        String abi = AbiLib.getAbiVersion();

        // Report devices whose primary ABI differs from the ABI of the bundled native library
        String[] supportedAbis = Build.SUPPORTED_ABIS;
        // SUPPORTED_ABIS is ordered by preference, so index 0 is the primary ABI; an empty array
        // throws.
        if (supportedAbis.length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
        // Example: library "armeabi-v7a" on a device listing arm64-v8a, armeabi-v7a gives
        // "armeabi-v7a/arm64-v8a, armeabi-v7a" after the prefix; a limit of -1 lists every ABI.
        if (!Intrinsics.areEqual(supportedAbis[0], abi)) {
            String[] possibleAbis = Build.SUPPORTED_ABIS;
            String abiList = ArraysKt.joinToString(possibleAbis, ", ", "", "", -1, "...", null);
            Crashlytics.logException(new Throwable(m.c.a.a.a(168) + abi + "/" + abiList));
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }
}
