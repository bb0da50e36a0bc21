package app.ui.connection

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.VpnService
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import app.banner.BannerController
import app.connection.server.ConnectContract
import app.connection.server.ConnectView
import app.connection.server.SelectFastestServerCoroutine
import app.connection.server.SelectLastServerCoroutine
import app.database.server.Server
import app.database.server.ServerDatabase
import app.ping.PingManager
import app.ping.VpnProfileFactory
import app.serverlist.ServerListFragment
import app.state.ConnectionState
import app.state.StateListener
import app.subscription.SubscriptionState
import app.ui.host.ToolbarHostFragment
import com.ellevan.secure.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import net.alrolin.core.OpenVpnService
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.db.classParser
import org.jetbrains.anko.db.parseOpt
import org.jetbrains.anko.db.select

/**
 * The connect screen, shown in VpnFragment's container while the VPN is not connected. It
 * presents ConnectView, picks the server (last, fastest or from the server list), asks for VPN
 * consent and starts OpenVpnService
 * with VpnProfileFactory's profile. The chosen server is stored in prefs serverName/serverCode/
 * serverHost, which the connected screen shows and the connect button reuses.
 */
class ConnectionFragment : ToolbarHostFragment(), ConnectContract.Presenter, StateListener {

    private val connectView = ConnectView()

    private val scope = MainScope()

    /**
     * Held while the consent dialog is open.
     */
    private var pendingServer: Server? = null

    private var bannerController: BannerController? = null

    /**
     * Set by the server list when a row is tapped; connects to that server.
     */
    var server: Server? = null
        set(value) {
            field = value
            if (value != null) {
                connectServer(value)
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        connectView.createView(AnkoContext.create(requireContext(), this))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The layout keeps top room for the banner in the same case.
        if (SubscriptionState.INSTANCE.isEnabled()) {
            val controller = BannerController(view as ViewGroup, R.id.toolbar)
            SubscriptionState.usable.observe(viewLifecycleOwner, controller)
            bannerController = controller
        }
    }

    override fun onStart() {
        super.onStart()
        ConnectionState.addListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Fresh pings let "Fastest server" pick a host.
        PingManager.INSTANCE.startPinging(requireContext())
    }

    override fun onStop() {
        super.onStop()
        ConnectionState.removeListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bannerController?.destroy()
        bannerController = null
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

    /**
     * The button spins while a connection is being set up.
     */
    override fun onStateChanged(state: ConnectionState) {
        view?.post { connectView.setSpinning(state.isRunning()) }
    }

    override fun onConnectClick() {
        // A second tap while connecting cancels the attempt.
        if (ConnectionState.current.isRunning()) {
            OpenVpnService.stop(requireContext())
            return
        }
        val appContext = requireContext().applicationContext
        scope.launch { SelectLastServerCoroutine(this@ConnectionFragment, appContext, LAST_SERVER_TIMEOUT).run() }
    }

    override fun onFastestClick() {
        val appContext = requireContext().applicationContext
        scope.launch { SelectFastestServerCoroutine(this@ConnectionFragment, appContext).run() }
    }

    override fun onAllServersClick() {
        // Shown through the manager that holds this screen, where the list finds it again.
        ServerListFragment.newInstance(false).show(parentFragmentManager, null)
    }

    override fun onFavoriteClick() {
        ServerListFragment.newInstance(true).show(parentFragmentManager, null)
    }

    override fun onNavigationClick() {
        openMenu()
    }

    override fun onNoAdsClick() {
        NavHostFragment.findNavController(this).navigate(R.id.prices)
    }

    /**
     * Connects to the server stored by the last connect; without one, to the first stored server.
     * Servers may still be arriving from the start-up sync, so the lookup is repeated until
     * timeoutMillis has passed.
     */
    suspend fun awaitLastServer(context: Context, timeoutMillis: Long) {
        val host = PreferenceManager.getDefaultSharedPreferences(context).getString("serverHost", null)
        val last = withTimeoutOrNull(timeoutMillis) {
            var found = findServer(context, host)
            while (found == null) {
                delay(LOOKUP_INTERVAL)
                found = findServer(context, host)
            }
            found
        }
        if (last != null && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            connectServer(last)
        }
    }

    private suspend fun findServer(context: Context, host: String?): Server? = withContext(Dispatchers.IO) {
        ServerDatabase.getInstance(context).use {
            val query = select("Server")
            if (host != null) {
                query.whereSimple("host = ?", host)
            }
            query.limit(1).exec { parseOpt(classParser<Server>()) }
        }
    }

    /**
     * Stores the server for the connected screen, then starts the VPN once the user has allowed
     * this app to set one up.
     */
    fun connectServer(server: Server) {
        val context = requireContext()
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString("serverName", server.name)
            .putString("serverCode", server.code)
            .putString("serverHost", server.host)
            .apply()
        val consent = VpnService.prepare(context)
        if (consent == null) {
            startVpn(server)
        } else {
            pendingServer = server
            startActivityForResult(consent, REQUEST_VPN_CONSENT)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != REQUEST_VPN_CONSENT) {
            super.onActivityResult(requestCode, resultCode, data)
            return
        }
        val consented = pendingServer
        pendingServer = null
        if (resultCode == Activity.RESULT_OK && consented != null) {
            startVpn(consented)
        }
    }

    private fun startVpn(server: Server) {
        val context = requireContext()
        connectView.setSpinning(true)
        val profile = VpnProfileFactory.instance.createProfile(context, server)
        // The service keeps its current session limit.
        OpenVpnService.start(context, profile, OpenVpnService.sessionTimeoutMillis)
    }

    companion object {
        private const val REQUEST_VPN_CONSENT = 700
        private const val LAST_SERVER_TIMEOUT = 10_000L
        private const val LOOKUP_INTERVAL = 500L
    }
}
