package app.about2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

import app.ui.host.ToolbarHostFragment;
import org.jetbrains.anko.AnkoContext;

public final class SplashFragment extends ToolbarHostFragment implements SplashUi.SplashUiListener {
    public HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The screen is built in code by SplashUi rather than inflated from a layout.
        SplashUi ui = new SplashUi();
        AnkoContext.Companion companion = AnkoContext.Companion;
        Context context = requireContext();
        return ui.createView(companion.create(context, this, false));
    }

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        // Nothing in this class assigns viewCache, so it may be null here.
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
