/*
 * Builds the screen shown while connected, entirely in code with Anko layout classes. The screen
 * is a RelativeLayout holding a toolbar, a header describing the connected server, a pattern
 * strip, a scrollable pair of traffic counters, a stop button and, when subscriptions are enabled,
 * a no-ads button. createView reads the server's name, code and host from the default shared
 * preferences. It asks the tablet, large and wide screen checks to choose visibility, padding,
 * sizes and orientation. Taps on the menu icon, stop and no-ads buttons go to the presenter taken
 * from the host's owner. The two byte-count TextViews are kept in fields so that other code can
 * update them after createView returns.
 */
package app.banner

import android.content.Context
import android.preference.PreferenceManager
import android.text.format.Formatter
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Space
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.core.util.PatternsCompat

import com.ellevan.secure.R

import app.subscription.SubscriptionState

import androidx.appcompat.widget.AppCompatTextView
import com.ellevan.secure.util.isLargeUserInterface
import com.ellevan.secure.util.isTabletUserInterface
import com.ellevan.secure.util.isWideUserInterface
import app.util.AccountUtils

import java.util.Locale

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.AnkoContextImpl
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalMargin
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko._ScrollView
import org.jetbrains.anko.appcompat.v7._Toolbar

/**
 * Implements ConnectedContract by building the view tree in createView; its only state is the two
 * counter views it stores there.
 */
class ConnectedView : ConnectedContract {
    // The received and sent traffic counters.
    lateinit var incomingView: TextView
    /**
     * Both fields are set only inside createView, so reading either before createView has run
     * throws UninitializedPropertyAccessException; a second call points them at the newly built
     * views.
     */
    lateinit var outgoingView: TextView

    /**
     * Each child is added to its parent before its layout params are set, and the RelativeLayout
     * rules refer to sibling ids (app_bar, header, pattern, stop), so those ids must stay in step
     * with the rules. Rules are resolved at layout time, so a rule may name a view that is added
     * later, as the scroll view does with stop.
     */
    override fun createView(host: AnkoContext<ConnectedContract.Presenter>): View {
        val isViewGroup = host is ViewGroup
        // The host is either a ViewGroup or an AnkoContextImpl. The context comes from whichever it is, and the
        // same test decides how root is attached at the end.
        val hostContext: Context = if (isViewGroup) (host as ViewGroup).context else (host as AnkoContextImpl<*>).ctx

        val root: _RelativeLayout = _RelativeLayout(hostContext)
        root.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The root gets a fixed id so the built tree can be found by id once it is attached.
        root.id = R.id.banner_container

        // Toolbar: menu icon, title and Reset button.
        val rootContext = root.context
        // wrapContextIfNeeded applies ToolbarTheme to the toolbar's context; the title and Reset
        // button are built from toolbarView.context, so they inherit this theme under their own
        // styles.
        val toolbarView: _Toolbar = _Toolbar(
            AnkoInternals.wrapContextIfNeeded(rootContext, R.style.ToolbarTheme)
        )
        toolbarView.id = R.id.app_bar
        toolbarView.setBackgroundResource(R.drawable.toolbar_background)
        toolbarView.setNavigationIcon(R.drawable.ic_menu_24dp)
        // Keeps 8dp between the navigation icon or action items and the toolbar's content at
        // either end.
        toolbarView.contentInsetEndWithActions = toolbarView.context.dip(8)
        toolbarView.contentInsetStartWithNavigation = toolbarView.context.dip(8)
        // The presenter is looked up from the host's owner each time the icon is tapped, and
        // onNavigationClick is called on it.
        toolbarView.setNavigationOnClickListener {
            ((host as AnkoContextImpl<*>).owner as ConnectedContract.Presenter).onNavigationClick()
        }

        // Toolbar title.
        val titleContext = toolbarView.context
        val titleView = AppCompatTextView(
            AnkoInternals.wrapContextIfNeeded(titleContext, R.style.ToolbarTitle)
        )
        titleView.id = R.id.title
        titleView.setText(R.string.connected_title)
        titleView.textColorResource = R.color.toolbar_accent
        toolbarView.addView(titleView)
        // The Toolbar.LayoutParams gravity places the title at the start edge; the Reset button
        // below uses END to sit at the opposite edge.
        titleView.layoutParams = Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START)

