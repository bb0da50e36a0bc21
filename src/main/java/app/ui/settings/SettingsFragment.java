/*
 * Settings screen fragment that builds its view from SettingsUi and serves as that UI's listener.
 * It supplies the current protocol through DefaultConfigLookup.Companion.fromContext and stores a
 * chosen one in the default shared preferences. Navigation clicks open the inherited menu, and the
 * view cache is cleared when the view is destroyed.
 */
package app.ui.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

import app.ping.DefaultConfigLookup;
import app.ui.host.ToolbarHostFragment;
import org.jetbrains.anko.AnkoContext;

public final class SettingsFragment extends ToolbarHostFragment implements SettingsUi.Listener {
    public HashMap viewCache;

    @Override
    public DefaultConfigLookup getSelectedProtocol() {
        DefaultConfigLookup.Companion companion = DefaultConfigLookup.Companion;
        Context ctx = requireContext();
        return companion.fromContext(ctx);
    }

    @Override
    public void onProtocolSelected(DefaultConfigLookup protocol) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        SharedPreferences.Editor editor = preferences.edit();
        // The protocol string is saved under the key "proto"; apply() updates the in-memory
        // preferences at once and writes to disk in the background.
        editor.putString("proto", protocol.protocol);
        editor.apply();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SettingsUi settingsUi = new SettingsUi();
        AnkoContext.Companion viewFactory = AnkoContext.Companion;
        Context ctx = requireContext();
        // Passing false keeps Anko from setting the view as the activity's content; the view is
        // returned to the fragment framework instead.
        return settingsUi.createView(viewFactory.create(ctx, this, false));
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onNavigationClick() {
        openMenu();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
