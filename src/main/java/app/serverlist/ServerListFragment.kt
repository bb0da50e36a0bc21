/*
 * Shows the server list in a full-screen dialog, either every server or only favorites, depending
 * on the argument read in onCreate. The view model loads the rows, and a private observer sorts
 * them into the adapter. A second observer switches ad rows on or off, but only when subscriptions
 * are enabled. Ping broadcasts received while the fragment is resumed only redraw the list.
 * Tapping a row hands the server to a visible ConnectionFragment and closes the dialog, while the
 * favorite button flips and stores the flag in the background.
 */
package app.serverlist

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ui.connection.ConnectionFragment
import app.database.server.Server
import app.database.server.ServerDatabase
import app.ping.PingManager
import app.subscription.SubscriptionState
import com.ellevan.secure.R
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.doAsync
import androidx.core.os.bundleOf

class ServerListFragment : AppCompatDialogFragment(), ServerAdapter.Listener {

    companion object Factory {
        /**
         * The flag travels through the arguments bundle so it is still there when the fragment is
         * recreated, and onCreate reads it back.
         */
        fun newInstance(favoriteOnly: Boolean): ServerListFragment {
            return ServerListFragment().apply {
                arguments = bundleOf("favoriteOnly" to favoriteOnly)
            }
        }
    }

    private val viewModel: ServerListViewModel by viewModels()
    private val serverAdapter = ServerAdapter(this)
    
    /**
     * One observer class serves two sources: what 0 means a server list and what 1 means the ad
     * flag, and each value of t is cast to match.
     */
    private class ServerListObserver<T: Any>(
        private val what: Int,
        private val fragment: ServerListFragment
    ) : Observer<T> {
        @Suppress("UNCHECKED_CAST")
        override fun onChanged(t: T) {
            when(what) {
                0 -> {
                    val list = t as List<Server>
                    // Rows are re-sorted only when a new list arrives; ping broadcasts redraw rows
                    // but do not reorder them.
                    fragment.serverAdapter.servers = list.sortedWith(
                        PingComparator()
                    ).toMutableList()
                    fragment.serverAdapter.notifyDataSetChanged()
                    // In favorites mode the info view appears only when the list is empty, for
                    // example after the last favorite is removed and the list reloads.
                    if (fragment.favoriteOnly) {
                        (fragment.view?.findViewById<View>(R.id.info) as View).visibility =
                            if (list.isEmpty()) View.VISIBLE else View.GONE
                    }
                }
                1 -> {
                    fragment.serverAdapter.adsEnabled = t as Boolean
                    fragment.serverAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    private var favoriteOnly: Boolean = false

    /**
     * Every ping broadcast just redraws the rows so they show the latest ping data.
     */
    private val pingReceiver = object : BroadcastReceiver(), AnkoLogger {
        override fun onReceive(context: Context, intent: Intent) {
            serverAdapter.notifyDataSetChanged()
        }
    }

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // favoriteOnly is already set here because onCreate runs before onCreateView.
        val layout = ServerListLayout(serverAdapter, favoriteOnly)
        return layout.createView(AnkoContext.create(requireContext(), this))
	}
	
	override fun onFavoriteClick(position: Int) {
        val favorite = serverAdapter.servers[position]
        // The flag changes in memory first, so the row redraws at once while the database write
        // runs later.
        favorite.favorite = !favorite.favorite

        // The application context goes to the background task, so the task does not hold the
        // fragment's context.
        val applicationContext = requireContext().applicationContext
        val favoriteUpdate = FavoriteToggleAction(applicationContext, favorite)
        doAsync(task = favoriteUpdate)

        // Every row in favorites mode is a favorite, so a tap always un-favorites it and the row
        // is dropped.
        if (favoriteOnly) {
            serverAdapter.servers.removeAt(position)
        }

        serverAdapter.notifyDataSetChanged()
    }

    // Runs on the background thread started by doAsync and stores the new favorite state
    private class FavoriteToggleAction(
        private val context: Context,
        private val server: Server
    ) : Function1<Any, Unit> {
        override fun invoke(asyncContext: Any) {
            ServerDatabase.getInstance(context).use(FavoriteUpdater(server))
        }
    }

    override fun onItemClick(position: Int) {
        // if the ConnectionFragment is visible, set its server
        val fragment = parentFragmentManager.findFragmentById(R.id.container)

        if (fragment is ConnectionFragment) {
            fragment.server = serverAdapter.servers[position]
        }

        // The dialog closes even when no ConnectionFragment is showing.
        dismiss()
    }

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireNotNull(requireNotNull(dialog).window).setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // The ad flag is observed only when subscriptions are enabled, so otherwise adsEnabled
        // keeps the adapter's own value.
        if (SubscriptionState.INSTANCE.isEnabled()) {
            SubscriptionState.usable.observe(viewLifecycleOwner, ServerListObserver<Boolean>(1, this))
        }

        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        viewModel.serverList.observe(
            viewLifecycleOwner, ServerListObserver<List<Server>>(0, this))

        viewModel.loadServerList(favoriteOnly)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle or key gives false, which means every server is listed.
        favoriteOnly = arguments?.getBoolean("favoriteOnly") == true
	}
	
	override fun onResume() {
		super.onResume()
		// The receiver is registered only while the fragment is resumed, because onPause removes
		// it.
		LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
			pingReceiver,
			IntentFilter("com.ellevan.secure.PING_ACTION")
		)
		PingManager.INSTANCE.startPinging(requireContext())
	}
	
	override fun onPause() {
		super.onPause()
		LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(pingReceiver)
	}
	
	override fun getTheme(): Int = R.style.InfoDialogTheme
	
}
