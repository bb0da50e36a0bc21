/*
 * Posts two saved preference values plus one fixed field as a form to a server whose address comes
 * from Firebase Remote Config. resolveUri turns the reply into a link and announces its start and
 * end with local broadcasts. fetchSettings saves three reply settings into the default preferences
 * and, when present, hands an item array to CacheWriter through ServerDatabase. Both run the HTTP
 * call synchronously and neither throws on network or parse failure.
 */
package app.ping;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.database.server.ServerDatabase;
import org.jetbrains.anko.AnkoLogger;
import app.strings.StringDecoder;
import app.util.AccountUtils;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.IOException;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ServerConfigClient implements AnkoLogger {
    /**
     * A single shared instance; the class keeps no state of its own.
     */
    public static final ServerConfigClient INSTANCE = new ServerConfigClient();
    /** INSTANCE, under the name some callers use. */
    public static final ServerConfigClient instance = INSTANCE;

    /** resolveUri, under the name some callers use. */
    public final Uri buildUri(Context context, String path) {
        return resolveUri(context, path);
    }

    /** fetchSettings, under the name the sync and login services use. */
    public final void sync(Context context) {
        fetchSettings(context);
    }

    /**
     * Posts the stored credentials and builds a link from the reply plus path. It returns null on
     * any failure. The call blocks, so it must run off the main thread.
     */
    public final Uri resolveUri(Context context, String path) {
        Uri uri = null;
        // This broadcast goes out before any work, and the closing one is sent whether or not the
        // request succeeded, since every Exception inside the try is caught.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(StringDecoder.decodeString(88)));
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        String string = defaultSharedPreferences.getString(StringDecoder.decodeString(90), StringDecoder.decodeString(91));
        SharedPreferences defaultSharedPreferences2 = PreferenceManager.getDefaultSharedPreferences(context);
        String string2 = defaultSharedPreferences2.getString(StringDecoder.decodeString(93), StringDecoder.decodeString(94));
        Pair[] pairs = new Pair[3];
        pairs[0] = new Pair<>(StringDecoder.decodeString(95), string);
        pairs[1] = new Pair<>(StringDecoder.decodeString(96), string2);
        pairs[2] = new Pair<>(StringDecoder.decodeString(97), StringDecoder.decodeString(98));
        RequestBody body = AccountUtils.toFormBody(pairs);
        Request.Builder builder = new Request.Builder();
        builder.url(getBaseUrl() + StringDecoder.decodeString(99));
        builder.post(body);
        Request request = builder.build();
        try {
            // execute blocks until the reply arrives; an IOException here, or a JSONException from
            // a missing reply field, is swallowed and leaves uri null.
            ResponseBody responseBody = AccountUtils.getHttpClient(context).newCall(request).execute().body();
            if (responseBody != null) {
                String text = responseBody.string();
                if (text != null) {
                    JSONObject reply = new JSONObject(text);
                    long j = reply.getLong(StringDecoder.decodeString(100));
                    String string3 = reply.getString(StringDecoder.decodeString(101));
                    // This reads the same Remote Config key as getBaseUrl, so the link's base
                    // matches the posting address.
                    String baseUrl = FirebaseRemoteConfig.getInstance().getString(StringDecoder.decodeString(84));
                    // The query parameters carry, in order, the first stored preference, the
                    // reply's long as decimal text, the reply's string and the caller's path;
                    // appendQueryParameter percent-encodes each one.
                    uri = Uri.parse(baseUrl + StringDecoder.decodeString(102)).buildUpon()
                            .appendQueryParameter(StringDecoder.decodeString(103), string)
                            .appendQueryParameter(StringDecoder.decodeString(104), String.valueOf(j))
                            .appendQueryParameter(StringDecoder.decodeString(105), string3)
                            .appendQueryParameter(StringDecoder.decodeString(106), path).build();
                }
            }
        } catch (Exception e) {
            // Any failure leaves the uri null.
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(StringDecoder.decodeString(107)));
        return uri;
    }

    /**
     * Posts the same form shape as resolveUri to another path and applies the reply; a non-2xx
     * status, a null body or an IOException makes it return without logging.
     */
    public final void fetchSettings(Context context) {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        String string = defaultSharedPreferences.getString(StringDecoder.decodeString(133), StringDecoder.decodeString(134));
        SharedPreferences defaultSharedPreferences2 = PreferenceManager.getDefaultSharedPreferences(context);
        String string2 = defaultSharedPreferences2.getString(StringDecoder.decodeString(136), StringDecoder.decodeString(137));
        Pair[] pairs = new Pair[3];
        pairs[0] = new Pair<>(StringDecoder.decodeString(138), string);
        pairs[1] = new Pair<>(StringDecoder.decodeString(139), string2);
        pairs[2] = new Pair<>(StringDecoder.decodeString(140), StringDecoder.decodeString(141));
        RequestBody body = AccountUtils.toFormBody(pairs);
        Request.Builder builder = new Request.Builder();
        builder.url(getBaseUrl() + StringDecoder.decodeString(142));
        builder.post(body);
        Request request = builder.build();
        ResponseBody responseBody;
        try {
            Response response = AccountUtils.getHttpClient(context).newCall(request).execute();
            int code = response.code();
            // For example, 204 passes, while 301 or 404 closes the response and returns.
            if (!(200 <= code && 299 >= code)) {
                response.close();
                return;
            }
            responseBody = response.body();
            if (responseBody == null) {
                return;
            }
        } catch (IOException e) {
            return;
        }
        try {
            JSONObject reply = new JSONObject(responseBody.string());
            JSONObject settings;
            try {
                // When the settings object is missing, a reply whose status field equals the fixed
                // error value has its message logged as a RuntimeException, and any other reply
                // shape logs the JSONException itself.
                settings = reply.getJSONObject(StringDecoder.decodeString(143));
            } catch (JSONException e) {
                if (Intrinsics.areEqual((Object) reply.optString(StringDecoder.decodeString(145)),
                        (Object) StringDecoder.decodeString(146))) {
                    String message = reply.optString(StringDecoder.decodeString(147));
                    Crashlytics.logException(new RuntimeException(message));
                    return;
                }
                Crashlytics.logException(e);
                return;
            }
            SharedPreferences defaultSharedPreferences3 = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = defaultSharedPreferences3.edit();
            // All three getString calls run before apply, so if any setting is missing, the
            // JSONException skips apply and none of the three edits is stored.
            editor.putString(StringDecoder.decodeString(150), settings.getString(StringDecoder.decodeString(151)));
            editor.putString(StringDecoder.decodeString(152), settings.getString(StringDecoder.decodeString(153)));
            editor.putString(StringDecoder.decodeString(154), settings.getString(StringDecoder.decodeString(155)));
            editor.apply();
            // The cached table is rebuilt only when the settings carry this key; otherwise it is
            // left as it was.
            if (settings.has(StringDecoder.decodeString(156))) {
                JSONArray items = settings.getJSONObject(StringDecoder.decodeString(157))
                        .getJSONArray(StringDecoder.decodeString(158));
                // Failures inside CacheWriter, such as a non-numeric id, propagate out of use and
                // are logged by the catch below.
                ServerDatabase.Companion.getInstance(context).use(new CacheWriter(items));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public final String getBaseUrl() {
        return FirebaseRemoteConfig.getInstance().getString(StringDecoder.decodeString(84));
    }
}
