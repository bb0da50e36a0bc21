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
import com.ellevan.secure.ElleVanActivity.PurchaseListener;

import java.util.HashMap;
import java.util.List;

import o.o_2;
import collections.arrays.i_2;
import collections.arrays.r_2;

/**
 * A fragment showing a list of prices
 */
public final class PricesFragment extends ToolbarHostFragment implements s.a.a.i_2 {
	/**
	 * Saved-state key for the pager page; written in d() and read back in a(View, Bundle).
	 */
	private static final String DATA_CURRENT_ITEM = "currentItem";

	public ViewPager pager;
	public RecyclerView pricesList;
	public GridView currencyGrid;
	public RecyclerView currencyList;
	public TextView titleView;
	public View tooltipView;

	/**
	 * Store and factory both come from the host activity, so this view model is shared with every
	 * fragment of that activity and outlives this fragment's view.
	 */
	public final o.d_2 pricesViewModelLazy = i.a.a.a.a.a(this, r_2.a(PricesViewModel.class),
			new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));
	public static final o.z.f[] propertyDelegates;
	static {
		o.w.c.o_2 propertyRef1Impl = new o.w.c.o_2(r_2.a(PricesFragment.class),
				"pricesViewModel", "getPricesViewModel()Lcom/ellevan/secure/ui/prices/PricesViewModel;");
		r_2.a.a(propertyRef1Impl);
		o.z.f[] kPropertyArr = {propertyRef1Impl};
		propertyDelegates = kPropertyArr;
	}

	public final PricesViewModel getPricesViewModel2() {
		o.d_2 lazy = this.pricesViewModelLazy;
		o.z.f kProperty = propertyDelegates[0];
		return (PricesViewModel) lazy.getValue();
	}
	public HashMap viewCache2;

	/**
	 * Every page change is forwarded to onPageChanged with the new page index.
	 */
	public final ViewPager.m_2 pageChangeListener = new ViewPager.m_2() {
		@Override public void b(int position) {
			onPageChanged(Integer.valueOf(position));
		}
	};

	@Override
	public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A null inflater is rejected with an exception before any view is built.
		if (inflater == null) {
			i_2.a("inflater");
			throw null;
		}
		PricesFragmentUi ui = new PricesFragmentUi();
		s.a.a.f.a contextFactory = s.a.a.f.f_2;
		Context context = S0();
		i_2.a(context, "requireContext()");
		return ui.a(s.a.a.f.a.a(contextFactory, context, this, false, 4));
	}

	@Override
	public void d(Bundle outState) {
		if (outState == null) {
			i_2.a("outState");
			throw null;
		}
		ViewPager viewPager = this.pager;
		// With no pager nothing is saved, and a restore then falls back to page 2.
		if (viewPager != null) outState.putInt(DATA_CURRENT_ITEM, viewPager.getCurrentItem());
	}


	@Override
	public void a(View view, final Bundle savedInstanceState) {
		if (view == null) {
			i_2.a("view");
			throw null;
		}
		// Page 2 is the default when there is no saved state or no saved key.
		int currentItem = savedInstanceState != null? savedInstanceState.getInt(DATA_CURRENT_ITEM, 2) : 2;

		// Each view is looked up by id and kept only if it has the expected type; otherwise the
		// field stays null and that view's wiring is skipped.
		View root = W();
		View found = root != null ? root.findViewById(com.ellevan.secure.R.id.title) : null;
		titleView = found instanceof TextView ? (TextView) found : null;
		View view2 = this.titleView;
		if (view2 != null) {
			view2.setOnClickListener(new InvokeClickListener(new ToggleClickHandler(0, this)));
		}

		root = W();
		found = root != null ? root.findViewById(com.ellevan.secure.R.id.prices) : null;
		RecyclerView pricesList = found instanceof RecyclerView ? (RecyclerView) found : null;
		this.pricesList = pricesList;
		if (pricesList != null) {
			// Routes a tapped card's position to purchaseProduct2 for this fragment.
			final class PurchaseProductRef extends o.w.c.h_2 implements o.w.b.b {
				@Override
				public Object a(Object position) {
					int index = ((Number) position).intValue();
					purchaseProduct2((PricesFragment) h, index);
					return o_2.a;
				}
				PurchaseProductRef(PricesFragment fragment) {
					super(1, fragment);
				}
				@Override public final String d() { return "purchaseProduct"; }
				@Override public final o.z.d_2 e() { return r_2.a(PricesFragment.class); }
				@Override public final String f() { return "purchaseProduct(I)V"; }
			}
			ProductCardAdapter mAdapter = new ProductCardAdapter(new PurchaseProductRef(this));
			getPricesViewModel2().getProducts().a(X(), new ListObserver(0, mAdapter));
			pricesList.setAdapter(mAdapter);
		}

		root = W();
		found = root != null ? root.findViewById(com.ellevan.secure.R.id.currencies) : null;
		currencyGrid = found instanceof GridView ? (GridView) found : null;
		GridView grid = this.currencyGrid;
		if (grid != null) {
			final class CurrencyClickListener extends o.w.c.j_2<o_2> implements o.w.b.d_2<AdapterView<?>, View, Integer, Long, o_2> {
				public CurrencyClickListener() {
					super(4);
				}
				@Override
				public o_2 a(AdapterView<?> parent, View view, Integer integer, Long aLong) {
					int position = integer.intValue();
					long id = aLong.longValue();
					// The clicked position indexes CurrencyCodes.CURRENCIES, so the grid must list
					// currencies in that same order.
					String currencyCode = (String) CurrencyCodes.CURRENCIES.get(position);
					setCurrency(PricesFragment.this, currencyCode);
					return o_2.a;
				}
			}
			grid.setOnItemClickListener(new FunctionItemClickListener(new CurrencyClickListener()));

			IconAdapter adapter = new IconAdapter();
			getPricesViewModel2().getCurrency().a(X(), new TextObserver(0, adapter));
			grid.setAdapter(adapter);
		}

		root = W();
		found = root != null ? root.findViewById(com.ellevan.secure.R.id.pager) : null;
		pager = found instanceof ViewPager ? (ViewPager) found : null;
		ViewPager pager = this.pager;
		if (pager != null) {
			pager.a(pageChangeListener);
			final class PagerPurchaseRef extends o.w.c.h_2 implements o.w.b.b {
				@Override
				public Object a(Object position) {
					int index = ((Number) position).intValue();
					purchaseProduct2((PricesFragment) h, index);
					return o_2.a;
				}
				PagerPurchaseRef(PricesFragment fragment) {
					super(1, fragment);
				}
				@Override
				public final o.z.d_2 e() {
					return r_2.a(PricesFragment.class);
				}
				@Override
				public final String f() {
					return "purchaseProduct(I)V";
				}
				@Override
				public final String d() {
					return "purchaseProduct";
				}
			}
			// The pager shows the same products as the list and uses the same purchase path.
			ProductCardAdapter2 adapter2 = new ProductCardAdapter2(new PagerPurchaseRef(this));
			getPricesViewModel2().getProducts().a(X(), new ListObserver(1, adapter2));
			pager.setAdapter(adapter2);
		}

		root = W();
		found = root != null ? root.findViewById(com.ellevan.secure.R.id.currency_list) : null;
		currencyList = found instanceof RecyclerView ? (RecyclerView) found : null;
		RecyclerView listView = this.currencyList;
		if (listView != null) {
			final class CurrencyItemClickListener extends o.w.c.j_2 implements o.w.b.b {
				public CurrencyItemClickListener() {
					super(1);
				}
				@Override
				public Object a(Object position) {
					int index = ((Number) position).intValue();
					// Same index rule as the grid: row order must match CurrencyCodes.CURRENCIES.
					setCurrency(PricesFragment.this, (String) CurrencyCodes.CURRENCIES.get(index));
					return o_2.a;
				}
			}
			IconRecyclerAdapter recyclerAdapter = new IconRecyclerAdapter(new CurrencyItemClickListener());
			getPricesViewModel2().getCurrency().a(X(), new TextObserver(1, recyclerAdapter));
			listView.setAdapter(recyclerAdapter);
		}

		// Keeps the title text in step with the selected currency.
		getPricesViewModel2().getCurrency().a(X(), new TextObserver(2, this));

		root = W();
		found = root != null ? root.findViewById(com.ellevan.secure.R.id.tooltip) : null;
		// The instanceof test only fails on null, so a missing view leaves tooltipView null.
		tooltipView = found instanceof View ? found : null;
		View view3 = tooltipView;
		if (view3 != null) {
			view3.setOnClickListener(new InvokeClickListener(new ToggleClickHandler(1, this)));
		}

		// The default currency is set only when none is chosen yet, so a choice already held by
		// the shared view model is kept before prices load.
		if (!i_2.a("brandone", (Object) "brandtwo")) {
			if (getPricesViewModel2().getCurrency().a() == null) {
				getPricesViewModel2().getCurrency().b(CurrencyCodes.CURRENCIES.get(0));
			}
			getPricesViewModel2().loadPrices();
		}
	}

	public final void refreshPrices() {
		updateMainFragment();
	}

	public final void onPageChanged(Integer position) {
	}

	/**
	 * The tooltip is hidden before the new currency is stored.
	 */
	public static final void setCurrency(PricesFragment fragment, String currencyCode) {
		fragment.hideTooltip();
		fragment.getPricesViewModel2().getCurrency().a(currencyCode);
	}


	/**
	 * The title is active exactly while the tooltip is shown; this and toggleTooltip keep the two
	 * in step.
	 */
	public final void hideTooltip() {
		TextView titleView = this.titleView;
		if (titleView != null) {
			titleView.setActivated(false);
		}
		View view = this.tooltipView;
		if (view != null) {
			view.setVisibility(android.view.View.GONE);
		}
	}

	@Override
	public void t0() {
		super.t0();
		// The view cache is emptied after the superclass call.
		clearViewCache();
	}

	@Override
	public void clearViewCache() {
		HashMap hashMap = this.viewCache2;
		if (hashMap != null) {
			hashMap.clear();
		}
	}

	public static final void toggleTooltip(PricesFragment fragment) {
		View view = fragment.tooltipView;
		if (view != null) {
			// Only VISIBLE counts as shown; INVISIBLE or GONE makes the tooltip appear.
			if (view.getVisibility() == View.VISIBLE) {
				fragment.hideTooltip();
			} else {
				TextView titleView = fragment.titleView;
				if (titleView != null) {
					titleView.setActivated(true);
				}
				View view2 = fragment.tooltipView;
				if (view2 != null) {
					view2.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	public static final void purchaseProduct2(PricesFragment fragment, int position) {
		String pid;
		// No products loaded means a tap does nothing.
		List<ProductInfo> list = (List<ProductInfo>) fragment.getPricesViewModel2().getProducts().a();
		if (list != null) {
			// position must lie inside the current product list, or get throws.
			ProductInfo productInfo = list.get(position);
			pid = productInfo.pid;
			// When this check holds the purchase goes through the billing processor; otherwise the
			// website cart opens.
			if (i_2.a("brandone", (Object) "brandtwo")) {
				d.c.a.a.a.c processor = fragment.getHostActivity().getBillingProcessor();
				if (processor != null) {
					if (processor.f.a(pid)) {
						fragment.getHostActivity().showMessage("You are already subscribed");
					} else {
						Activity activity = fragment.getHostActivity();
						// Both processor.d() and a non-empty pid are required; otherwise the tap
						// is silently dropped.
						if (processor.d() && !TextUtils.isEmpty(pid)) {
							if (!TextUtils.isEmpty("subs")) {
								try {
									// For pid "p1" this gives "subs:p1", passed both to
									// processor.c and to the buy request.
									String developerId = "subs:" + pid;
									processor.c(developerId);
									Bundle buyIntentBundle = ((d.b.c.a.a.a_2.a_3) processor.b).a(3,
											processor.c_3, pid, "subs", developerId);
									// A null bundle ends the purchase without any error reported
									// to the processor.
									if (buyIntentBundle == null) {
										return;
									}
									int responseCode = buyIntentBundle.getInt("RESPONSE_CODE");
									if (responseCode == 0) {
										PendingIntent pendingIntent = (PendingIntent) buyIntentBundle
												.getParcelable("BUY_INTENT");
										// A missing activity or buy intent is reported with code
										// 103 rather than thrown.
										if (activity == null || pendingIntent == null) {
											processor.a(103, null);
											return;
										}
										// The purchase result returns to the activity under
										// request code 32459, which its result handling must
										// match.
										activity.startIntentSenderForResult(pendingIntent.getIntentSender(),
												32459, new Intent(), 0, 0, 0);
										return;
									}
									if (responseCode == 7) {
										if (!processor.a(pid) && !processor.f.a(pid)) {
											processor.e();
										}
										TransactionDetails purchaseInfo = processor.a(pid,
												processor.e);
										// A failed check stops here, so the listener is never told
										// of this purchase.
										if (!processor.a(purchaseInfo)) {
											Log.i("iabv3", "Invalid or tampered merchant id!");
											processor.a(104, null);
											return;
										}
										if (processor.g == null) {
											return;
										}
										// When the lookup in processor.e finds nothing,
										// processor.f is tried next.
										if (purchaseInfo == null) {
											purchaseInfo = processor.a(pid,
													processor.f);
										}
										// Any processor.g that is not a PurchaseListener throws
										// here and is reported with code 110 by the catch below.
										PurchaseListener listener = (PurchaseListener) processor.g;
										listener.a(pid, purchaseInfo);
										return;
									}
									processor.a(101, null);
									return;
								} catch (Exception e) {
									Log.e("iabv3", "Error in purchase", e);
									processor.a(110, e);
									return;
								}
							}
							return;
						}
						return;
					}
				} else {
					return;
				}
			} else {
				// For pid "7" this opens "/cart.php?a=add&pid=7"; a null pid becomes the text
				// "null".
				fragment.getHostActivity().openWebsite("/cart.php?a=add&pid=" + pid);
				return;
			}
		} else {
			return;
		}
	}
}
