/*
 * A dialog fragment that shows a rating prompt built in code. Companion.newInstance stores title,
 * body, action and actionUrl in the fragment arguments. onCreateView hands that bundle to
 * RatingDialogUi, which builds the view tree with this fragment as owner of the AnkoContext. The
 * UI's click handlers read that owner back and call openActionUrl or dismiss on it. onViewCreated
 * then stretches the dialog window to full screen, and onDestroyView clears viewCache.
 */
package app.rating.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.ellevan.secure.R;

import androidx.appcompat.app.AppCompatDialogFragment;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.support.v4.SupportIntentsKt;
import org.jetbrains.anko.support.v4.SupportKt;

public final class RatingDialog extends AppCompatDialogFragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Starts null; clearViewCache skips it while it stays null.
     */
    public HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater != null) {
            Bundle args = getArguments();
            // The bundle from getArguments() is required, because RatingDialogUi reads every text from it;
            // without it this throws.
            if (args == null) {
                throw new IllegalArgumentException("Required value was null.".toString());
            }
            RatingDialogUi ui = new RatingDialogUi(args);
            Context context = requireContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
            // The fragment itself is the owner here, and the action, close and "not now" handlers
            // later cast that owner to RatingDialog to reach openActionUrl and dismiss.
            return ui.createView(AnkoContext.Companion.create(context, this, false));
        }
        Intrinsics.throwIllegalArgument("inflater");
        throw null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view != null) {
            // requireDialog throws IllegalStateException when the fragment has no dialog, so the
            // window lookup below always has a dialog to ask.
            Dialog dialog = requireDialog();
            Intrinsics.checkExpressionValueIsNotNull(dialog, "requireDialog()");
            Window window = dialog.getWindow();
            if (window != null) {
                // The dialog window fills the screen in both directions.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return;
            }
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        Intrinsics.throwIllegalArgument("view");
        throw null;
    }

    @Override
    public int getTheme() {
        // AppCompatDialogFragment reads this style when it creates the dialog, so every
        // RatingDialog uses it.
        return R.style.DialogTheme;
    }

    /**
     * viewCache may be null, and then nothing happens.
     */
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Opens the stored URL if there is one, then always closes the dialog. With actionUrl "" or
     * missing, nothing is browsed and only dismiss() runs.
     */
    public final void openActionUrl() {
        String actionUrl;
        Bundle bundle = getArguments();
        if (bundle != null) {
            actionUrl = bundle.getString("actionUrl");
        } else {
            actionUrl = null;
        }
        // Mapping null to "" lets one length check cover both a missing bundle and a missing key.
        if (actionUrl == null) {
            actionUrl = "";
        }
        if (actionUrl.length() > 0) {
            // Any throwable from the call is printed and swallowed, so dismiss() below still runs.
            try {
                SupportIntentsKt.browse(this, actionUrl, false);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        // dismiss() runs on every path: an empty URL, a successful browse or a swallowed
        // throwable.
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        }

        /**
         * Checks title, body, action and actionUrl in that order, and the first null one throws
         * IllegalArgumentException naming it. Empty strings pass.
         */
        public final RatingDialog newInstance(String title, String body, String action, String actionUrl) {
            if (title == null) {
                Intrinsics.throwIllegalArgument("title");
                throw null;
            } else if (body == null) {
                Intrinsics.throwIllegalArgument("body");
                throw null;
            } else if (action == null) {
                Intrinsics.throwIllegalArgument("action");
                throw null;
            } else if (actionUrl != null) {
                RatingDialog ratingDialog = new RatingDialog();
                // These keys are the ones RatingDialogUi and openActionUrl read back from
                // getArguments().
                SupportKt.withArguments(ratingDialog, new Pair("title", title), new Pair("body", body), new Pair("action", action), new Pair("actionUrl", actionUrl));
                return ratingDialog;
            } else {
                Intrinsics.throwIllegalArgument("actionUrl");
                throw null;
            }
        }
    }
}
