/*
 * Robolectric tests that open the main activity, navigate its nav graph to the profile or help
 * destination, and check that page's toolbar title and that its web view has JavaScript enabled.
 * open sets a default preference, builds and sets up the activity, navigates through the nav
 * controller of MainNavFragment, and returns the destination fragment's view. title and webView
 * then read parts of that view.
 */
package d.a.a.a;

import static com.ellevan.secure.Screens.find;
import static com.ellevan.secure.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import app.core.MainNavFragment;
import com.ellevan.secure.ElleVanActivity;
import com.ellevan.secure.R;
import d.a.a.a.account.AccountFragment;
import d.a.a.a.help.HelpFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The client area ("My profile") and help pages, reached through the main graph's destinations. Their
 * address is the SSO link ServerConfigClient.resolveUri builds from hidden strings, so no page loads here.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Test
    public void myProfileShowsTheClientAreaWebPage() {
        View page = open(R.id.profile, AccountFragment.class);
        assertEquals("My profile", title(page));
        assertTrue(webView(page).getSettings().getJavaScriptEnabled());
    }

    @Test
    public void helpShowsTheTicketWebPage() {
        View page = open(R.id.help, HelpFragment.class);
        assertEquals("Help", title(page));
        assertTrue(webView(page).getSettings().getJavaScriptEnabled());
    }

    private static View open(int destination, Class<? extends Fragment> screen) {
        // commit writes synchronously, unlike apply, so the flag is stored before the activity is
        // built on the next line.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("", true).commit();
        ElleVanActivity activity = Robolectric.buildActivity(ElleVanActivity.class).setup().get();
        idle();
        NavHostFragment.findNavController(find(activity.getSupportFragmentManager(), MainNavFragment.class)).navigate(destination);
        idle();
        // requireView throws IllegalStateException if the fragment has no view yet.
        return find(activity.getSupportFragmentManager(), screen).requireView();
    }

    /**
     * Searches only the toolbar's direct children and returns the first TextView's text, or null
     * when there is none.
     */
    private static String title(View page) {
        ViewGroup toolbar = page.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof TextView) {
                return ((TextView) toolbar.getChildAt(i)).getText().toString();
            }
        }
        return null;
    }

    /**
     * Expects the page's root to be a ViewGroup whose first child is the WebView; any other layout
     * fails here with a ClassCastException.
     */
    private static WebView webView(View page) {
        return (WebView) ((ViewGroup) page).getChildAt(0);
    }
}
