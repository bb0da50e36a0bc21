/*
 * Opens the Prices screen in the signed-in main activity before each test. The setup signs in with
 * signInPastPlayCheck, launches, and navigates the MainNavFragment's controller to R.id.prices. It
 * then writes product groups into the view model's LiveData instead of letting a load fill them.
 * The tests then click the title, grid, cards, the tablet pager and strip, and the order button.
 * They call idle after each step that posts work, so the views show the change before they are
 * read.
 */
package app.prices;

import static com.ellevan.secure.Screens.find;
import static com.ellevan.secure.Screens.idle;
import static com.ellevan.secure.Screens.signInPastPlayCheck;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.core.MainNavFragment;
import app.ping.ProductInfo;
import com.ellevan.secure.ElleVanActivity;
import com.ellevan.secure.R;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The Prices screen, reached the way the drawer's "Prices" reaches it: the main graph's R.id.prices. */
@RunWith(RobolectricTestRunner.class)
public class PricesFragmentTest {

    private ActivityController<ElleVanActivity> controller;
    private ElleVanActivity activity;
    private PricesFragment fragment;

    @Before
    public void openPrices() throws Exception {
        signInPastPlayCheck(RuntimeEnvironment.getApplication());
        controller = Robolectric.buildActivity(ElleVanActivity.class).setup();
        activity = controller.get();
        idle();
        // The MainNavFragment must already be attached after the first idle; its nav controller
        // performs the navigation.
        NavHostFragment.findNavController(find(activity.getSupportFragmentManager(), MainNavFragment.class)).navigate(R.id.prices);
        idle();
        fragment = find(activity.getSupportFragmentManager(), PricesFragment.class);
        // What the load sets when the server answers: the products of each currency.
        Map<String, List<ProductInfo>> groups = new HashMap<>();
        // USD has two products, the first with a two-line description, and CAD has one. Card
        // counts and titles therefore tell the currencies apart.
        groups.put("USD", Arrays.asList(product("1", "Monthly", "Fast\nSecure"), product("2", "Annually", "Fast")));
        groups.put("CAD", Arrays.asList(product("7", "Mensuel", "Rapide")));
        // The field is reached by reflection. setValue, unlike postValue, delivers the groups at
        // once to active observers, and the idle below lets the views rebuild.
        Field field = PricesViewModel.class.getDeclaredField("productsByGroup");
        field.setAccessible(true);
        ((MutableLiveData) field.get(fragment.getPricesViewModel())).setValue(groups);
        idle();
    }

    @Test
    public void showsTheCardsOfTheChosenCurrencyAndTheTitleChoosesAnother() {
        TextView title = fragment.requireView().findViewById(R.id.title);
        // USD is the currency expected on first display.
        assertEquals("Prices in USD", title.getText().toString());
        assertEquals(2, cards().getChildCount());
        assertEquals("Monthly", text(cards().getChildAt(0), R.id.title));

        // Tapping the title opens the tooltip that holds the currency grid.
        title.performClick();
        View tooltip = fragment.requireView().findViewById(R.id.tooltip);
        assertEquals(View.VISIBLE, tooltip.getVisibility());
        GridView currencies = fragment.requireView().findViewById(R.id.currencies);
        // Grid position 1 is expected to be CAD. Choosing it must hide the tooltip, retitle the
        // screen and swap the cards.
        currencies.performItemClick(currencies.getChildAt(1), 1, 1);
        idle();

        assertEquals(View.GONE, tooltip.getVisibility());
        assertEquals("Prices in CAD", title.getText().toString());
        assertEquals(1, cards().getChildCount());
        assertEquals("Mensuel", text(cards().getChildAt(0), R.id.title));
    }

    @Test
    public void aCardTapExpandsItsDetailsAndASecondTapCollapsesThem() {
        // The click goes to the card's background view, not to the card root.
        cards().getChildAt(0).findViewById(R.id.background).performClick();
        idle();
        View card = cards().getChildAt(0);
        assertEquals(View.VISIBLE, card.findViewById(R.id.expanded_layout).getVisibility());
        // The first product's description "Fast\nSecure" has two lines, giving two child views.
        assertEquals(2, ((ViewGroup) card.findViewById(R.id.description)).getChildCount());
        // Only the tapped card expands; the second card stays collapsed.
        assertEquals(View.GONE, cards().getChildAt(1).findViewById(R.id.expanded_layout).getVisibility());

        card.findViewById(R.id.background).performClick();
        idle();
        assertEquals(View.GONE, cards().getChildAt(0).findViewById(R.id.expanded_layout).getVisibility());
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void onTabletsThePagerShowsTheCardsAndTheStripChoosesAnotherCurrency() {
        ViewPager pager = fragment.requireView().findViewById(R.id.pager);
        // The pager's count follows the chosen currency: two USD products now, and one CAD product
        // after the strip is tapped.
        assertEquals(2, pager.getAdapter().getCount());
        RecyclerView strip = fragment.requireView().findViewById(R.id.currency_list);
        strip.getChildAt(1).performClick();
        idle();
        assertEquals(1, pager.getAdapter().getCount());
        // The chosen entry in the strip is marked activated.
        assertTrue(strip.getChildAt(1).isActivated());
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void onTabletsThePagerKeepsItsPageWhenTheScreenIsRecreated() {
        ((ViewPager) fragment.requireView().findViewById(R.id.pager)).setCurrentItem(1);
        // recreate replaces the activity, so the fragment and its views are looked up again
        // through the controller's new activity.
        controller.recreate();
        idle();
        fragment = find(controller.get().getSupportFragmentManager(), PricesFragment.class);
        assertEquals(1, ((ViewPager) fragment.requireView().findViewById(R.id.pager)).getCurrentItem());
    }

    /**
     * openPath asks ServerConfigClient.resolveUri for the site's SSO link, whose keys are hidden strings: the
     * order reaches that call and stops there (the failure ends on the main thread, where it is caught here).
     */
    @Test
    public void orderNowOpensTheCartThroughTheSiteLink() throws Exception {
        List<Throwable> failures = new ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        // The failure would otherwise surface through this thread's uncaught handler. The
        // temporary handler records it, and finally restores the old handler so it stays in place
        // for what runs after.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> failures.add(e));
        try {
            // Card 1 is the "Annually" product, pid 2.
            cards().getChildAt(1).findViewById(R.id.order_now).performClick();
            // Polls at most 50 times, idling and then sleeping 100 ms each time, so it waits about
            // five seconds of real time at most.
            for (int i = 0; i < 50 && !reached(failures, "ServerConfigClient.resolveUri"); i++) {
                idle();
                Thread.sleep(100);
            }
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        assertTrue(reached(failures, "ServerConfigClient.resolveUri"));
        // Matching is by substring, so any nested class of the activity whose name contains this
        // text counts as openPath's code.
        assertTrue(reached(failures, "ElleVanActivity$openPath"));
    }

    private static boolean reached(List<Throwable> failures, String method) {
        for (Throwable failure : failures) {
            for (StackTraceElement frame : failure.getStackTrace()) {
                // Joins class and method name and tests for a substring, so part of a name is
                // enough to match.
                if ((frame.getClassName() + "." + frame.getMethodName()).contains(method)) {
                    return true;
                }
            }
        }
        return false;
    }

    private RecyclerView cards() {
        return fragment.requireView().findViewById(R.id.prices);
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    private static ProductInfo product(String pid, String title, String description) {
        // Only pid, title and description vary, so the cards differ in those fields alone.
        return new ProductInfo(pid, title, "per month", "billed monthly", description, "9.99", "$", "");
    }
}
