package app.rating.dialog;

import android.app.Dialog;
import android.content.Context;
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

/**
 * Dialog screen whose arguments hold the title, body, action and actionUrl strings written by
 * Companion.newInstance.
 */
public final class RatingDialog extends v {
    public static final Companion Companion = new Companion(null);
    public HashMap cachedViews;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null inflater falls through to the throw below.
        if (inflater != null) {
            Bundle args = z();
            // The bundle from z() is required, because RatingDialogUi reads every text from it;
            // without it this throws.
            if (args == null) {
                throw new IllegalArgumentException("Required value was null.".toString());
            }
            RatingDialogUi ui = new RatingDialogUi(args);
            Context context = S0();
            i_2.a(context, "requireContext()");
            return ui.a(s.a.a.f.a.a(s.a.a.f.f_2, context, this, false, 4));
        }
        i_2.a("inflater");
        throw null;
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        if (view != null) {
            Dialog requireDialog = a1();
            i_2.a(requireDialog, "requireDialog()");
            Window window = requireDialog.getWindow();
            if (window != null) {
                // -1 is MATCH_PARENT, so the dialog window fills the screen in both directions.
                window.setLayout(-1, -1);
                return;
            }
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        i_2.a("view");
        throw null;
    }

    @Override
    public int Z0() {
        return R.style.DialogTheme;
    }

    /**
     * cachedViews may be null, and then nothing happens.
     */
    public void clearViewCache() {
        HashMap hashMap = this.cachedViews;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public final void openActionUrl() {
        String actionUrl;
        Bundle bundle = z();
        if (bundle != null) {
            actionUrl = bundle.getString("actionUrl");
        } else {
            actionUrl = null;
        }
        // A missing actionUrl is treated as empty, and an empty one skips the call below.
        if (actionUrl == null) {
            actionUrl = "";
        }
        if (actionUrl.length() > 0) {
            // Any throwable from the call is printed and swallowed, so X0() below still runs.
            try {
                m.d.c.e.a(this, actionUrl, false);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        // Runs whether or not an URL was used.
        X0();
    }

    @Override
    public void t0() {
        super.t0();
        clearViewCache();
    }

    public static final class Companion {
        public Companion(o.w.c.f defaultConstructorMarker) {
        }

        /**
         * All four arguments must be non-null, but empty strings pass. The keys must match the
         * ones RatingDialogUi and openActionUrl read.
         */
        public final RatingDialog newInstance(String title, String body, String action, String actionUrl) {
            if (title == null) {
                i_2.a("title");
                throw null;
            } else if (body == null) {
                i_2.a("body");
                throw null;
            } else if (action == null) {
                i_2.a("action");
                throw null;
            } else if (actionUrl != null) {
                RatingDialog ratingDialog = new RatingDialog();
                m.d.c.e.a(ratingDialog, new h_2("title", title), new h_2("body", body), new h_2("action", action), new h_2("actionUrl", actionUrl));
                return ratingDialog;
            } else {
                i_2.a("actionUrl");
                throw null;
            }
        }
    }
}
