package app.ui.layout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.commitNow
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.slidingpanelayout.widget.SlidingPaneLayout
import app.core.MainNavFragment
import app.navdrawer.MainMenuFragment
import com.ellevan.secure.R
import org.jetbrains.anko.AnkoContext

/**
 * The main screen, shown once signed in: the drawer (MainMenuFragment in R.id.menu) beside the
 * screens of MainNavFragment's graph (R.id.main), in the layout AppLayoutFactory builds. The nav host
 * is the primary navigation fragment, so the drawer finds its controller.
 */
class MainFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        AppLayoutFactory().createView(AnkoContext.create(requireContext(), this))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            val navHost = MainNavFragment()
            childFragmentManager.commitNow {
                add(R.id.main, navHost)
                setPrimaryNavigationFragment(navHost)
                add(R.id.menu, MainMenuFragment())
            }
        }
        (childFragmentManager.findFragmentById(R.id.main) as NavHostFragment).navController
            .addOnDestinationChangedListener(titleListener)
    }

    // Titles the screen (R.id.title, tablets) with the destination's label, after a drawer choice or Back
    private val titleListener = NavController.OnDestinationChangedListener { _, destination, _ ->
        view?.findViewById<TextView>(R.id.title)?.text = destination.label
    }

    override fun onDestroyView() {
        (childFragmentManager.findFragmentById(R.id.main) as? NavHostFragment)?.navController
            ?.removeOnDestinationChangedListener(titleListener)
        super.onDestroyView()
    }

    /** Opens the drawer (on a tablet it is always shown). */
    fun openMenu() {
        view?.findViewById<SlidingPaneLayout>(R.id.pane)?.openPane()
    }

    /** After a drawer choice: closes the drawer. */
    fun closeMenu() {
        view?.findViewById<SlidingPaneLayout>(R.id.pane)?.closePane()
    }
}
