/*
 * Hosts the client-area screen. onCreateView builds it with the shared ClientAreaUi instance and
 * passes this fragment as owner, so the toolbar's navigation click comes back to onNavigate, which
 * opens the inherited menu. The view cache is cleared after the view is destroyed.
 */
package d.a.a.a.account;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

import app.ui.host.ToolbarHostFragment;

import org.jetbrains.anko.AnkoLogger;
import org.jetbrains.anko.AnkoContext;

public final class AccountFragment extends ToolbarHostFragment implements AnkoLogger, ClientAreaUi.NavigationListener {
    public HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ClientAreaUi clientAreaUi = ClientAreaUi.INSTANCE;
        AnkoContext.Companion companion = AnkoContext.Companion;
        Context ctx = requireContext();
        // Passing false keeps Anko from making the view the activity's content; the view is
        // returned to the framework instead.
        return clientAreaUi.createView(companion.create(ctx, this, false));
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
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
