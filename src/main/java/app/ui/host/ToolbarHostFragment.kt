/*
 * Gives subclass screens shortcuts to the host activity, the MainFragment in the container slot,
 * that fragment's custom toolbar view and its menu calls, all looked up afresh on each access.
 */
package app.ui.host

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.ellevan.secure.R
import com.ellevan.secure.ElleVanActivity
import app.ui.layout.MainFragment
import org.jetbrains.anko.AnkoLogger

open class ToolbarHostFragment : Fragment(), AnkoLogger {

    val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Throws if this fragment is detached or the container holds another fragment type, because
     * requireActivity and the cast both fail.
     */
    val mainFragment: MainFragment
        get() = requireActivity().supportFragmentManager.findFragmentById(R.id.container) as MainFragment

    /**
     * Null when MainFragment has no view yet or its layout lacks the toolbar id.
     */
    val customToolbar: View?
        get() = mainFragment.view?.findViewById(R.id.custom_toolbar)

    val hostActivity: ElleVanActivity
        get() = requireActivity() as ElleVanActivity

    fun openMenu() = mainFragment.openMenu()

    fun closeMenu() = mainFragment.closeMenu()

    /** Drops the views a screen cached by id; screens that cache views override it. */
    open fun clearViewCache() {}

    /**
     * No-op unless a subclass overrides it.
     */
    open fun clearFindViewByIdCache() {}
}
