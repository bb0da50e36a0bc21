/*
 * Pushes each new currency code into one of three targets chosen by mode: 0 sets the selected code
 * on an IconAdapter, 1 on an IconRecyclerAdapter, and 2 writes the formatted prices_in title on a
 * PricesFragment. The target must match the mode or the cast fails, and any other mode throws.
 */
package app.prices;

import android.widget.TextView;

import com.ellevan.secure.R;

import androidx.lifecycle.Observer;

final public class TextObserver<T> implements Observer {
	public final int mode;
	public final Object target;

	@Override
	public final void onChanged(Object value) {
		switch (mode) {
			case 0: {
				String newCurrency = (String) value;
				IconAdapter adapter = (IconAdapter) target;
					adapter.selected = newCurrency;
					adapter.notifyDataSetChanged();
			} break;
			case 1: {
				String newCurrency = (String) value;
					IconRecyclerAdapter adapter = (IconRecyclerAdapter) target;
					adapter.selected = newCurrency;
					adapter.notifyDataSetChanged();
			} break;
			case 2: {
				String newCurrency = (String) value;
				PricesFragment fragment = (PricesFragment) target;
					final TextView title = fragment.titleView;
					if (title != null) {
						// Skipped when the fragment has no title view.
						title.setText(fragment.getString(R.string.prices_in, new Object[]{newCurrency}));
					}
			} break;
			default:
				throw null;
		}
	}

	public TextObserver(int mode, Object target) {
		super();
		this.mode = mode;
		this.target = target;
	}
}
