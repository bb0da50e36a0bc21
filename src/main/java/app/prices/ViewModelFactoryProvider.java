/*
 * Supplies the host activity's default ViewModel factory to the lazy view model lookup, paired
 * with ViewModelStoreProvider so the view model is created and kept at activity scope. It runs
 * when the lazy value is first read, and requireActivity throws if the fragment is not attached
 * then.
 */
package app.prices;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
	@Override
	public Object invoke() {
		ComponentActivity activity = fragment.requireActivity();
		Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
		ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
		Intrinsics.checkExpressionValueIsNotNull(factory, "requireActivity().defaultViewModelProviderFactory");
		return factory;
	}

	public final Fragment fragment;

	public ViewModelFactoryProvider(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}
}
