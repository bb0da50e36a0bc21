/*
 * Lists CURRENCIES in a RecyclerView, one padded ImageView per code with the drawable named after
 * the lowercased code, and marks the entry equal to selected as activated. onCreateViewHolder
 * builds each view once and attaches its click listener, and onBindViewHolder only refills the
 * image and activated state. Taps reach onItemClick as adapter positions.
 */
package app.prices

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.setPadding
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.LayoutParams
import androidx.recyclerview.widget.RecyclerView.NO_POSITION
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.prices.CurrencyCodes.CURRENCIES
import org.jetbrains.anko.dip
import java.util.Locale

class IconRecyclerAdapter(private val onItemClick: (position: Int) -> Unit) : Adapter<ViewHolder>() {

    @JvmField
    var selected: String? = null

    init {

        // Stable ids let RecyclerView match views across data changes, and getItemId supplies the
        // position as that id.
        setHasStableIds(true)
    }

    override fun getItemCount(): Int {
        return CURRENCIES.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val context = holder.itemView.context

        val item = CURRENCIES[position]

        // The cast holds because onCreateViewHolder makes every item view an ImageView.
        val view: ImageView = holder.itemView as ImageView
        view.isActivated = selected == item
        view.setImageResource(context.resources.getIdentifier(item.lowercase(Locale.ENGLISH), "drawable", context.packageName))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val context: Context = parent.context

        val view = ImageView(context)

        view.setPadding(view.context.dip(18))

        val layoutWidth = view.context.dip(100)
        val layoutHeight = view.context.dip(82)

        view.layoutParams = LayoutParams(layoutWidth, layoutHeight)

        return object : ViewHolder(view) {

            init {

                itemView.setOnClickListener(FunctionClickListener {

                    // The position is read at click time rather than captured at creation, because
                    // the holder is rebound to other rows. NO_POSITION, during pending layout
                    // changes, is ignored.
                    val index = this.adapterPosition

                    if (index != NO_POSITION) {

                        onItemClick.invoke(index)
                    }
                })
            }
        }
    }
}
