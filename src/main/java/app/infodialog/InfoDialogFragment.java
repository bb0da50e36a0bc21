/*
 * Shows an icon and a message in a full-screen dialog fragment. Companion.newInstance, or the
 * static createDialog, stores the icon resource and the text in the fragment's arguments under the
 * keys "icon" and "text". onCreateView reads them back, puts in a generic error string when text
 * is absent, and hands both to InfoView, which builds the layout through an AnkoContext whose
 * owner is this fragment. onViewCreated then stretches the dialog window to fill the screen, and
 * InfoView's close button ends the dialog through dismissDialog.
 */
package app.infodialog;

import android.app.Dialog;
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
import org.jetbrains.anko.support.v4.SupportKt;

public final class InfoDialogFragment extends AppCompatDialogFragment {

    public static final Companion Companion = new Companion(null);

    /**
     * Delegates to Companion.newInstance; a null text throws IllegalArgumentException naming
     * "text" here, so the fallback message in onCreateView never covers that case.
     */
    public static InfoDialogFragment createDialog(int icon, String text) {
        return Companion.newInstance(icon, text);
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }

        public final InfoDialogFragment newInstance(int icon, String text) {
            if (text != null) {
                InfoDialogFragment dialog = new InfoDialogFragment();
                Pair[] arguments = new Pair[2];
                // These keys must match the getInt and getString keys in onCreateView, or the icon
                // reads as 0 and the text falls back to the error message.
                arguments[0] = new Pair<>("icon", Integer.valueOf(icon));
                arguments[1] = new Pair<>("text", text);
                // withArguments packs both pairs into the fragment's arguments bundle, which is
                // where onCreateView looks for them.
                SupportKt.withArguments(dialog, arguments);
                return dialog;
            }
            Intrinsics.throwIllegalArgument("text");
            throw null;
        }
    }

    public HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        String text;
        if (inflater == null) {
            Intrinsics.throwIllegalArgument("inflater");
            throw null;
        }
        Bundle iconArguments = getArguments();
        // A missing bundle and a missing key both give 0, which InfoView later passes straight to
        // setImageResource.
        int icon = iconArguments != null ? iconArguments.getInt("icon") : 0;
        Bundle textArguments = getArguments();
        if (textArguments != null) {
            text = textArguments.getString("text");
        } else {
            text = null;
        }
        // Falls back to a generic error message when no text was passed
        if (text == null) {
            text = getString(R.string.error_occurred);
        }
        Intrinsics.checkExpressionValueIsNotNull(text, "arguments?.getString(key\u2026(R.string.error_occurred)");
        InfoView infoView = new InfoView(icon, text);
        AnkoContext.Companion companion = AnkoContext.Companion;
        androidx.fragment.app.FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkExpressionValueIsNotNull(requireActivity, "requireActivity()");
        // The AnkoContext takes the activity as its context, this fragment as owner, and false so
        // the built tree is not set as the activity's content; InfoView casts that owner back to
        // InfoDialogFragment to wire its close button.
        return infoView.createView(companion.create(requireActivity, this, false));
    }

    @Override
    public int getTheme() {
        return R.style.InfoDialogTheme;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view != null) {
            Dialog dialog = getDialog();
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    // The dialog window fills the screen in both
                    // directions. A missing dialog or window throws IllegalArgumentException
                    // instead.
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    return;
                } else {
                    throw new IllegalArgumentException("Required value was null.");
                }
            } else {
                throw new IllegalArgumentException("Required value was null.");
            }
        } else {
            Intrinsics.throwIllegalArgument("view");
            throw null;
        }
    }

    /**
     * Called from the close button's click listener that InfoView sets up.
     */
    public final void dismissDialog() {
        dismiss();
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    /**
     * The cache is cleared only after the base class has torn the view down; a null cache is
     * skipped.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
