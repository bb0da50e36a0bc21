/*
 * Feeds an AbsListView one padded ImageView per CURRENCIES entry, shows the drawable named after
 * each lowercased code, and activates the entry equal to selected.
 */
package app.prices

import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.ImageView
import androidx.core.view.setPadding
import app.prices.CurrencyCodes.CURRENCIES
import org.jetbrains.anko.dip
import java.util.Locale

class IconAdapter : BaseAdapter() {

    /**
     * Code to highlight. It is read only while binding, so visible views change only after the
     * adapter is notified.
     */
    @JvmField
    var selected: String? = null

    override fun getCount(): Int {
        return CURRENCIES.size
    }

    override fun getItem(position: Int): String {
        return CURRENCIES[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        val context = parent.context

        val item = getItem(position)

        // Padding and size are set only on newly built views, while the tag is refreshed on every
        // bind so a recycled view names its current code.
        val imageView: ImageView = convertView as ImageView? ?: ImageView(context).apply {
            setPadding(context.dip(19))
            layoutParams = AbsListView.LayoutParams(
                context.dip(100),
                context.dip(82)
            )
        }; imageView.tag = item

        imageView.isActivated = selected == item
        // Locale.ENGLISH keeps lowercasing independent of the device locale, so "EUR" always looks
        // up the drawable "eur".
        imageView.setImageResource(context.resources.getIdentifier(item.lowercase(Locale.ENGLISH), "drawable", context.packageName))

        return imageView
    }
}
