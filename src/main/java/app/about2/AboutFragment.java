package app.about2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

import app.ui.host.ToolbarHostFragment;
import org.jetbrains.anko.AnkoContext;

public final class AboutFragment extends ToolbarHostFragment implements AboutUi.AboutUiListener {
    public HashMap cachedViews;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The screen is built in code by AboutUi rather than inflated from a layout.
        AboutUi ui = new AboutUi();
        AnkoContext.Companion companion = AnkoContext.Companion;
        Context context = requireContext();
        return ui.createView(companion.create(context, this, false));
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
