/*
 * Builds the prices screen and connects it to a PricesViewModel scoped to the host activity.
 * onCreateView builds the layout. onViewCreated then looks up each optional view by id and, for
 * each one found, attaches adapters that observe the view model's products and currency LiveData
 * for as long as the view lives. Taps come back through static helpers: a currency pick calls
 * setCurrency, which hides the tooltip and posts the new code, and a product tap calls
 * purchaseProduct. The selected pager page survives recreation through the saved-state bundle.
 */
package app.prices;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.ping.ProductInfo;
import app.ui.host.ToolbarHostFragment;

import com.anjlab.android.iab.v3.TransactionDetails;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.AnkoLogger;

/**
 * A fragment showing a list of prices
 */
public final class PricesFragment extends ToolbarHostFragment implements AnkoLogger {
	/**
	 * Saved-state key for the pager page; written in onSaveInstanceState and read back in onViewCreated.
	 */
	private static final String DATA_CURRENT_ITEM = "currentItem";

	/**
	 * Each view field is null when the built layout lacks that id or the view found has another
	 * type, and every use of these fields checks for null first.
	 */
	public ViewPager pager;
	public RecyclerView pricesList;
	public GridView currencyGrid;
	public RecyclerView currencyList;
	public TextView titleView;
	public View tooltipView;

