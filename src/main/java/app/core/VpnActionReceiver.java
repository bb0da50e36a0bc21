/*
 * Turns app-wide broadcasts into UI actions on the activity held by the host. An unauthorized
 * broadcast logs the user out, and the loading broadcasts show or hide a loading indicator. A
 * login-state broadcast shows a signing-in indicator, opens the main screen, or shows an error.
 * Cases that show a loading indicator only pick the text and break out, so one showLoading call
 * after the switch serves them both. Null or unknown actions are ignored.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ellevan.secure.R;
import com.ellevan.secure.ElleVanActivity;
import app.ui.layout.MainFragment;

import kotlin.jvm.internal.Intrinsics;

public final class VpnActionReceiver extends BroadcastReceiver {
    /**
     * The activity is read from the holder on every broadcast, so each action reaches whatever
     * activity the holder has at that moment.
     */
    public final ActivityHolder host;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action != null) {
            ElleVanActivity activity;
            String loadingText;
            // Cases that show an indicator break out; every other case returns.
            switch (action) {
                case "com.ellevan.secure.UNAUTHORIZED_ACTION":
                    ElleVanActivity.logout(host.activity);
                    return;
                case "com.ellevan.secure.SHOW_LOADING_ACTION":
                    activity = host.activity;
                    loadingText = activity.getString(R.string.loading);
                    break;
                case "com.ellevan.secure.HIDE_LOADING_ACTION":
                    ElleVanActivity.hideLoading(host.activity);
                    return;
                // This action string is matched exactly as written, so senders must use the
                // identical string.
                case "com.ellevan.secureLOGIN_STATE": {
                    // logging_in is checked first, so an in-progress sign-in wins even if
                    // is_logged_in is also true.
                    if (intent.getBooleanExtra("logging_in", false)) {
                        activity = host.activity;
                        loadingText = activity.getString(R.string.signing_in);
                        break;
                    }
                    if (intent.getBooleanExtra("is_logged_in", false)) {
                        ElleVanActivity.resume(host.activity, new MainFragment());
                        return;
                    }
                    String message;
                    // A sender-supplied message is preferred; without one, a generic network error
                    // text is shown.
                    if (intent.hasExtra("message")) {
                        message = intent.getStringExtra("message");
                    } else {
                        message = host.activity.getString(R.string.network_error);
                    }
                    Intrinsics.areEqual("A user already exists with that email address", message);
                    host.activity.showError(message);
                    return;
                }
                default:
                    return;
            }
            // Only two paths reach this line, the show-loading action and the logging_in case,
            // each with its own text.
            activity.showLoading(loadingText);
        }
    }

    public VpnActionReceiver(ActivityHolder host) {
        this.host = host;
    }
}
