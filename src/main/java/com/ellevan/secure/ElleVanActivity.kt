/*
 * Hosts the app's one fragment container, choosing between intro, splash and main screens, and
 * ties MoPub ads, Play billing and connection state to the activity lifecycle. When a license key
 * is present, onCreate either starts a BillingProcessor, whose initialization callback schedules
 * PostCreateRunnable, or schedules PostCreateRunnable directly when billing is unavailable.
 * PostCreateRunnable swaps the splash for MainFragment and tries to show the interstitial loaded
 * in onCreate, either at once or through InterstitialLoadListener once loading finishes. Broadcast
 * and connection-state listeners live only between onStart and onStop, and a sync flagged in
 * onCreate is enqueued on the next onResume.
 */
package com.ellevan.secure

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.findNavController
import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.TransactionDetails
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.PurchaseEvent
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.mopub.common.MoPub
import com.mopub.mobileads.MoPubConversionTracker
import com.mopub.mobileads.MoPubInterstitial
import app.subscription.SubscriptionState.INSTANCE as LicenseUtils
import com.ellevan.secure.messaging.InAppMessagingDisplay
import com.ellevan.secure.service.SyncService
import app.about2.SplashFragment
import app.infodialog.InfoDialogFragment
import app.ui.layout.MainFragment
import com.ellevan.secure.ui.main.MainViewModel
import app.intro.IntroFragment
import com.mopub.mobileads.DefaultInterstitialAdListener
import app.ping.ServerConfigClient
import app.core.ActivityHolder
import app.core.VpnActionReceiver
import app.util.AccountUtils
import com.ellevan.secure.util.executePending
import com.ellevan.secure.util.isTabletUserInterface
import com.ellevan.secure.util.openUrl
import com.ellevan.secure.util.showSafely
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.alrolin.core.OpenVpnService
import app.state.ConnectionState
import app.state.StateListener
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.frameLayout
import java.math.BigDecimal
import java.util.Currency

/**
 * As a StateListener it receives ConnectionState changes only between onStart and onStop, where it
 * is added and removed.
 */
class ElleVanActivity : AppCompatActivity(), StateListener, AnkoLogger {

    // ViewModel of this screen
    private var viewModel : MainViewModel? = null

    // Billing for product purchases
    var billingProcessor: BillingProcessor? = null
        /**
         * Only onCreate assigns it; PurchaseListener and onActivityResult read it, and it stays
         * null when there is no license key or the billing service is unavailable.
         */
        private set

    // Interstitial ad loaded at startup
    private var interstitial: MoPubInterstitial? = null

    // Set when a sync should be started on the next resume
    private var syncPending: Boolean = false

    /**
     * One instance serves both the direct call in showInterstitialIfReady and the ad's own load
     * callback.
     */
    private val interstitialListener = InterstitialLoadListener()

