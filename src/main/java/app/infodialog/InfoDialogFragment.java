package app.infodialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.ellevan.secure.R;

import j.b.k.v;

import java.util.HashMap;

import o.h_2;
import collections.arrays.i_2;

public final class InfoDialogFragment extends v {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(o.w.c.f marker) {
        }

        /**
         * Rejects a null text before building anything. The keys "icon" and "text" must match the
         * ones read back when the view is created.
         */
        public final InfoDialogFragment newInstance(int icon, String text) {
            if (text != null) {
                InfoDialogFragment dialog = new InfoDialogFragment();
                h_2[] x = new h_2[2];
                x[0] = new h_2<>("icon", Integer.valueOf(icon));
                x[1] = new h_2<>("text", text);
                m.d.c.e.a(dialog, x);
                return dialog;
            }
            i_2.a("text");
            throw null;
        }
    }

    public HashMap viewCache;

    @Override
    public View a(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        String text;
        if (inflater == null) {
            i_2.a("inflater");
            throw null;
        }
        Bundle arg = z();
        // With no arguments, icon becomes 0 and the text comes from the fallback below.
        int icon = arg != null ? arg.getInt("icon") : 0;
        Bundle bundle1 = z();
        if (bundle1 != null) {
            text = bundle1.getString("text");
        } else {
            text = null;
        }
        // Falls back to a generic error message when no text was passed
        if (text == null) {
            text = c(R.string.error_occurred);
        }
        i_2.a(text, "arguments?.getString(key\u2026(R.string.error_occurred)");
        InfoView item = new InfoView(icon, text);
        s.a.a.f.a viewFactory = s.a.a.f.f_2;
        j.l.d.c requireActivity = R0();
        i_2.a(requireActivity, "requireActivity()");
        return item.a(s.a.a.f.a.a(viewFactory, requireActivity, this, false, 4));
    }

    @Override
    public int Z0() {
        return R.style.InfoDialogTheme;
    }

    @Override
    public void a(View view, Bundle bundle) {
        if (view != null) {
            Dialog dialog = Y0();
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    // -1 is MATCH_PARENT, so the dialog window fills the screen in both
                    // directions. A missing dialog or window throws IllegalArgumentException
                    // instead.
                    window.setLayout(-1, -1);
                    return;
                } else {
                    throw new IllegalArgumentException("Required value was null.");
                }
            } else {
                throw new IllegalArgumentException("Required value was null.");
            }
        } else {
            i_2.a("view");
            throw null;
        }
    }

    public final void dismissDialog() {
        X0();
    }

    /**
     * The cache may be null, so clearing it is skipped in that case.
     */
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void t0() {
        // The superclass runs first, and the cache is cleared after it.
        super.t0();
        clearViewCache();
    }
}
