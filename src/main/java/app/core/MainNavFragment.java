/*
 * Builds the main navigation graph in code rather than from XML, then installs it on this host's
 * controller. The graph has six fragment screens, and connection is the start screen. Each screen
 * is registered the same way: fetch the provider's fragment navigator, wrap the screen's class as
 * a Kotlin class, give the destination a label from a string resource, and add it to the builder.
 * The graph is built and set only once all destinations are added. When the view is destroyed, a
 * view cache is emptied if one exists.
 */
package app.core;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestinationBuilder;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.Navigator;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder;
import androidx.navigation.fragment.NavHostFragment;

import com.ellevan.secure.R;
import app.about.AboutFragment;
import app.vpn.status.VpnFragment;
import d.a.a.a.help.HelpFragment;
import app.prices.PricesFragment;
import d.a.a.a.account.AccountFragment;
import app.ui.settings.SettingsFragment;

import java.util.HashMap;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class MainNavFragment extends NavHostFragment {
    /**
     * Nothing in this class fills this map, so it can still be null when clearViews runs.
     */
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Both getNavController calls return this host's controller; the first sets the graph and
        // the second supplies its navigators.
        NavController navController = getNavController();
        NavController providerController = getNavController();
        NavigatorProvider navigatorProvider = providerController.getNavigatorProvider();
        // The graph's id is R.id.main and its start destination is R.id.connection, which must
        // stay among the destinations added below because it is the screen shown first.
        NavGraphBuilder builder = new NavGraphBuilder(navigatorProvider, R.id.main, R.id.connection);

        // Each destination is built against the provider's FragmentNavigator, which swaps
        // fragments inside this host; the cast relies on that registered navigator being a
        // FragmentNavigator.
        Navigator connectionNavigator = builder.getProvider().getNavigator(FragmentNavigator.class);
        FragmentNavigator connectionFragmentNavigator = (FragmentNavigator) connectionNavigator;
        // The destination builder takes a Kotlin class, so the Java class is converted through
        // Reflection.
        KClass connectionClass = Reflection.getOrCreateKotlinClass(VpnFragment.class);
        NavDestinationBuilder connection = new FragmentNavigatorDestinationBuilder(connectionFragmentNavigator, R.id.connection, connectionClass);
        // getString resolves the label once, when onCreate runs, so the label stays in the
        // language active at that moment.
        connection.setLabel(getString(R.string.service));
        builder.destination(connection);

        // The profile destination repeats the connection steps, with its own id, class and label.
        Navigator profileNavigator = builder.getProvider().getNavigator(FragmentNavigator.class);
        FragmentNavigator profileFragmentNavigator = (FragmentNavigator) profileNavigator;
        KClass profileClass = Reflection.getOrCreateKotlinClass(AccountFragment.class);
        NavDestinationBuilder profile = new FragmentNavigatorDestinationBuilder(profileFragmentNavigator, R.id.profile, profileClass);
        profile.setLabel(getString(R.string.my_profile));
        builder.destination(profile);

        // The prices destination uses the same pattern.
        Navigator pricesNavigator = builder.getProvider().getNavigator(FragmentNavigator.class);
        FragmentNavigator pricesFragmentNavigator = (FragmentNavigator) pricesNavigator;
        KClass pricesClass = Reflection.getOrCreateKotlinClass(PricesFragment.class);
        NavDestinationBuilder prices = new FragmentNavigatorDestinationBuilder(pricesFragmentNavigator, R.id.prices, pricesClass);
        prices.setLabel(getString(R.string.prices));
        builder.destination(prices);

        // The settings destination uses the same pattern.
        Navigator settingsNavigator = builder.getProvider().getNavigator(FragmentNavigator.class);
        FragmentNavigator settingsFragmentNavigator = (FragmentNavigator) settingsNavigator;
        KClass settingsClass = Reflection.getOrCreateKotlinClass(SettingsFragment.class);
        NavDestinationBuilder settings = new FragmentNavigatorDestinationBuilder(settingsFragmentNavigator, R.id.settings, settingsClass);
        settings.setLabel(getString(R.string.settings));
        builder.destination(settings);

        // The help destination uses the same pattern.
        Navigator helpNavigator = builder.getProvider().getNavigator(FragmentNavigator.class);
        FragmentNavigator helpFragmentNavigator = (FragmentNavigator) helpNavigator;
        KClass helpClass = Reflection.getOrCreateKotlinClass(HelpFragment.class);
        NavDestinationBuilder help = new FragmentNavigatorDestinationBuilder(helpFragmentNavigator, R.id.help, helpClass);
        help.setLabel(getString(R.string.help));
        builder.destination(help);

        Navigator aboutNavigator = builder.getProvider().getNavigator(FragmentNavigator.class);
        FragmentNavigator aboutFragmentNavigator = (FragmentNavigator) aboutNavigator;
        // R.id.about opens the About screen.
        KClass aboutClass = Reflection.getOrCreateKotlinClass(AboutFragment.class);
        NavDestinationBuilder about = new FragmentNavigatorDestinationBuilder(aboutFragmentNavigator, R.id.about, aboutClass);
        about.setLabel(getString(R.string.about));
        builder.destination(about);

        // This runs only after every destination is added, because build() takes a snapshot of the
        // builder; null means the start destination gets no arguments.
        navController.setGraph(builder.build(), null);
    }

    @Override
    public void onDestroyView() {
        // The superclass tears the view down first, and then cached view references are dropped.
        super.onDestroyView();
        clearViews();
    }

    /**
     * This does nothing when the cache map was never created.
     */
    public void clearViews() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }
}
