/*
 * Supplies the about screen's view for a toolbar-hosted fragment. onCreateView builds the tree
 * through the shared AboutScreenLayout instance, with this fragment as owner. The fragment also
 * implements the layout's NavigationListener, and onNavigate opens the menu. onDestroyView runs
 * the superclass teardown before emptying viewCache.
 */
package app.about;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

import app.ui.host.ToolbarHostFragment;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.anko.AnkoContext;

public final class AboutFragment extends ToolbarHostFragment implements AboutScreenLayout.NavigationListener {
    public HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater == null) {
            Intrinsics.throwIllegalArgument("inflater");
            throw null;
        }
        AboutScreenLayout aboutScreenLayout = AboutScreenLayout.instance;
        AnkoContext.Companion companion = AnkoContext.Companion;
        Context context = requireContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
        // The false flag keeps Anko from setting the view as content; the fragment attaches the
        // returned view.
        return aboutScreenLayout.createView(companion.create(context, this, false));
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        // viewCache may still be null, so clearing is skipped then.
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onNavigate() {
        openMenu();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
