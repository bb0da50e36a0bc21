/*
 * Builds the settings screen as an Anko view tree: a scrollable list with a category title and a
 * radio group of the available DefaultConfigLookup values, under a toolbar with a shadow strip.
 * The owner given as AnkoContext<Listener> supplies the initially checked protocol and receives
 * navigation clicks and protocol choices. Each radio button carries its protocol as a tag, which
 * the group's change listener reads back. On tablet layouts the toolbar and shadow are hidden and
 * the list moves to the top.
 */
package app.ui.settings

import android.graphics.drawable.InsetDrawable
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.ellevan.secure.R
import app.ping.DefaultConfigLookup
import com.ellevan.secure.util.isLargeUserInterface
import com.ellevan.secure.util.isTabletUserInterface

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.alignParentLeft
import org.jetbrains.anko.alignParentRight
import org.jetbrains.anko.alignParentTop
import org.jetbrains.anko.appcompat.v7.toolbar
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.below
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.radioGroup
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 * User interface for the settings screen.
 */
class SettingsUi : AnkoComponent<SettingsUi.Listener> {

    /**
     * Implemented by the screen's owner; selectedProtocol is read once, when the view is built, to
     * check the matching button.
     */
    interface Listener {
        fun onNavigationClick()
        fun onProtocolSelected(protocol: DefaultConfigLookup)
        val selectedProtocol: DefaultConfigLookup
    }

    override fun createView(ui: AnkoContext<Listener>): View = with(ui) {
        relativeLayout {
            layoutParams = RelativeLayout.LayoutParams(matchParent, matchParent)

            scrollView {
                // Large is tested before tablet, so a device matching both gets 108dp, and phones
                // get no padding.
                padding = when {
                    isLargeUserInterface(ui.ctx) -> dip(108)
                    isTabletUserInterface(ui.ctx) -> dip(32)
                    else -> 0
                }

                verticalLayout {
                    showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE or LinearLayout.SHOW_DIVIDER_END

                    // Dividers are inset 12dp on each side; if the drawable can't be loaded,
                    // divider is null and the list shows no dividers.
                    val divider = ContextCompat.getDrawable(ui.ctx, R.drawable.settings_divider)
                        ?.let { drawable ->
                            InsetDrawable(drawable, dip(12), 0, dip(12), 0)
                        }
                    dividerDrawable = divider

                    ankoView({ AppCompatTextView(it) }, R.style.SettingsCategoryTitle) {
                        setText(R.string.choose_vpn_protocol)

                        minimumHeight = dip(60)
                        gravity = Gravity.CENTER_VERTICAL
                    }

                    radioGroup {
                        padding = dip(12)

                        showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                        dividerDrawable = ContextCompat.getDrawable(ui.ctx, R.drawable.settings_divider)

                        // Only protocols whose isAvailable() returns true get a button, in the
                        // order values() returns them.
                        for (protocol in DefaultConfigLookup.values()) {
                            if (protocol.isAvailable()) {
                                ankoView({ AppCompatRadioButton(it, null) }, R.style.SettingsRadioButton) {

                                    // The view id is the protocol's id, so ids must differ between
                                    // protocols for check() and findViewById to reach the right
                                    // button.
                                    id = protocol.id
                                    setText(protocol.label)
                                    minimumHeight = dip(60)
                                    // The listener maps checkedId back to a DefaultConfigLookup through this
                                    // tag.
                                    tag = protocol

                                    // Removes the radio circle, leaving the text and its color
                                    // state list to show which option is checked.
                                    buttonDrawable = null

                                    setTextColor(AppCompatResources.getColorStateList(ui.ctx, R.color.radio_button_text))
                                }.lparams(matchParent, wrapContent)
                            }
                        }

                        // Fires for user taps and for programmatic check() calls; it finds the
                        // checked button by id and passes its tagged protocol to the owner.
                        setOnCheckedChangeListener { group, checkedId ->
                            val button: View = requireNotNull(group).findViewById<View>(checkedId)!!
                            ui.owner.onProtocolSelected(
                                button.tag as DefaultConfigLookup
                            )
                        }

                        // Runs after the listener is attached, so building the view also reports
                        // the current selection to onProtocolSelected.
                        check(ui.owner.selectedProtocol.id)
                    }
                }.lparams(matchParent, wrapContent)
            }.lparams(wrapContent, wrapContent) {
                alignParentLeft()
                alignParentRight()
                alignParentBottom()
                // If the toolbar is GONE, as on tablets, the list aligns to the parent's top
                // instead of below the toolbar.
                alignWithParent = true
                below(R.id.toolbar)
            }

            // Added after the scroll view so it draws above it; below(R.id.toolbar) resolves by id
            // at layout time, so this later declaration still works.
            val toolbarView = toolbar {
                id = R.id.toolbar
                backgroundResource = R.drawable.toolbar_background
                setNavigationIcon(R.drawable.ic_menu_24dp)
                setNavigationOnClickListener {
                    ui.owner.onNavigationClick()
                }

                ankoView({ AppCompatTextView(it) }, R.style.ToolbarTitle) {
                    setText(R.string.settings)
                }

                visibility = if (isTabletUserInterface(ui.ctx)) View.GONE else View.VISIBLE
            }.lparams(wrapContent, wrapContent) {
                alignParentLeft()
                alignParentRight()
                alignParentTop()
            }

            // A 3dp shadow strip under the toolbar, hidden together with it on tablets.
            view {
                setBackgroundResource(R.drawable.toolbar_shadow)
                visibility = if (isTabletUserInterface(ui.ctx)) View.GONE else View.VISIBLE
            }.lparams(matchParent, dip(3)) {
                below(toolbarView)
            }
        }
    }
}
