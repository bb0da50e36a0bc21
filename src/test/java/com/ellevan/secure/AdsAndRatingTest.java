/*
 * Checks how ads and the rating prompt appear on the main activity for a signed-in user: the
 * drawer's banner and Disable-ads button while unpaid, their removal after
 * SubscriptionState.setAvailable(false), and the no-ads button taking the nav host to the prices
 * destination. A modal in-app message passed to the registered display component must show as a
 * RatingDialog whose action opens its URL. The last test checks the retry timing of the two MoPub
 * failure listeners, using subclasses whose load methods only count calls. Navigation is read from
 * the MainNavFragment's NavController.
 */
package com.ellevan.secure;

import static com.ellevan.secure.Screens.find;
import static com.ellevan.secure.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.core.MainNavFragment;
import app.ping.InterstitialReloadListener;
import app.rating.dialog.RatingDialog;
import app.subscription.SubscriptionState;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;
import d.a.a.a.dialog.BannerErrorListener;
import com.google.firebase.inappmessaging.model.ModalMessage;
import java.time.Duration;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Ads driven by SubscriptionState, "Disable ads", the no-ads button and the in-app rating prompt. */
@RunWith(RobolectricTestRunner.class)
public class AdsAndRatingTest {

    private ElleVanActivity activity;

    @Before
    public void launchSignedIn() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("", true).commit();
        // The remote-config chain the application started completes (and enables ads) first.
        idle();
        // Built after the first idle, so the activity starts with ads already enabled.
        activity = Robolectric.buildActivity(ElleVanActivity.class).setup().get();
        idle();
    }

    @Test
    public void unpaidDrawerShowsBannerAndDisableAdsWhichOpensPrices() {
        // button1 in this layout is the Disable-ads button, checked against its string resource.
        View button = activity.findViewById(android.R.id.button1);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(activity.getString(R.string.disable_ads), ((TextView) button).getText().toString());
        assertNotNull(find(activity.findViewById(R.id.menu), MoPubView.class));

        button.performClick();
        idle();
        // The tap moves the nav host to prices rather than starting another activity.
        assertEquals(R.id.prices, navHost().getNavController().getCurrentDestination().getId());
    }

    @Test
    public void paidHidesBannerAndDisableAds() {
        SubscriptionState.INSTANCE.setAvailable(false);
        // Idling lets the subscription change reach the drawer before its views are checked.
        idle();
        assertEquals(View.GONE, activity.findViewById(android.R.id.button1).getVisibility());
        assertNull(find(activity.findViewById(R.id.menu), MoPubView.class));
    }

    @Test
    public void connectScreenNoAdsButtonOpensPrices() {
        activity.findViewById(R.id.no_ads).performClick();
        idle();
        assertEquals(R.id.prices, navHost().getNavController().getCurrentDestination().getId());
    }

    @Test
    public void inAppMessageShowsRatingPromptWhoseButtonOpensTheUrl() {
        // Records the callback events so the order of impression and dismissal can be checked.
        Screens.MessageEvents callbacks = new Screens.MessageEvents();
        ModalMessage message = Screens.cardMessage("Enjoying it?", "Rate us on the store", "Rate now", "https://example.com/rate");
        // The display component is the one the app registered, which shows a RatingDialog.
        FirebaseInAppMessaging.getInstance().getMessageDisplayComponent().displayMessage(message, callbacks);
        idle();

        RatingDialog dialog = find(activity.getSupportFragmentManager(), RatingDialog.class);
        View root = dialog.getView();
        assertNotNull(find(root, "Enjoying it?"));
        assertNotNull(find(root, "Rate us on the store"));
        find(root, "Rate now").performClick();
        idle();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.com/rate", started.getDataString());
        // Tapping the action both opens the URL and closes the dialog.
        assertNull(find(activity.getSupportFragmentManager(), RatingDialog.class));
        // List equality means any extra event, such as a click, would fail this check.
        assertEquals(List.of("impression", "dismissed"), callbacks.events);
    }

    @Test
    public void failedAdsAreLoadedAgainLater() {
        // loads[0] counts interstitial loads and loads[1] banner loads; an array lets the
        // anonymous classes change them.
        int[] loads = new int[2];
        MoPubInterstitial interstitial = new MoPubInterstitial(activity, "unit") {
            @Override
            public void load() {
                loads[0]++;
            }
        };
        MoPubView banner = new MoPubView(activity) {
            @Override
            public void loadAd() {
                loads[1]++;
            }
        };
        // The dialog's banner is on screen, where its view runs what is posted to it.
        ((ViewGroup) activity.findViewById(R.id.container)).addView(banner);
        new InterstitialReloadListener().onInterstitialFailed(interstitial, MoPubErrorCode.NO_FILL);
        new BannerErrorListener(banner).onBannerFailed(banner, MoPubErrorCode.NO_FILL);
        // After three seconds only the banner has retried, so the interstitial's delay is longer
        // than three seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, loads[0]);
        assertEquals(1, loads[1]);
        // Seven more seconds, ten in all, and the interstitial has loaded once, so its delay is at
        // most ten seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals(1, loads[0]);
    }

    private MainNavFragment navHost() {
        // The nav host lives in the activity's own FragmentManager.
        return find(activity.getSupportFragmentManager(), MainNavFragment.class);
    }
}
