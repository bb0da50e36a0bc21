package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.ping.UnauthorizedInterceptor;

import kotlin.Pair;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

/**
 * Form bodies, the shared HTTP client and the stored sign-in (the keys LoginService.storeSession writes).
 */
public final class AccountUtils {
    private static OkHttpClient httpClient;

    public static RequestBody toFormBody(Pair[] pairs) {
        FormBody.Builder builder = new FormBody.Builder();
        for (Pair pair : pairs) {
            builder.add((String) pair.getFirst(), (String) pair.getSecond());
        }
        return builder.build();
    }

    /**
     * One client for the app; it signs the user out on an "invalid credentials" reply.
     */
    public static synchronized OkHttpClient getHttpClient(Context context) {
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .addInterceptor(new UnauthorizedInterceptor(context.getApplicationContext())).build();
        }
        return httpClient;
    }

    public static boolean isLoggedIn(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(m.c.a.a.a(258), false);
    }

    public static void clearCredentials(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().remove(m.c.a.a.a(252)).remove(m.c.a.a.a(253))
                .remove(m.c.a.a.a(254)).remove(m.c.a.a.a(256)).remove(m.c.a.a.a(258)).apply();
    }

    public static String getStringPreference(SharedPreferences preferences, String key, String defaultValue) {
        String value = preferences.getString(key, defaultValue);
        return value != null ? value : defaultValue;
    }

    /**
     * The call with the default value left out (bit 2 of mask): the empty string.
     */
    public static String getStringPreference$default(SharedPreferences preferences, String key, String defaultValue, int mask) {
        return getStringPreference(preferences, key, (mask & 2) != 0 ? "" : defaultValue);
    }
}