        // Reset button.
        val resetContext = toolbarView.context
        // The three-argument constructor with null attributes and the buttonStyle attribute
        // resolves the default button style from the themed context, so ResetButton only overrides
        // what it sets.
        val resetButton = AppCompatButton(
            AnkoInternals.wrapContextIfNeeded(resetContext, R.style.ResetButton),
            null,
            androidx.appcompat.R.attr.buttonStyle
        )
        resetButton.id = R.id.reset
        resetButton.setText(R.string.reset)
        toolbarView.addView(resetButton)
        resetButton.layoutParams = Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END)

        // impl supplies both the context for the screen-size checks and preferences and the owner
        // used as presenter below.
        val impl = host as AnkoContextImpl<*>
        // On tablets the toolbar is GONE and takes no space; the header's rule below depends on
        // this.
        toolbarView.visibility = if (isTabletUserInterface(impl.ctx)) View.GONE else View.VISIBLE
        root.addView(toolbarView)
        // Aligning to both the left and right of the parent stretches the WRAP_CONTENT toolbar
        // across the full width.
        toolbarView.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            addRule(RelativeLayout.ALIGN_PARENT_TOP)
        }

        // Name, country code and host of the connected server.
        val serverName = AccountUtils.getStringPreference(PreferenceManager.getDefaultSharedPreferences(impl.ctx), "serverName", "Unknown")
        val country = AccountUtils.getStringPreference(PreferenceManager.getDefaultSharedPreferences(impl.ctx), "serverCode", "")
        // Each preference falls back to its default when unset; the host default is "Unknown".
        val hostname = AccountUtils.getStringPreference(PreferenceManager.getDefaultSharedPreferences(impl.ctx), "serverHost", "Unknown")
        // The code is upper-cased to form a region and the country name is shown in US English,
        // for example "de" becomes "DE" and then "Germany".
        val countryName = Locale("", country.toUpperCase(Locale.ENGLISH)).getDisplayCountry(Locale.US)

        // Header: country and server name, then the host or IP address.
        val header: _LinearLayout = _LinearLayout(root.context).apply { orientation = LinearLayout.VERTICAL }
        // The pattern strip is placed BELOW this id.
        header.id = R.id.header
        header.gravity = Gravity.CENTER_HORIZONTAL

        if (!isTabletUserInterface(impl.ctx))
            // The header gets its own background colour only on non-tablet screens.
            header.backgroundColorResource = R.color.header

        val presenter = impl.owner as ConnectedContract.Presenter
        // Whether the top padding is added depends on the presenter's canShowBanner, called with
        // the header's context.
        if (presenter.canShowBanner(header.context))
            // Top padding is added only when canShowBanner allows it. isLargeUserInterface chooses between 90 and 50.
            header.topPadding = header.context.dip(if (isLargeUserInterface(impl.ctx)) 90 else 50)

        // Country and server name, under the country's flag.
        val infoContext = header.context
        val infoView = AppCompatTextView(
            AnkoInternals.wrapContextIfNeeded(infoContext, R.style.ConnectedInfo)
        )
        // The flag is the drawable named after the lower-case country code.
        val imageId = infoView.resources.getIdentifier(country.toLowerCase(Locale.ENGLISH), "drawable", impl.ctx.packageName)
        // getIdentifier returns 0 when no drawable has that name, and 0 here means no drawable, so
        // a code without a matching flag shows only text. The flag goes in the top slot, above the
        // text.
        infoView.setCompoundDrawablesWithIntrinsicBounds(0, imageId, 0, 0)
        // When the server name equals the country name, ignoring case, it is shown once; otherwise
        // both are joined, for example "Germany / Frankfurt".
        infoView.text = if (serverName.equals(countryName, true)) serverName else "$countryName / $serverName"
        // On tablets, where the toolbar is gone, the text gets 24dp of top padding; elsewhere
        // none.
        infoView.topPadding = if (isTabletUserInterface(impl.ctx)) infoView.context.dip(24) else 0
        infoView.horizontalPadding = infoView.context.dip(16)
        header.addView(infoView)

        val topSpace: Space = Space(header.context)
        header.addView(topSpace)
        // A fixed 4dp gap between the server name and the host line.
        topSpace.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, header.context.dip(4))

        // Host name or IP address.
        val hostContextThemed = header.context
        val hostView: TextView = AppCompatTextView(
            AnkoInternals.wrapContextIfNeeded(hostContextThemed, R.style.ConnectedHost)
        )
        // The host line starts GONE, so only the name and the two 4dp spacers show until something
        // changes its visibility.
        hostView.visibility = View.GONE
        hostView.gravity = Gravity.CENTER_HORIZONTAL
        hostView.text = if (PatternsCompat.IP_ADDRESS.matcher(hostname).matches())
            "IP: $hostname"
        else
            hostname
        header.addView(hostView)

        val bottomSpace: Space = Space(header.context)
        header.addView(bottomSpace)
        bottomSpace.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, header.context.dip(4))

        root.addView(header)
        // The header spans the full width and is only as tall as its contents and padding.
        header.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            alignWithParent = true
            // alignWithParent makes the header fall back to the top of root when the app bar is
            // GONE, which happens when isTabletUserInterface is true.
            addRule(RelativeLayout.BELOW, R.id.app_bar)
        }

        // Pattern strip under the header.
        val pattern: View = View(root.context)
        // The scroll view is placed BELOW this id.
        pattern.id = R.id.pattern
        pattern.setBackgroundResource(R.drawable.snake_pattern)
        // INVISIBLE, not GONE, keeps the strip's space on tablets, so the scroll view still sits a
        // fixed distance below the header.
        pattern.visibility = if (isTabletUserInterface(impl.ctx)) View.INVISIBLE else View.VISIBLE
        root.addView(pattern)
        pattern.layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            root.context.dip(20)
        ).apply {
            // This height replaces the 20 passed to the constructor. It becomes 4 when isTabletUserInterface is
            // true.
            height = root.context.dip(if (isTabletUserInterface(impl.ctx)) 4 else 20)
            // The strip sits directly under the header.
            addRule(RelativeLayout.BELOW, R.id.header)
        }

        // Traffic counters, in a scroll view between the pattern and the stop button.
        val scrollView: _ScrollView = _ScrollView(root.context)
        // Stretching the content to the scroll view's height lets the CENTER gravity below center
        // the counters vertically when they fit without scrolling.
        scrollView.isFillViewport = true

        val contentLayout: _LinearLayout = _LinearLayout(scrollView.context)
        contentLayout.gravity = Gravity.CENTER
        // Side by side on wide screens, stacked otherwise.
        contentLayout.orientation = if (isWideUserInterface(impl.ctx)) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL

        // Received: title, icon and byte count.
        val receivedLayout: _LinearLayout = _LinearLayout(contentLayout.context).apply { orientation = LinearLayout.VERTICAL }
        receivedLayout.gravity = Gravity.CENTER_HORIZONTAL

        val receivedTitleContext = receivedLayout.context
        val receivedTitle = AppCompatTextView(
            AnkoInternals.wrapContextIfNeeded(receivedTitleContext, R.style.ReceivedTitle)
        )
        receivedTitle.setText(R.string.received)
        receivedLayout.addView(receivedTitle)
        receivedTitle.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val downloadIcon: ImageView = ImageView(receivedLayout.context)
        downloadIcon.setImageResource(R.drawable.ic_download)
        receivedLayout.addView(downloadIcon)
        val downloadIconParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // verticalMargin sets both the top and bottom margins, putting 10dp between the icon and
        // the title above and the count below.
        downloadIconParams.verticalMargin = receivedLayout.context.dip(10)
        downloadIcon.layoutParams = downloadIconParams

        val receivedBytesContext = receivedLayout.context
        val receivedBytes = AppCompatTextView(
            AnkoInternals.wrapContextIfNeeded(receivedBytesContext, R.style.ReceivedBytes)
        )
        receivedBytes.id = R.id.incoming
        // The counter starts at zero bytes, formatted by the platform for the current locale, for
        // example "0 B".
        receivedBytes.text = Formatter.formatShortFileSize(receivedBytes.context, 0L)
        receivedLayout.addView(receivedBytes)
        receivedBytes.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Stored so the received count can be updated after the view is built.
        incomingView = receivedBytes

        contentLayout.addView(receivedLayout)
        receivedLayout.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Divider between the two counters.
        val divider: View = View(contentLayout.context)
        divider.backgroundResource = R.drawable.traffic_divider
        contentLayout.addView(divider)
        val dividerParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Side by side, the divider is a vertical line one pixel wide, as tall as the row minus
        // 16dp top and bottom. Stacked, it is a horizontal line one pixel high across the width
        // with 8dp above and below. These sizes are raw pixels, not dp.
        if (isWideUserInterface(impl.ctx)) {
            dividerParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            dividerParams.width = 1
            dividerParams.verticalMargin = contentLayout.context.dip(16)
        } else {
            dividerParams.height = 1
            dividerParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            dividerParams.verticalMargin = contentLayout.context.dip(8)
        }
        // Both orientations keep 48dp on the left and right of the divider.
        dividerParams.horizontalMargin = contentLayout.context.dip(48)
        divider.layoutParams = dividerParams

        // Sent: title, icon and byte count.
        val sentLayout: _LinearLayout = _LinearLayout(contentLayout.context).apply { orientation = LinearLayout.VERTICAL }
        sentLayout.gravity = Gravity.CENTER_HORIZONTAL

        val sentTitleContext = sentLayout.context
        val sentTitle = AppCompatTextView(
            AnkoInternals.wrapContextIfNeeded(sentTitleContext, R.style.SentTitle)
        )
        sentTitle.setText(R.string.sent)
        sentLayout.addView(sentTitle)
        sentTitle.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val uploadIcon: ImageView = ImageView(sentLayout.context)
        uploadIcon.setImageResource(R.drawable.ic_upload)
        sentLayout.addView(uploadIcon)
        val uploadIconParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        uploadIconParams.verticalMargin = sentLayout.context.dip(10)
        uploadIcon.layoutParams = uploadIconParams

        val sentBytesContext = sentLayout.context
        val sentBytes = AppCompatTextView(
            AnkoInternals.wrapContextIfNeeded(sentBytesContext, R.style.SentBytes)
        )
        sentBytes.id = R.id.outgoing
        sentBytes.text = Formatter.formatShortFileSize(sentBytes.context, 0L)
        sentLayout.addView(sentBytes)
        sentBytes.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Stored so the sent count can be updated after the view is built.
        outgoingView = sentBytes

        contentLayout.addView(sentLayout)
        sentLayout.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // A second divider under the stacked counters.
        if (!isWideUserInterface(impl.ctx)) {
            val bottomDivider: View = View(contentLayout.context)
            bottomDivider.backgroundResource = R.drawable.traffic_divider
            contentLayout.addView(bottomDivider)
            val bottomDividerParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
            bottomDividerParams.verticalMargin = contentLayout.context.dip(8)
            bottomDividerParams.horizontalMargin = contentLayout.context.dip(48)
            bottomDivider.layoutParams = bottomDividerParams
        }

        scrollView.addView(contentLayout)
        // ScrollView is a FrameLayout, so its single child takes FrameLayout.LayoutParams.
        contentLayout.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        root.addView(scrollView)
        // With rules to sit BELOW the pattern and ABOVE the stop button, the scroll view is
        // bounded by both, and the counters scroll if they do not fit between them.
        scrollView.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            addRule(RelativeLayout.BELOW, R.id.pattern)
            addRule(RelativeLayout.ABOVE, R.id.stop)
        }

        // Stop button at the bottom.
        val stopButton: Button = Button(root.context)
        // The scroll view's ABOVE rule refers to this id, so changing it detaches the scroll view
        // from the button.
        stopButton.id = R.id.stop
        // Tapping the stop button calls onStopClick on the host's presenter.
        stopButton.setOnClickListener {
            ((host as AnkoContextImpl<*>).owner as ConnectedContract.Presenter).onStopClick()
        }
        stopButton.setBackgroundResource(R.drawable.btn_stop_2_selector)
        root.addView(stopButton)
        val stopParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        stopParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        stopParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        // The button is centred at the bottom of the root, 16dp above the bottom edge.
        stopParams.bottomMargin = root.context.dip(16)
        stopParams.horizontalMargin = root.context.dip(16)
        stopButton.layoutParams = stopParams

        // No-ads button, when SubscriptionState is enabled.
        if (SubscriptionState.INSTANCE.isEnabled()) {
            val noAdsView: ImageView = ImageView(root.context)
            noAdsView.id = R.id.no_ads
            // Tapping the no-ads button calls onNoAdsClick.
            noAdsView.setOnClickListener {
                ((host as AnkoContextImpl<*>).owner as ConnectedContract.Presenter).onNoAdsClick()
            }
            noAdsView.setImageResource(R.drawable.btn_no_ads_selector)
            root.addView(noAdsView)
            // 54dp wide, at the right edge and centred vertically in the root; no rule ties it to
            // the other views, so it is drawn over whatever lies there.
            val noAdsParams = RelativeLayout.LayoutParams(root.context.dip(54), ViewGroup.LayoutParams.WRAP_CONTENT)
            noAdsParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            noAdsParams.addRule(RelativeLayout.CENTER_VERTICAL)
            noAdsView.layoutParams = noAdsParams
        }

        // The same isViewGroup test that chose the context decides how root is attached.
        if (isViewGroup) {
            (host as ViewGroup).addView(root)
        } else {
            // AnkoContext.addView takes layout params; null is passed here and root keeps the
            // params set on it at the start.
            host.addView(root, null)
        }

        // The root returned is the same view that has just been attached to the host.
        return root
    }
}
