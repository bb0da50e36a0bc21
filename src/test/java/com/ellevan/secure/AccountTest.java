package com.ellevan.secure;

import static com.ellevan.secure.Screens.contains;
import static com.ellevan.secure.Screens.find;
import static com.ellevan.secure.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.intro.IntroFragment;
import app.ping.UnauthorizedInterceptor;
import app.text.LoginDialogFragment;
import app.ui.layout.MainFragment;
import app.util.AccountUtils;
import com.ellevan.secure.service.LoginService;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import java.net.InetAddress;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import net.alrolin.core.OpenVpnService;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Sign in, sign up, forgot password, log out and the "invalid credentials" answer, as a user meets them. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /** One login server for the class: LoginService reads its address once, when the class loads. */
    private static MockWebServer loginServer;

    /**
     * The Robolectric application, used for preferences and to read which services were started.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Created only on the first test; later tests reuse it and its port.
        if (loginServer == null) {
            loginServer = new MockWebServer();
            // Port 0 lets the system choose a free port, which is read back through getPort.
            loginServer.start(InetAddress.getByName("127.0.0.1"), 0);
        }
        // Acting as the remote-config service: the server address stands under the key LoginService
        // asks for (a hidden string, which reads as "").
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
                Collections.singletonMap("", "http://127.0.0.1:" + loginServer.getPort() + "/"));
    }

    @Test
    public void signInEnablesWithBothFieldsAndPostsToTheLoginServer() throws Exception {
        // The saved email fills the username field, as the first assertion checks.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("email", "a@b.example").commit();
        View dialog = openSignIn(launch());
        TextView username = dialog.findViewById(R.id.username);
        TextView password = dialog.findViewById(R.id.password);
        Button signIn = find(dialog, Button.class);
        assertEquals("a@b.example", username.getText().toString());
        // The button follows both fields: disabled with an empty password, enabled once both hold
        // text, disabled again when the username is cleared.
        assertFalse(signIn.isEnabled());
        password.setText("secret");
        assertTrue(signIn.isEnabled());
        username.setText("");
        assertFalse(signIn.isEnabled());
        username.setText("a@b.example");
        // The click only starts LoginService; the request itself is sent when the service is run
        // below.
        signIn.performClick();

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(LoginService.class.getName(), started.getComponent().getClassName());
        // The answer's keys are hidden too, so the sign-in is not taken as done, and (the extras' names
        // being alike) the sign-up request follows it.
        loginServer.enqueue(new MockResponse().setBody("{}"));
        // Both answers are queued before the service runs, and MockWebServer hands them out in the
        // order they were queued.
        loginServer.enqueue(new MockResponse().setBody("{}"));
        // handleIntent runs the service's work on the test thread, so the requests have been sent
        // before takeRequest.
        Robolectric.buildIntentService(LoginService.class, started).create().handleIntent();
        // Waits up to five seconds and returns null on timeout, in which case the next line fails.
        RecordedRequest request = loginServer.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        // The extras' and the form's names are hidden strings (all ""), so of the two values the
        // password, put last, is the one that arrives.
        assertTrue(request.getBody().readUtf8().contains("secret"));
    }

    @Test
    public void loginStateShowsSigningInThenTheMainScreen() {
        ElleVanActivity activity = launch();
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(activity);
        // The action string is spelled exactly as the activity listens for it; logging_in true
        // brings up the info dialog with the signing-in text.
        broadcasts.sendBroadcast(new Intent("com.ellevan.secureLOGIN_STATE").putExtra("logging_in", true));
        idle();
        DialogFragment info = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("info");
        assertTrue(contains(info.getView(), activity.getString(R.string.signing_in)));

        // is_logged_in true then replaces the container's fragment with MainFragment.
        broadcasts.sendBroadcast(new Intent("com.ellevan.secureLOGIN_STATE").putExtra("is_logged_in", true));
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MainFragment);
    }

    @Test
    public void signUpRejectsABadEmailWithTheErrorShown() {
        ElleVanActivity activity = launch();
        // New user switches the same dialog to sign-up, so its view is fetched again afterwards.
        tap(openSignIn(activity), activity.getString(R.string.new_user));
        View dialog = loginDialog(activity).getView();
        assertTrue(loginDialog(activity).isSignUp());
        ((TextView) dialog.findViewById(R.id.username)).setText("not-an-email");
        ((TextView) dialog.findViewById(R.id.password)).setText("secret");
        ((TextView) dialog.findViewById(R.id.first_name)).setText("Ann");
        Button signUp = find(dialog, Button.class);
        // The button stays disabled while the last name is empty; all four fields need text.
        assertFalse(signUp.isEnabled());
        ((TextView) dialog.findViewById(R.id.last_name)).setText("Lee");
        signUp.performClick();
        idle();

        // The bad email is caught before any service starts, and the reason is shown in the info
        // dialog instead.
        assertNull(shadowOf(app).getNextStartedService());
        DialogFragment info = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("info");
        assertTrue(contains(info.getView(), "Please enter a valid email address"));

        ((TextView) dialog.findViewById(R.id.username)).setText("ann@b.example");
        // The same button, now with a valid address, starts LoginService.
        signUp.performClick();
        assertEquals(LoginService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void forgotPasswordOpensTheResetPage() {
        ElleVanActivity activity = launch();
        tap(openSignIn(activity), activity.getString(R.string.forgot_password));

        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The browser intent carries the reset URL from the string resources as its data.
        assertEquals(activity.getString(R.string.password_reset_url), browser.getDataString());
    }

    @Test
    public void logOutFromTheDrawerStopsTheVpnClearsTheSignInAndShowsTheIntro() {
        // The signed-in flag's key is a hidden string, which reads as "".
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("", true).commit();
        ElleVanActivity activity = launch();
        assertFalse(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof IntroFragment);
        // Logout is found by its text anywhere in the window, which reaches the drawer item.
        tap(activity.getWindow().getDecorView(), activity.getString(R.string.logout));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // Confirming puts the intro back, clears the signed-in state and sends the stop action to
        // OpenVpnService.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof IntroFragment);
        assertFalse(AccountUtils.isLoggedIn(activity));
        Intent stop = shadowOf(app).getNextStartedService();
        assertEquals(OpenVpnService.class.getName(), stop.getComponent().getClassName());
        assertEquals("net.alrolin.core.ACTION_STOP", stop.getAction());
    }

    @Test
    public void invalidCredentialsAnswerSignsOutWithA401AndOtherErrorsPass() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("", true).commit();
        MockWebServer server = new MockWebServer();
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        try {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new UnauthorizedInterceptor(app)).build();
            Request request = new Request.Builder().url("http://127.0.0.1:" + server.getPort() + "/").build();
            // Both bodies come back with HTTP 200; only the one whose message is the
            // invalid-credentials text is turned into a 401.
            server.enqueue(new MockResponse().setBody("{\"result\":\"error\",\"message\":\"Server busy\"}"));
            server.enqueue(new MockResponse().setBody("{\"result\":\"error\",\"message\":\"Email or Password Invalid\"}"));

            try (Response other = client.newCall(request).execute()) {
                // A plain error passes through unchanged, and the user stays signed in.
                assertEquals(200, other.code());
                assertTrue(AccountUtils.isLoggedIn(app));
            }
            try (Response invalid = client.newCall(request).execute()) {
                assertEquals(401, invalid.code());
                // The rewritten answer has an empty body, and the signed-in state is cleared
                // during the call itself.
                assertEquals("", invalid.body().string());
                assertFalse(AccountUtils.isLoggedIn(app));
            }
        } finally {
            // Shut down in finally so the port is released even when an assertion fails.
            server.shutdown();
        }
    }

    private static ElleVanActivity launch() {
        ElleVanActivity activity = Robolectric.buildActivity(ElleVanActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Taps the intro's "Sign in" and answers the login dialog's view. */
    private static View openSignIn(ElleVanActivity activity) {
        tap(activity.findViewById(R.id.button_bar), activity.getString(R.string.intro_sign_in));
        // The view is read from the dialog fragment found after the tap has been idled.
        return loginDialog(activity).getView();
    }

    private static LoginDialogFragment loginDialog(ElleVanActivity activity) {
        // Keeps the last LoginDialogFragment in getFragments order, or null if there is none.
        LoginDialogFragment found = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LoginDialogFragment) {
                found = (LoginDialogFragment) fragment;
            }
        }
        return found;
    }

    /** A finger on the text lands on the nearest view that takes clicks. */
    private static void tap(View root, String text) {
        View view = find(root, text);
        // Walks up until a clickable view; the text must be found and sit under a clickable
        // ancestor.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }
}
