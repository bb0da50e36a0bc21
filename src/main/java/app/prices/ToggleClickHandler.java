/*
 * Click callback that toggles the fragment's tooltip. Modes 0 (title) and 1 (tooltip) do the same
 * thing, any other mode throws, and the clicked view is ignored.
 */
package app.prices;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

final public class ToggleClickHandler extends Lambda implements Function1 {
	public final int mode;
	public final Object fragment;

	@Override
	public final Object invoke(Object view) {
		switch (mode) {
			case 0: {
					PricesFragment.toggleTooltip((PricesFragment)fragment);
					return Unit.INSTANCE;
			}
			case 1: {
					PricesFragment.toggleTooltip((PricesFragment)fragment);
					return Unit.INSTANCE;
			}
			default:
				throw null;
		}
	}

	public ToggleClickHandler(int mode, Object fragment) {
		super(1);
		this.mode = mode;
		this.fragment = fragment;
	}
}