    /**
     * Lazy, so the same receiver object is registered in onStart and unregistered in onStop; it is
     * first built in onStart, after onCreate has run.
     */
    private val loginStateReceiver: BroadcastReceiver by lazy { VpnActionReceiver(ActivityHolder(this)) }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        viewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory).get(MainViewModel::class.java)
        MoPub.onCreate(this)
        MoPubConversionTracker(this).reportAppOpen()

        // The orientation is locked to portrait unless isTabletUserInterface returns true.
        if (! isTabletUserInterface(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // content root that hosts the screen fragments
        frameLayout {
            id = R.id.container
        }

        // The light flags are OR-ed into the current visibility so bits set elsewhere survive, and
        // the translucent flags are cleared because statusBarColor only takes effect with them
        // cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                    View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = ContextCompat.getColor(this, R.color.status_bar)
        }

        val hasLicenseKey = BuildConfig.LICENSE_KEY != null
        val billingAvailable = BillingProcessor.isIabServiceAvailable(this)
        if (hasLicenseKey && !billingAvailable) {
            LicenseUtils.isAvailable = true
        }
        // A build with a billing account sells the ad removal, so "Disable ads" may be offered.
        LicenseUtils.supported.value = hasLicenseKey

        // The bundle is null only on first creation; on recreation the fragment manager restores
        // the container's fragment, so no fragment is added, no interstitial is loaded and
        // syncPending stays false.
        if (bundle == null) {
            if (AccountUtils.isLoggedIn(this)) {
                syncPending = true
                // SplashFragment is swapped for MainFragment when PostCreateRunnable runs.
                val fragToDisplay: Fragment = if (hasLicenseKey && billingAvailable) {
                    SplashFragment()
                } else {
                    MainFragment()
                }
                replaceFragment(fragToDisplay)
                // load the interstitial ad if enabled
                if (LicenseUtils.isEnabled) {
                    // The ad unit id depends on the result of isTabletUserInterface.
                    val adId = if (isTabletUserInterface(this)) {
                        BuildConfig.INTERSTITIAL_ID_PRIMARY
                    } else {
                        BuildConfig.INTERSTITIAL_ID_FALLBACK
                    }
                    interstitial = MoPubInterstitial(this, adId).apply {
                        load()
                    }
                }
            } else {
                replaceFragment(IntroFragment())
            }
        }
        // With no license key, neither billing nor PostCreateRunnable is started, so in-app
        // messaging and the interstitial are never reached from here.
        if (hasLicenseKey) {
            if (billingAvailable) {
                billingProcessor = BillingProcessor.newBillingProcessor(this, BuildConfig.LICENSE_KEY, null,
                    PurchaseListener(this)).apply {
                    initialize()
                }
            } else {
                // Without the billing service, the post-create steps run once the activity is
                // created instead of waiting for billing setup.
                schedulePostCreate()
            }
        }
    }

    /**
     * Unbind from Google services
     */
    override fun onDestroy() {
        MoPub.onDestroy(this)
        billingProcessor?.release()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val bp = billingProcessor
        // The billing processor gets the first chance at each result; anything it does not claim,
        // or every result when it is null, goes to the default handling.
        if (bp == null || !bp.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        MoPub.onBackPressed(this)
        // The R.id.main view exists only while a navigation host is on screen; checking for it
        // first avoids findNavController throwing when there is no NavController.
        val navController = findViewById<View>(R.id.main)?.let {
            findNavController(R.id.main)
        }
        // A null controller or a false navigateUp both fall through to the default back behaviour.
        if (! (navController?.navigateUp() ?: false)) {
            super.onBackPressed()
        }
    }


    override fun onStart() {
        super.onStart()
        MoPub.onStart(this)
        ConnectionState.addListener(this)
        // register connection related broadcaster
        val broadcastManager = LocalBroadcastManager.getInstance(this)
        val filter = IntentFilter().also {
            it.addAction("com.ellevan.secureLOGIN_STATE")
            it.addAction("com.ellevan.secure.SHOW_LOADING_ACTION")
            it.addAction("com.ellevan.secure.HIDE_LOADING_ACTION")
            it.addAction("com.ellevan.secure.UNAUTHORIZED_ACTION")
        }
        broadcastManager.registerReceiver(loginStateReceiver, filter)
    }

    override fun onStop() {
        super.onStop()
        MoPub.onStop(this)
        ConnectionState.removeListener(this)
        // remove listeners
        val broadcastManager = LocalBroadcastManager.getInstance(this)
        broadcastManager.unregisterReceiver(loginStateReceiver)
    }

    override fun onPause() {
        super.onPause()
        MoPub.onPause(this)
        // The ad is destroyed and dropped on every pause, so one that was not shown before the
        // first pause is never shown later; showInterstitialIfReady then finds null and does
        // nothing.
        interstitial?.run {
            destroy()
            interstitial = null
        }
    }

    override fun onResume() {
        super.onResume()
        MoPub.onResume(this)
        // Set only when a logged-in user starts the activity fresh, and cleared here so the sync
        // is enqueued once, not on every resume.
        if (syncPending) {
            syncPending = false
            SyncService.launcher.enqueue(this)
        }
        // check Play Services once per app version
        val versionPrefName = "version_code"
        val prefs = PreferenceManager.getDefaultSharedPreferences(this)
        // The Int.MIN_VALUE default makes a fresh install differ too; the new value is stored
        // before the check, so the dialog is offered at most once per stored value even if
        // dismissed.
        if (prefs.getInt(versionPrefName, Int.MIN_VALUE) != 20011913) {
            PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putInt(versionPrefName, 20011913)
                .apply()
            GoogleApiAvailability.getInstance().run {
                val status = isGooglePlayServicesAvailable(applicationContext)
                if (status != ConnectionResult.SUCCESS &&
                    isUserResolvableError(status)) {
                    showErrorDialogFragment(this@ElleVanActivity, status, 800, null)
                }
            }
        }
    }

    override fun onRestart() {
        MoPub.onRestart(this)
        super.onRestart()
    }

    /**
     * Every other state is ignored here; the error dialog only appears if the activity is resumed.
     */
    override fun onStateChanged(state: ConnectionState) {
        if (state == ConnectionState.CUSTOM_AUTH_FAILED) {
            showError(getString(R.string.connection_error))
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_MENU -> {
                // forward the menu key to the main fragment
                supportFragmentManager.findFragmentById(R.id.container)?.run {
                    // The menu key is consumed only when MainFragment is current. Otherwise
                    // default handling applies.
                    if (this is MainFragment) {
                        openMenu()
                        return true
                    }
                }
            }
        }

        return super.onKeyDown(keyCode, event)
    }

    fun stopVpnService() {
        OpenVpnService.stop(applicationContext)
    }

    // stops the VPN and shows the intro
    fun resetSession() {
        stopVpnService()
        replaceFragment(IntroFragment())
    }

    fun showLoading(msg: String) {
        showMessageDialog(R.drawable.spinner, msg)
    }

    /**
     * Runs in GlobalScope, not tied to this activity, so the lifecycle check after the IO call
     * decides whether the result is still used; the returned Job lets a caller cancel it.
     */
    fun openPath(path: String): Job = GlobalScope.launch(Dispatchers.Main) {
        val url = withContext(Dispatchers.IO) {
            /* network operation  */
            ServerConfigClient.INSTANCE.resolveUri(this@ElleVanActivity, path)
        }
        lifecycle.run {
            if (currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                if (url != null) {
                    openUrl(this@ElleVanActivity, url.toString())
                } else {
                    InfoDialogFragment.createDialog(R.drawable.ic_error, getString(R.string.network_error))
                            .show(supportFragmentManager, "network_error")
                }
            }
        }
    }

    fun showError(msg: String) {
        showMessageDialog(R.drawable.ic_error, msg)
    }

    /**
     * While not resumed the message is dropped, not queued; the "info" tag is what
     * dismissInfoDialog looks up, so the loading spinner and error messages share one slot.
     */
    fun showMessageDialog(iconId: Int, msg: String) {
        lifecycle.run {
            if (currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                val dialog = InfoDialogFragment.createDialog(iconId, msg)
                showSafely(dialog, supportFragmentManager, "info")
            }
        }
    }

    fun dismissInfoDialog() {
        supportFragmentManager.findFragmentByTag("info")?.apply {
            if (this is DialogFragment) {
                // Allowing state loss lets hideLoading work even after the activity's state has
                // been saved.
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Both conditions must hold, so logging out stops an ad from being shown.
     */
    fun isAdEligible(): Boolean {
        return AccountUtils.isLoggedIn(applicationContext) &&
                LicenseUtils.isUsable
    }

    fun schedulePostCreate() {
        // Posting to the decor view runs the steps after the current message finishes, for example
        // after onCreate or the billing callback has returned.
        window.decorView.post(PostCreateRunnable(this))
    }

    fun showInterstitialIfReady() {
        // Traced: with no interstitial the check is null == true, false; a ready ad is shown at
        // once and the block yields false so no listener is set; a loading ad yields true, so the
        // listener is attached and shows it when loading completes.
        if (isAdEligible() &&
            interstitial?.run {
                val ready= isReady
                if (ready) {
                    interstitialListener.onInterstitialLoaded(this)
                }
                !ready
            } == true) {
            interstitial?.setInterstitialAdListener(interstitialListener)
        }
    }

    fun replaceFragment(fragment: Fragment) {
        // commit is asynchronous and does not allow state loss, so calling this after
        // onSaveInstanceState throws IllegalStateException.
        executePending(supportFragmentManager)
        supportFragmentManager.commit {
            replace(R.id.container, fragment)
        }
    }

    companion object {
        /** Ends the session: stops the VPN and shows the intro. */
        @JvmStatic
        fun logout(activity: ElleVanActivity) = activity.resetSession()

        /**
         * Closes whatever dialog holds the "info" tag, which is where showLoading put its spinner.
         */
        @JvmStatic
        fun hideLoading(activity: ElleVanActivity) = activity.dismissInfoDialog()

        /** Shows the given screen, as after a successful sign-in. */
        @JvmStatic
        fun resume(activity: ElleVanActivity, fragment: Fragment) = activity.replaceFragment(fragment)
    }

    private class PostCreateRunnable(private val activity: ElleVanActivity) : Runnable {

        override fun run() {
            activity.run {
                // skip once the activity is destroyed
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                    InAppMessagingDisplay().attachActivity(this)
                    val currentFrag = supportFragmentManager.findFragmentById(R.id.container)
                    // Only the splash is swapped, so a restored MainFragment or an IntroFragment
                    // stays in place.
                    if (currentFrag is SplashFragment) {
                        // show main view
                        replaceFragment(MainFragment())
                    }
                    showInterstitialIfReady()
                }
            }
        }
    }

    private inner class InterstitialLoadListener : DefaultInterstitialAdListener() {
        override fun onInterstitialLoaded(interstitial: MoPubInterstitial) {
            // listener is only set while the ad was not ready yet
            interstitial.setInterstitialAdListener(null)
            if (isAdEligible()) {
                // show ad
                interstitial.show()
            }
        }
    }

    private class PurchaseListener(private val activity: ElleVanActivity) : BillingProcessor.IBillingHandler {

        private fun isPurchased(bp: BillingProcessor) : Boolean {
            // True when the subscription or any listed product is owned; with an empty product
            // list only the subscription counts.
            return bp.isSubscribed(BuildConfig.SUBSCRIPTION_ID) ||
                    BuildConfig.PRODUCT_ID_LIST.any {
                bp.isPurchased(it)
            }
        }


        override fun onProductPurchased(productId: String, details: TransactionDetails?) {
            activity.billingProcessor?.let { bp ->
                LicenseUtils.isAvailable = !isPurchased(bp)
                // The event is logged only when listing details resolve; building the BigDecimal
                // from the string keeps a price of 0.99 as exactly 0.99 rather than the nearest
                // binary double.
                bp.getPurchaseListingDetails(productId)?.let { skuDetails ->
                    val event = PurchaseEvent()
                            .putItemPrice(BigDecimal(skuDetails.priceValue.toString()))
                            .putItemName(skuDetails.title)
                            .putItemId(skuDetails.productId)
                            .putCurrency(Currency.getInstance(skuDetails.currency))
                            .putSuccess(true)
                    Answers.getInstance().logPurchase(event)
                }
            }
        }

        override fun onPurchaseHistoryRestored() {
        }

        override fun onBillingError(errorCode: Int, error: Throwable?) {
        }

        override fun onBillingInitialized() {
            // Billing setup is complete here, so the post-create steps can rely on
            // billingProcessor being initialized.
            activity.schedulePostCreate()
        }
    }
}
