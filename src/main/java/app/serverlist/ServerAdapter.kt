/*
 * Builds each list row in code rather than from a layout, and maps adapter positions to indices in
 * servers through offset, which is 1 while adsEnabled is set and 0 otherwise. Binding reads the
 * ping from PingManager at bind time, so a row shows the value that was current when it was last
 * bound. The click handlers in ServerViewHolder subtract the same offset before calling the
 * listener, so the count, view type, binding and clicks must all agree on it.
 */
package app.serverlist

import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.database.server.Server
import app.ping.PingManager
import com.ellevan.secure.BuildConfig
import com.ellevan.secure.R
import com.mopub.mobileads.MoPubView
import org.jetbrains.anko.dip
import java.util.Locale

/**
 * Rows of the server list: flag, name, last ping and a favourite star. While adsEnabled is set a
 * banner row comes first; the listener always gets positions in servers.
 */
class ServerAdapter(private val listener: Listener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface Listener {
        fun onFavoriteClick(position: Int)

        fun onItemClick(position: Int)
    }

    /**
     * Setting this list or adsEnabled makes no notify call here; RecyclerView sees the new rows
     * only after the caller notifies it.
     */
    var servers: MutableList<Server> = mutableListOf()

    var adsEnabled: Boolean = false

    /**
     * Example: with adsEnabled set and 3 servers, getItemCount is 4, position 0 is the banner and
     * position 2 binds servers[1].
     */
    private val offset: Int
        get() = if (adsEnabled) 1 else 0

    override fun getItemCount(): Int = servers.size + offset

    override fun getItemViewType(position: Int): Int = if (position < offset) TYPE_BANNER else TYPE_SERVER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        // The banner loads its ad once, when its view is created, not on each bind.
        if (viewType == TYPE_BANNER) {
            val banner = MoPubView(context)
            banner.setAdUnitId(BuildConfig.bannerAdUnitId)
            banner.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.dip(50))
            banner.loadAd()
            // A bare anonymous holder, so onBindViewHolder skips it by its type.
            return object : RecyclerView.ViewHolder(banner) {}
        }
        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        row.gravity = Gravity.CENTER_VERTICAL
        row.setBackgroundResource(R.drawable.clickable_background)
        row.setPadding(context.dip(16), context.dip(12), 0, context.dip(12))
        row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val flag = ImageView(context)
        row.addView(flag, LinearLayout.LayoutParams(context.dip(32), context.dip(24)))
        val name = TextView(context)
        name.id = R.id.title
        name.typeface = ResourcesCompat.getFont(context, R.font.regular)
        // Dark text on the list's light background.
        name.setTextColor(ResourcesCompat.getColor(context.resources, R.color.header, null))
        name.textSize = 16f
        name.setPadding(context.dip(16), 0, context.dip(8), 0)
        // Width 0 with weight 1 gives the name all space left after the flag, ping and star, which
        // keep their own sizes.
        row.addView(name, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        val ping = TextView(context)
        ping.setTextColor(ResourcesCompat.getColor(context.resources, R.color.header, null))
        ping.typeface = Typeface.MONOSPACE
        ping.textSize = 12f
        row.addView(ping, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val favorite = ImageView(context)
        favorite.id = R.id.favorite
        favorite.setImageResource(R.drawable.btn_favorite_selector)
        favorite.scaleType = ImageView.ScaleType.CENTER_INSIDE
        row.addView(favorite, LinearLayout.LayoutParams(context.dip(56), context.dip(40)))
        return ServerViewHolder(row, flag, name, ping, favorite)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Banner rows have nothing to bind.
        if (holder !is ServerViewHolder) {
            return
        }
        val server = servers[position - offset]
        val context = holder.itemView.context
        // The flag drawable is looked up by the server code in lowercase, with English rules so
        // the device locale cannot change the letters; for example, code "DE" looks for the
        // drawable "de". getIdentifier returns 0 when no such drawable exists.
        holder.flag.setImageResource(context.resources.getIdentifier(server.code.toLowerCase(Locale.ENGLISH), "drawable", context.packageName))
        holder.name.text = server.name
        // No result yet, or a failed ping (Int.MAX_VALUE), shows a dash.
        val ping = PingManager.INSTANCE.getPingResult(server.host)
        holder.ping.text = if (ping == null || ping == Int.MAX_VALUE) "-" else "$ping ms"
        holder.favorite.isActivated = server.favorite
        holder.favorite.isSelected = server.favorite
    }

    /**
     * Inner, so its click handlers read the adapter's current offset and listener.
     */
    private inner class ServerViewHolder(
        view: View,
        val flag: ImageView,
        val name: TextView,
        val ping: TextView,
        val favorite: ImageView
    ) : RecyclerView.ViewHolder(view) {
        init {
            view.setOnClickListener {
                // adapterPosition is -1 (NO_POSITION) for a row that is being removed; minus the
                // offset it stays negative, so the check drops that tap.
                val position = adapterPosition - offset
                if (position >= 0) listener.onItemClick(position)
            }
            favorite.setOnClickListener {
                val position = adapterPosition - offset
                if (position >= 0) listener.onFavoriteClick(position)
            }
        }
    }

    companion object {
        private const val TYPE_SERVER = 0
        private const val TYPE_BANNER = 1
    }
}
