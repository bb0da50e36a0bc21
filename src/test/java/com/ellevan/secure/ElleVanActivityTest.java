/*
 * Checks the main activity's first screens under Robolectric: a signed-out launch shows the
 * three-page intro with its sign-in button, a swipe moves the pager and changes the dots, and
 * local broadcasts show and hide the info dialog. A signed-in launch with billing registered shows
 * a splash until the main screen takes its place. Each test starts from the activity built in
 * launch, and the broadcast helper sends through LocalBroadcastManager and then idles, so the
 * receiver's work has run before the assertions.
 */
package com.ellevan.secure;

import static com.ellevan.secure.Screens.contains;
import static com.ellevan.secure.Screens.idle;
import static com.ellevan.secure.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;
import app.intro.IntroFragment;
import app.ui.layout.MainFragment;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ElleVanActivityTest {

    private ElleVanActivity activity;

    @Before
    public void launch() {
        // Built with no sign-in stored, so the intro is the first screen.
        activity = Robolectric.buildActivity(ElleVanActivity.class).setup().get();
        idle();
    }

    @Test
    public void signedOutLaunchShowsTheIntro() {
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof IntroFragment);
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertTrue(contains(activity.findViewById(R.id.button_bar), activity.getString(R.string.intro_sign_in)));
    }

    @Test
    public void swipeMovesThePagerAndItsDots() {
        ViewPager pager = activity.findViewById(R.id.pager);
        // A single swipe moves from page 0 to page 1.
        StartApp.swipe(pager, false);
        idle();

        assertEquals(1, pager.getCurrentItem());
        // Child 1 of the pager holds the dots; after the move the first dot shows dot_empty and
        // the second dot_2.
        ViewGroup dots = (ViewGroup) pager.getChildAt(1);
        assertEquals(R.drawable.dot_empty, shadowOf(dots.getChildAt(0).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.dot_2, shadowOf(dots.getChildAt(1).getBackground()).getCreatedFromResId());
    }

    @Test
    public void loadingBroadcastShowsTheLoadingDialogAndHideRemovesIt() {
        // Show and hide both use the info tag, so one lookup finds the dialog and then its
        // absence.
        broadcast(new Intent("com.ellevan.secure.SHOW_LOADING_ACTION"));
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("info");
        assertTrue(contains(dialog.getView(), activity.getString(R.string.loading)));

        broadcast(new Intent("com.ellevan.secure.HIDE_LOADING_ACTION"));
        // Hide removes the fragment outright, so the tag no longer resolves.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("info"));
    }

    @Test
    public void loginErrorBroadcastShowsItsMessage() {
        // A LOGIN_STATE broadcast that carries only a message shows that text in the info dialog.
        broadcast(new Intent("com.ellevan.secureLOGIN_STATE").putExtra("message", "Wrong password"));
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("info");
        assertTrue(contains(dialog.getView(), "Wrong password"));
    }

    @Test
    public void signedInWithPlayBillingShowsTheSplashUntilBillingIsInitialized() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("", true).commit();
        // Registered before the second activity is built so that its launch sees billing.
        Screens.registerPlayBilling(RuntimeEnvironment.getApplication());
        // The controller stops before visible, so the window is not shown yet and the splash is
        // still there for the first check.
        ActivityController<ElleVanActivity> launch = Robolectric.buildActivity(ElleVanActivity.class)
                .create().start().postCreate(null).resume();
        ElleVanActivity started = launch.get();
        assertTrue(screen(started) instanceof app.about2.SplashFragment);

        // Once the window shows, the billing history loads in the background, then the main screen takes the splash's place.
        launch.visible();
        waitFor(() -> screen(started) instanceof MainFragment);
    }

    private static Fragment screen(ElleVanActivity activity) {
        // The fragment now in the container is whichever screen is showing.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private void broadcast(Intent intent) {
        // Delivered to the receivers the activity registered, then idled so their work has run.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        idle();
    }
}
