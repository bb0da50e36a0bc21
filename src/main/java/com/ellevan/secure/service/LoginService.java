/*
 * Runs a login, and an optional follow-up request, in the background against a server whose base
 * URL comes from Firebase Remote Config. LoginLauncher starts the service with credential extras.
 * onHandleIntent sends a local broadcast with a true flag and calls login. If login's result lacks
 * a set flag and name extras are present, it posts the details to the sync endpoint and calls
 * login again when that reply's flag is set. On its first recognised reply, login has storeSession
 * cache a JSON array in ServerDatabase and save credentials and reply fields in default
 * preferences, then runs ServerConfigClient.sync. A final broadcast carries a false flag plus the
 * result bundle.
 */
package com.ellevan.secure.service;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import app.database.server.ServerDatabase;
import app.ping.CacheWriter;
import app.ping.ServerConfigClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jetbrains.anko.AnkoLogger;

public final class LoginService extends android.app.IntentService implements AnkoLogger {
    /**
     * Full login URL, built once at class initialisation from the Remote Config base URL plus a
     * fixed path; a later Remote Config change does not update it for this process.
     */
    @org.jetbrains.annotations.NotNull
    public static final java.lang.String loginAction;
    @org.jetbrains.annotations.NotNull
    public static final com.ellevan.secure.service.LoginService.LoginLauncher launcher;
    /**
     * Built the same way as loginAction; it is the target of the second request in onHandleIntent.
     */
    public static final java.lang.String syncAction;
    /**
     * The HTTP client is built lazily from the application context, which a service only has once
     * it is attached, not during construction.
     */
    public final kotlin.Lazy apiClient$delegate;

    static {
        m.c.a.a.a(194);
        m.c.a.a.a(195);
        m.c.a.a.a(196);
        m.c.a.a.a(197);
        m.c.a.a.a(198);
        // The launcher has to exist before the two URLs are built, because both read the base URL
        // through it.
        launcher = new LoginLauncher();
        loginAction = launcher.getServerUrl() + m.c.a.a.a(201);
        syncAction = launcher.getServerUrl() + m.c.a.a.a(202);
    }

    /**
     * Builds the client on the first call and returns that same instance on every later call.
     */
    public final okhttp3.OkHttpClient getApiClient() {
        return (okhttp3.OkHttpClient) apiClient$delegate.getValue();
    }