	/**
	 * Resolved on first access through the activity's ViewModelStore and default factory, so the
	 * view model outlives this fragment's view and is shared at activity scope.
	 */
	public final kotlin.Lazy pricesViewModelLazy = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PricesViewModel.class),
			new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));
	public static final KProperty[] propertyDelegates;
	static {
		PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PricesFragment.class),
				"pricesViewModel", "getPricesViewModel()Lcom/ellevan/secure/ui/prices/PricesViewModel;");
		Reflection.property1(property);
		KProperty[] properties = {property};
		propertyDelegates = properties;
	}

	public final PricesViewModel getPricesViewModel() {
		kotlin.Lazy lazy = this.pricesViewModelLazy;
		KProperty kProperty = propertyDelegates[0];
		return (PricesViewModel) lazy.getValue();
	}
	public HashMap viewCache;

	/**
	 * Forwards each selected page index, boxed, to onPageChanged; it is added to the pager in
	 * onViewCreated.
	 */
	public final ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
		@Override public void onPageSelected(int position) {
			onPageChanged(Integer.valueOf(position));
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (inflater == null) {
			Intrinsics.throwIllegalArgument("inflater");
			throw null;
		}
		// The Anko builder creates the whole layout. Passing false stops it from being set as
		// activity content, so the returned view is attached as this fragment's view.
		PricesScreenBuilder ui = new PricesScreenBuilder();
		AnkoContext.Companion contextFactory = AnkoContext.Companion;
		Context context = requireContext();
		Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
		return ui.createView(contextFactory.create(context, this, false));
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		if (outState == null) {
			Intrinsics.throwIllegalArgument("outState");
			throw null;
		}
		ViewPager viewPager = this.pager;
		// Stored only when a pager exists; without the key, onViewCreated falls back to page 2.
		if (viewPager != null) outState.putInt(DATA_CURRENT_ITEM, viewPager.getCurrentItem());
	}


	@Override
	public void onViewCreated(View view, final Bundle savedInstanceState) {
		if (view == null) {
			Intrinsics.throwIllegalArgument("view");
			throw null;
		}
		// Page to restore is the saved value if present, else 2. For example, a fresh open shows
		// page index 2, while recreation after the user moved to page 0 reads 0.
		int currentItem = savedInstanceState != null? savedInstanceState.getInt(DATA_CURRENT_ITEM, 2) : 2;

		// Every lookup below searches the view returned from onCreateView; a missing or wrongly
		// typed view skips only its own wiring.
		View root = getView();
		View found = root != null ? root.findViewById(com.ellevan.secure.R.id.title) : null;
		titleView = found instanceof TextView ? (TextView) found : null;
		View title = this.titleView;
		if (title != null) {
			// Tapping the title toggles the tooltip together with the title's activated state.
			title.setOnClickListener(new InvokeClickListener(new ToggleClickHandler(0, this)));
		}

		root = getView();
		found = root != null ? root.findViewById(com.ellevan.secure.R.id.prices) : null;
		RecyclerView pricesList = found instanceof RecyclerView ? (RecyclerView) found : null;
		this.pricesList = pricesList;
		if (pricesList != null) {
			// Routes a tapped card's position to purchaseProduct for this fragment.
			final class PurchaseProductRef extends FunctionReference implements Function1 {
				@Override
				public Object invoke(Object position) {
					int index = ((Number) position).intValue();
					purchaseProduct((PricesFragment) receiver, index);
					return Unit.INSTANCE;
				}
				PurchaseProductRef(PricesFragment fragment) {
					super(1, fragment);
				}
				@Override public final String getName() { return "purchaseProduct"; }
				@Override public final kotlin.reflect.KDeclarationContainer getOwner() { return Reflection.getOrCreateKotlinClass(PricesFragment.class); }
				@Override public final String getSignature() { return "purchaseProduct(I)V"; }
			}
			ProductCardAdapter productAdapter = new ProductCardAdapter(new PurchaseProductRef(this));
			// Observing with the view lifecycle owner detaches the adapter when the view is
			// destroyed. ListObserver mode 0 replaces the adapter's list, turning null into an
			// empty list.
			getPricesViewModel().getProducts().observe(getViewLifecycleOwner(), new ListObserver(0, productAdapter));
			pricesList.setAdapter(productAdapter);
		}

		root = getView();
		found = root != null ? root.findViewById(com.ellevan.secure.R.id.currencies) : null;
		currencyGrid = found instanceof GridView ? (GridView) found : null;
		GridView grid = this.currencyGrid;
		if (grid != null) {
			final class CurrencyClickListener extends Lambda<Unit> implements Function4<AdapterView<?>, View, Integer, Long, Unit> {
				public CurrencyClickListener() {
					super(4);
				}
				@Override
				public Unit invoke(AdapterView<?> parent, View view, Integer boxedPosition, Long boxedId) {
					int position = boxedPosition.intValue();
					long id = boxedId.longValue();
					// The tapped grid position is used directly as an index into CURRENCIES;
					// parent, view and id are not used.
					String currencyCode = (String) CurrencyCodes.CURRENCIES.get(position);
					setCurrency(PricesFragment.this, currencyCode);
					return Unit.INSTANCE;
				}
			}
			grid.setOnItemClickListener(new FunctionItemClickListener(new CurrencyClickListener()));

			IconAdapter gridAdapter = new IconAdapter();
			// TextObserver mode 0 marks the current currency as selected in the grid adapter and
			// redraws it.
			getPricesViewModel().getCurrency().observe(getViewLifecycleOwner(), new TextObserver(0, gridAdapter));
			grid.setAdapter(gridAdapter);
		}

		root = getView();
		found = root != null ? root.findViewById(com.ellevan.secure.R.id.pager) : null;
		pager = found instanceof ViewPager ? (ViewPager) found : null;
		ViewPager pager = this.pager;
		if (pager != null) {
			pager.addOnPageChangeListener(pageChangeListener);
			final class PagerPurchaseRef extends FunctionReference implements Function1 {
				@Override
				public Object invoke(Object position) {
					int index = ((Number) position).intValue();
					purchaseProduct((PricesFragment) receiver, index);
					return Unit.INSTANCE;
				}
				PagerPurchaseRef(PricesFragment fragment) {
					super(1, fragment);
				}
				@Override
				public final kotlin.reflect.KDeclarationContainer getOwner() {
					return Reflection.getOrCreateKotlinClass(PricesFragment.class);
				}
				@Override
				public final String getSignature() {
					return "purchaseProduct(I)V";
				}
				@Override
				public final String getName() {
					return "purchaseProduct";
				}
			}
			ProductPagerAdapter pagerAdapter = new ProductPagerAdapter(new PagerPurchaseRef(this));
			// The same products LiveData also feeds this pager adapter through ListObserver mode
			// 1, so the card list and the pager show one list.
			getPricesViewModel().getProducts().observe(getViewLifecycleOwner(), new ListObserver(1, pagerAdapter));
			pager.setAdapter(pagerAdapter);
			// The products reach the adapter when the view starts, so the page is set after that.
			pager.post(() -> pager.setCurrentItem(currentItem));
		}

		root = getView();
		found = root != null ? root.findViewById(com.ellevan.secure.R.id.currency_list) : null;
		currencyList = found instanceof RecyclerView ? (RecyclerView) found : null;
		RecyclerView currencyList = this.currencyList;
		if (currencyList != null) {
			final class CurrencyItemClickListener extends Lambda implements Function1 {
				public CurrencyItemClickListener() {
					super(1);
				}
				@Override
				public Object invoke(Object position) {
					int index = ((Number) position).intValue();
					setCurrency(PricesFragment.this, (String) CurrencyCodes.CURRENCIES.get(index));
					return Unit.INSTANCE;
				}
			}
			IconRecyclerAdapter currencyListAdapter = new IconRecyclerAdapter(new CurrencyItemClickListener());
			// Mode 1 sets the selected currency on the recycler adapter and redraws it.
			getPricesViewModel().getCurrency().observe(getViewLifecycleOwner(), new TextObserver(1, currencyListAdapter));
			currencyList.setAdapter(currencyListAdapter);
		}

		// Mode 2 rewrites the title with the prices_in string formatted with the current currency
		// code.
		getPricesViewModel().getCurrency().observe(getViewLifecycleOwner(), new TextObserver(2, this));

		root = getView();
		found = root != null ? root.findViewById(com.ellevan.secure.R.id.tooltip) : null;
		tooltipView = found instanceof View ? found : null;
		View tooltip = tooltipView;
		if (tooltip != null) {
			tooltip.setOnClickListener(new InvokeClickListener(new ToggleClickHandler(1, this)));
		}

		// The two literals differ, so this block runs on each view creation. It sets the first
		// entry of CURRENCIES only when no currency is set yet, which keeps a choice already held
		// at activity scope, and then loads the products.
		if (!Intrinsics.areEqual("brandone", (Object) "brandtwo")) {
			if (getPricesViewModel().getCurrency().getValue() == null) {
				getPricesViewModel().getCurrency().setValue(CurrencyCodes.CURRENCIES.get(0));
			}
			getPricesViewModel().loadProducts();
		}
	}

	public final void onNavigationClick() {
		openMenu();
	}

	public final void onPageChanged(Integer position) {
	}

	/**
	 * postValue hands the code to the main thread to deliver later, so the selection and title
	 * observers update after this call returns rather than during it.
	 */
	public static final void setCurrency(PricesFragment fragment, String currencyCode) {
		fragment.hideTooltip();
		fragment.getPricesViewModel().getCurrency().postValue(currencyCode);
	}


	/**
	 * Both steps check for null, so this can run when the layout lacks the title or tooltip.
	 */
	public final void hideTooltip() {
		TextView titleView = this.titleView;
		if (titleView != null) {
			titleView.setActivated(false);
		}
		View tooltip = this.tooltipView;
		if (tooltip != null) {
			tooltip.setVisibility(View.GONE);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		clearViewCache();
	}

	@Override
	public void clearViewCache() {
		HashMap hashMap = this.viewCache;
		if (hashMap != null) {
			hashMap.clear();
		}
	}

	/**
	 * Visibility decides the direction: a visible tooltip is hidden through hideTooltip, otherwise
	 * the title is activated and the tooltip shown. With no tooltip view nothing changes, not even
	 * the title.
	 */
	public static final void toggleTooltip(PricesFragment fragment) {
		View tooltip = fragment.tooltipView;
		if (tooltip != null) {
			if (tooltip.getVisibility() == View.VISIBLE) {
				fragment.hideTooltip();
			} else {
				TextView titleView = fragment.titleView;
				if (titleView != null) {
					titleView.setActivated(true);
				}
				View tooltipToShow = fragment.tooltipView;
				if (tooltipToShow != null) {
					tooltipToShow.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	/**
	 * Looks the product up in the current LiveData value by the tapped position and returns
	 * without acting when no list is loaded yet. A position outside the list makes List.get throw.
	 */
	public static final void purchaseProduct(PricesFragment fragment, int position) {
		String pid;
		List<ProductInfo> list = (List<ProductInfo>) fragment.getPricesViewModel().getProducts().getValue();
		if (list != null) {
			ProductInfo productInfo = list.get(position);
			pid = productInfo.pid;
			if (Intrinsics.areEqual("brandone", (Object) "brandtwo")) {
				com.anjlab.android.iab.v3.BillingProcessor processor = fragment.getHostActivity().getBillingProcessor();
				if (processor != null) {
					if (processor.isSubscribed(pid)) {
						fragment.getHostActivity().showMessageDialog(com.ellevan.secure.R.drawable.ic_info, "You are already subscribed");
					} else {
						Activity activity = fragment.getHostActivity();
						// Payload "subs:" + pid; the result returns to the activity under request code 32459.
						processor.subscribe(activity, pid);
						return;
					}
				} else {
					return;
				}
			} else {
				// Opens the cart path through the host activity with the product id appended; for
				// example, pid 7 yields /cart.php?a=add&pid=7.
				fragment.getHostActivity().openPath("/cart.php?a=add&pid=" + pid);
				return;
			}
		} else {
			return;
		}
	}
}
