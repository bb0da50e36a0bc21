package app.about2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

import app.ui.host.ToolbarHostFragment;
import s.a.a.f;

public final class AboutFragment extends ToolbarHostFragment implements AboutUi.AboutUiListener {
    public HashMap cachedViews;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The screen is built in code by AboutUi rather than inflated from a layout.
        AboutUi ui = new AboutUi();
        f.a companion = f.f_2;
        Context context = requireContext();
        return ui.a(f.a.a(companion, context, this, false, 4));
    }

    @Override
    public void clearViewCache() {
        HashMap cache = this.cachedViews;
        // Nothing in this class assigns cachedViews, so it may be null here.
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the view is gone, so no cached view outlives it.
        this.clearViewCache();
    }
}