    @java.lang.Override()
    public void onHandleIntent(@org.jetbrains.annotations.Nullable android.content.Intent intent) {
        androidx.localbroadcastmanager.content.LocalBroadcastManager broadcastManager = androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this);
        // Unless the intent carries both of these extras, nothing happens, not even a broadcast.
        if (intent != null && intent.hasExtra(m.c.a.a.a(204)) && intent.hasExtra(m.c.a.a.a(205))) {
            // Announces the start with a true flag before any network call; the final broadcast
            // below carries false.
            broadcastManager.sendBroadcast(new Intent(m.c.a.a.a(206)).putExtra(m.c.a.a.a(207), true));
            String username = intent.getStringExtra(m.c.a.a.a(208));
            // A missing or null value throws here, so the service ends without sending the final
            // broadcast.
            if (username == null) {
                throw new IllegalArgumentException(m.c.a.a.a(209));
            }
            String password = intent.getStringExtra(m.c.a.a.a(210));
            if (password == null) {
                throw new IllegalArgumentException(m.c.a.a.a(211));
            }
            // login returns an empty bundle on any failure, and getBoolean on it is false, so an
            // unreachable server also enters the branch below whenever the name extras are
            // present.
            Bundle bundle = login(username, password);
            if (!bundle.getBoolean(m.c.a.a.a(212)) && intent.hasExtra(m.c.a.a.a(213)) && intent.hasExtra(m.c.a.a.a(214))) {
                String firstName = intent.getStringExtra(m.c.a.a.a(215));
                if (firstName == null) {
                    throw new IllegalArgumentException(m.c.a.a.a(216));
                }
                String lastName = intent.getStringExtra(m.c.a.a.a(217));
                if (lastName == null) {
                    throw new IllegalArgumentException(m.c.a.a.a(218));
                }
                // Five form fields: username, password, first name, last name and one fixed value.
                kotlin.Pair[] params = new kotlin.Pair[5];
                params[0] = new kotlin.Pair<>(m.c.a.a.a(222), username);
                params[1] = new kotlin.Pair<>(m.c.a.a.a(223), password);
                params[2] = new kotlin.Pair<>(m.c.a.a.a(224), firstName);
                params[3] = new kotlin.Pair<>(m.c.a.a.a(225), lastName);
                params[4] = new kotlin.Pair<>(m.c.a.a.a(226), m.c.a.a.a(227));
                okhttp3.RequestBody requestBody = app.util.AccountUtils.toFormBody(params);
                okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
                builder.url(syncAction);
                builder.post(requestBody);
                okhttp3.Request request = builder.build();
                // Any failure of this request leaves an empty result.
                Bundle detailsResult = Bundle.EMPTY;
                try {
                    okhttp3.ResponseBody responseBody = getApiClient().newCall(request).execute().body();
                    if (responseBody != null) {
                        String content = responseBody.string();
                        if (content != null) {
                            JSONObject object = new JSONObject(content);
                            Bundle parsed = new Bundle();
                            // Only two reply values are recognised: one sets a boolean, the other
                            // copies another reply field as a string. Any other value leaves the
                            // parsed bundle empty.
                            String string = object.getString(m.c.a.a.a(228));
                            if (string != null) {
                                if (string.equals(m.c.a.a.a(229))) {
                                    parsed.putBoolean(m.c.a.a.a(233), true);
                                } else if (string.equals(m.c.a.a.a(230))) {
                                    parsed.putString(m.c.a.a.a(231), object.getString(m.c.a.a.a(232)));
                                }
                            }
                            detailsResult = parsed;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The sync reply replaces the first login result; login runs a second time only
                // when that reply has its flag set, and the second login's result becomes the
                // broadcast payload.
                bundle = detailsResult;
                if (bundle.getBoolean(m.c.a.a.a(219))) {
                    bundle = login(username, password);
                }
            }
            // putExtras copies every entry of the result bundle into the broadcast; with an empty
            // result, only the false flag is sent.
            broadcastManager.sendBroadcast(new Intent(m.c.a.a.a(220)).putExtra(m.c.a.a.a(221), false).putExtras(bundle));
        }
    }

    /**
     * Posts the username, the password and a fixed third field as a form to loginAction, then maps
     * the JSON reply to a bundle. On the first recognised value it sets a flag, stores the session
     * and runs the config sync before returning. On the second it copies one reply field. Network
     * errors, an empty body, bad JSON or a missing key all print the stack trace and return
     * Bundle.EMPTY.
     */
    public final android.os.Bundle login(java.lang.String username, java.lang.String password) {
        kotlin.Pair[] params = new kotlin.Pair[3];
        params[0] = new kotlin.Pair<>(m.c.a.a.a(235), username);
        params[1] = new kotlin.Pair<>(m.c.a.a.a(236), password);
        params[2] = new kotlin.Pair<>(m.c.a.a.a(237), m.c.a.a.a(238));
        okhttp3.RequestBody requestBody = app.util.AccountUtils.toFormBody(params);
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        builder.url(loginAction);
        builder.post(requestBody);
        okhttp3.Request request = builder.build();
        try {
            okhttp3.ResponseBody responseBody = getApiClient().newCall(request).execute().body();
            if (responseBody != null) {
                String content = responseBody.string();
                if (content != null) {
                    JSONObject object = new JSONObject(content);
                    Bundle bundle = new Bundle();
                    String string = object.getString(m.c.a.a.a(239));
                    if (string != null) {
                        if (string.equals(m.c.a.a.a(240))) {
                            bundle.putBoolean(m.c.a.a.a(244), true);
                            // If storeSession or the sync throws, the flag already put is lost,
                            // because the catch below returns Bundle.EMPTY instead.
                            storeSession(username, password, object);
                            ServerConfigClient.INSTANCE.sync(this);
                        } else if (string.equals(m.c.a.a.a(241))) {
                            bundle.putString(m.c.a.a.a(242), object.getString(m.c.a.a.a(243)));
                        }
                    }
                    return bundle;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Bundle.EMPTY;
    }

    /**
     * Sets the Crashlytics user, reads a nested object from the reply and writes an array two
     * levels inside it to ServerDatabase through CacheWriter. It then saves the username,
     * password, two string fields of that object and a true flag in default preferences. A key
     * missing on the way to the array throws before the database write; the two string fields are
     * read before apply(), so their absence leaves preferences unchanged.
     */
    public final void storeSession(java.lang.String username, java.lang.String password, org.json.JSONObject reply) throws JSONException {
        com.crashlytics.android.Crashlytics.setUserEmail(username);
        JSONObject jsonObject = reply.getJSONObject(m.c.a.a.a(246));
        JSONArray items = jsonObject.getJSONObject(m.c.a.a.a(247)).getJSONArray(m.c.a.a.a(248));
        Context applicationContext = getApplicationContext();
        ServerDatabase.Companion.getInstance(applicationContext).use(new CacheWriter(items));
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        defaultSharedPreferences.edit().putString(m.c.a.a.a(252), username).putString(m.c.a.a.a(253), password)
                .putString(m.c.a.a.a(254), jsonObject.getString(m.c.a.a.a(255)))
                .putString(m.c.a.a.a(256), jsonObject.getString(m.c.a.a.a(257))).putBoolean(m.c.a.a.a(258), true)
                .apply();
    }

    public LoginService() {
        // The name passed to IntentService becomes the name of its worker thread.
        super(m.c.a.a.a(259));
        apiClient$delegate = kotlin.LazyKt.lazy(new kotlin.jvm.functions.Function0<okhttp3.OkHttpClient>() {
            @java.lang.Override()
            public okhttp3.OkHttpClient invoke() {
                Context applicationContext = LoginService.this.getApplicationContext();
                return app.util.AccountUtils.getHttpClient(applicationContext);
            }
        });
    }

    /**
     * Reads the server base URL and starts the service with extras built from the given strings.
     */
    public static final class LoginLauncher {

        @org.jetbrains.annotations.NotNull
        public final java.lang.String getServerUrl() {
            // Returns Remote Config's current value for a fixed key; before any fetch this is the
            // configured default, if one is set.
            return com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getString(m.c.a.a.a(178));
        }

        /**
         * Starts the service with two extras, username then password; no name extras are added.
         */
        public final void startLogin(@org.jetbrains.annotations.NotNull android.content.Context context, @org.jetbrains.annotations.NotNull java.lang.String username, @org.jetbrains.annotations.NotNull java.lang.String password) {
            kotlin.Pair[] params = new kotlin.Pair[2];
            params[0] = new kotlin.Pair<>(m.c.a.a.a(183), username);
            params[1] = new kotlin.Pair<>(m.c.a.a.a(184), password);
            org.jetbrains.anko.internals.AnkoInternals.internalStartService(context, LoginService.class, params);
        }

        /**
         * Same as startLogin, but also passes first and last name extras.
         */
        public final void startLoginWithDetails(@org.jetbrains.annotations.NotNull android.content.Context context, @org.jetbrains.annotations.NotNull java.lang.String username, @org.jetbrains.annotations.NotNull java.lang.String password, @org.jetbrains.annotations.NotNull java.lang.String firstName, @org.jetbrains.annotations.NotNull java.lang.String lastName) {
            kotlin.Pair[] params = new kotlin.Pair[4];
            params[0] = new kotlin.Pair<>(m.c.a.a.a(190), username);
            params[1] = new kotlin.Pair<>(m.c.a.a.a(191), password);
            params[2] = new kotlin.Pair<>(m.c.a.a.a(192), firstName);
            params[3] = new kotlin.Pair<>(m.c.a.a.a(193), lastName);
            org.jetbrains.anko.internals.AnkoInternals.internalStartService(context, LoginService.class, params);
        }

        public LoginLauncher() {
            super();
        }
    }
}
