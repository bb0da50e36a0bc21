/*
 * Returns the host activity's ViewModelStore for the fragment's lazy view model, so the instance
 * is held by the activity and survives view recreation. It runs on first access, which needs the
 * fragment attached, since requireActivity throws otherwise.
 */
package app.prices;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
	@Override
	public Object invoke() {
		ComponentActivity activity = fragment.requireActivity();
		Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
		ViewModelStore store = activity.getViewModelStore();
		Intrinsics.checkExpressionValueIsNotNull(store, "requireActivity().viewModelStore");
		return store;
	}

	public final Fragment fragment;

	public ViewModelStoreProvider(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}
}
