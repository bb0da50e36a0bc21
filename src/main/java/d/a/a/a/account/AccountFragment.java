package d.a.a.a.account;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

import app.ui.host.ToolbarHostFragment;

import s.a.a.i_2;

/**
 * Hosts the client area screen; its toolbar navigation click arrives through onNavigate.
 */
public final class AccountFragment extends ToolbarHostFragment implements i_2, ClientAreaUi.NavigationListener {
    public HashMap viewCache6;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ClientAreaUi clientAreaUi = ClientAreaUi.INSTANCE;
        s.a.a.f.a viewFactory = s.a.a.f.f_2;
        Context ctx = requireContext();
        return clientAreaUi.a(s.a.a.f.a.a(viewFactory, ctx, this, false, 4));
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache6;
        // The cache may never have been created, so null is skipped.
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onNavigate() {
        updateMainFragment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown so the cache keeps no views from the destroyed hierarchy.
        clearViewCache();
    }
}
