package app.prices;

import androidx.lifecycle.Observer;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * mode selects the target type: 0 for ProductCardAdapter, 1 for ProductPagerAdapter; any other
 * mode throws.
 */
final public class ListObserver<T> implements Observer {
	public final int mode;
	public final Object target;

	@Override
	public final void onChanged(Object obj) {
		switch (mode) {
			case 0: {
				List value = (List) obj;
					ProductCardAdapter productAdapter = (ProductCardAdapter) target;
					// A null list is swapped for the empty list before being stored, so the branch
					// below never sees null.
					if (value == null) value = kotlin.collections.EmptyList.INSTANCE;
					if (value != null) {
						productAdapter.products = value;
						productAdapter.notifyDataSetChanged();
					} else {
						Intrinsics.throwIllegalArgument("value");
						throw null;
					}
			}
				break;
			case 1: {
				List value = (List) obj;
				ProductPagerAdapter pagerAdapter = (ProductPagerAdapter) target;
					if (value == null) value = kotlin.collections.EmptyList.INSTANCE;
					if (value == null) {
						Intrinsics.throwIllegalArgument("value");
						throw null;
					}
					pagerAdapter.products = value;
					pagerAdapter.notifyDataSetChanged();
			}
				break;
			default:
				throw null;
		}
	}

	public ListObserver(int mode, Object target) {
		super();
		this.mode = mode;
		this.target = target;
	}
}
