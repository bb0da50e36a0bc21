/*
 * Builds the navigation drawer menu from a fixed list of entries and shows them through a
 * MenuAdapter, which reports taps back through onItemClick. Entries that are navigation
 * destinations go through the NavController, while rate, share, logout and log start intents or
 * helpers directly. A destination listener keeps the adapter's highlighted row in step with
 * navigation; it is added in onViewCreated and removed in onDestroyView. When the subscription is
 * enabled and mobile data is connected, a banner ad view is created and attached or detached as
 * SubscriptionState.usable changes.
 */
package app.navdrawer

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.net.toUri
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.common.sharePlainText
import com.ellevan.secure.BuildConfig
import app.extensions.isMobileDataConnected
import app.extensions.sureLogOut
import app.extensions.useSecondaryAdUnit
import app.logview.LogActivity
import app.navdrawer.MenuAdapter.ItemClickListener
import app.subscription.SubscriptionState
import app.ui.host.ToolbarHostFragment
import com.crashlytics.android.Crashlytics
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.mopub.mobileads.MoPubView
import com.ellevan.secure.R
import org.jetbrains.anko.AnkoContext

class MainMenuFragment : ToolbarHostFragment(), ItemClickListener {

    private val menuItems = mutableListOf(
            MenuItem(R.id.connection, R.drawable.ic_menu_main_selector, R.string.service),
            MenuItem(R.id.prices, R.drawable.ic_menu_prices_selector, R.string.prices),
            MenuItem(R.id.settings, R.drawable.ic_menu_settings_selector, R.string.settings),
            MenuItem(R.id.rate_us, R.drawable.ic_menu_star_circle_selector, R.string.rate_us, false),
            MenuItem(R.id.share, R.drawable.ic_menu_share_selector, R.string.share, false),
            MenuItem(R.id.about, R.drawable.ic_menu_about_selector, R.string.about)
    ).apply {
        // These edits run in order: share is dropped, profile goes in at index 1 right after
        // connection, and logout is appended. The result is connection, profile, prices, settings,
        // rate_us, about, logout, and onItemClick indexes this final order by position.
        removeAll { it.id == R.id.share }
        add(1, MenuItem(R.id.profile, R.drawable.ic_menu_profile_selector, R.string.my_profile))
        add(MenuItem(R.id.logout, R.drawable.ic_menu_logout_selector, R.string.logout, false))
    }

    private val menuAdapter: MenuAdapter

    init {
        // This runs after menuItems is initialised above, because the adapter is built from that
        // list.
        menuAdapter = MenuAdapter(menuItems, this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val mainMenuUi = MainMenuUi()
        return mainMenuUi.createView(AnkoContext.create(requireContext(), this))
    }

    // Highlights the menu entry of the current navigation destination
    private val navListener = NavController.OnDestinationChangedListener { _, destination, _ ->
        menuAdapter.apply {
            // The whole list is refreshed because both the old and the new highlighted rows
            // change. For example, reaching the prices destination marks the R.id.prices row.
            selectedId = destination.id
            notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        // The NavController outlives this view, so the listener must come off here. Otherwise each
        // new view would add another copy that updates a stale adapter.
        findNavController().removeOnDestinationChangedListener(navListener)
        super.onDestroyView()
        // The banner created in onViewCreated is released together with the view.
        adView?.destroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        when {
            // The cast throws if the view has no Button with id android.R.id.button1.
            BuildConfig.extraButtonConfig != null -> SubscriptionState.active.observe(
                viewLifecycleOwner,
                ButtonVisibilityObserver(this.view?.findViewById<View>(android.R.id.button1) as Button)
            )
        }
        // NavController calls a newly added listener at once with the current destination, so the
        // right row is highlighted from the start.
        findNavController().addOnDestinationChangedListener(navListener)
        view.findViewById<RecyclerView>(R.id.items)!!.adapter = menuAdapter
        if (SubscriptionState.INSTANCE.isEnabled && requireContext().isMobileDataConnected()) MoPubView(requireContext()).apply {
            setAdUnitId(
                if (requireContext().useSecondaryAdUnit()) BuildConfig.secondaryBannerAdUnitId
                else BuildConfig.bannerAdUnitId
            )
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Kept here so that onDestroyView can destroy the banner.
            adView = this
            val container = view.findViewById<ViewGroup>(R.id.banner_container)!!
            // Attaching is left to the observer, so the banner appears only while the state is
            // usable, and only for the view's lifetime.
            SubscriptionState.usable.observe(viewLifecycleOwner, AdBannerObserver(container, this))
        }
    }

    private var adView: MoPubView? = null

    class ButtonVisibilityObserver(private val button: Button) : Observer<Boolean> {
        override fun onChanged(usable: Boolean?) {
            // Null is treated like false, so the button is hidden.
            button.visibility = if (usable == true) View.VISIBLE else View.GONE
        }
    }

    class AdBannerObserver(private val container: ViewGroup, private val adView: MoPubView) : Observer<Boolean> {
        override fun onChanged(usable: Boolean?) {
            // A null value throws here.
            if (usable!!) {
                // The child check stops a repeated true value from adding the view twice or
                // loading another ad.
                if (container.indexOfChild(adView) < 0) {
                    container.addView(adView)
                    adView.loadAd()
                }
            } else container.removeView(adView)
        }
    }

    override fun onItemClick(position: Int) {
        // The position must line up with the adapter's rows, which come from menuItems.
        val item = menuItems[position]
        when (item.id) {
            R.id.logout -> requireContext().sureLogOut()
            R.id.rate_us -> {
                val uri = "market://details?id=com.ellevan.secure"
                val intent = Intent(Intent.ACTION_VIEW, uri.toUri())
                val pm = requireContext().packageManager
                // Finds the activity that handles the market link within the Play Store package.
                val info = pm.queryIntentActivities(intent, 0).find {
                    val intentPackage = it.activityInfo.applicationInfo.packageName
                    "com.android.vending" == intentPackage
                }?.activityInfo
                if (info != null) startActivity(intent.apply {
                    val packageName = info.applicationInfo.packageName
                    // Setting the component sends the intent only to that store activity.
                    component = ComponentName(packageName, info.name)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                })
                // No Google Play app to open
                else if (isAdded) view?.let {
                    Snackbar.make(it, R.string.cannot_open_google_play, Snackbar.LENGTH_SHORT).show()
                }
            }
            R.id.share -> {
                val remoteConfig = FirebaseRemoteConfig.getInstance()
                val packageName = "com.ellevan.secure"
                val url = "https://play.google.com/store/apps/details?id=$packageName"
                val subject = remoteConfig.getString("share_subject").trim()
                // A blank message becomes null, so the store URL is shared instead. The subject is
                // passed even when it is empty.
                val text = remoteConfig.getString("share_message").trim().ifEmpty { null }
                try {
                    sharePlainText(text ?: url, subject)
                } catch (e: Exception) {
                    // A share failure is logged instead of crashing the menu.
                    Crashlytics.logException(e)
                }
            }
            R.id.log -> startActivity(Intent(context, LogActivity::class.java))
            else -> {
                val controller = findNavController()
                // If the destination is already on the back stack, popping returns to it without
                // adding a new copy. For example, from settings with connection below it, tapping
                // connection pops back to connection. Otherwise it navigates to the destination.
                if (!controller.popBackStack(item.id, false)) controller.navigate(item.id)
                closeMenu()
            }
        }
    }

    fun openPricesScreen() {
        // Unlike the menu path, this always navigates, so a prices entry already on the back stack
        // is not reused.
        findNavController().navigate(R.id.prices)
        closeMenu()
    }

}
