/*
 * Shows a confirmation dialog that carries a banner ad and, on the positive button, asks the
 * hosting activity to stop the VPN service. onCreateDialog builds a padded frame holding the
 * banner. It wires a listener that reloads the banner three seconds after each failure, then hands
 * the frame to an AlertDialog styled by getTheme. The banner is kept in a field so onDestroyView
 * can destroy it when the dialog's view goes away.
 */
package d.a.a.a.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.ellevan.secure.BuildConfig;

import com.mopub.mobileads.MoPubView;
import com.ellevan.secure.R;
import com.ellevan.secure.ElleVanActivity;


import java.util.HashMap;
import org.jetbrains.anko.CustomViewPropertiesKt;
import org.jetbrains.anko.DimensionsKt;

public final class DisconnectDialog extends DialogFragment {
    public HashMap viewCache;
    /**
     * Set by each onCreateDialog call and read in onDestroyView; it is null until the dialog is
     * first built, and the null check there covers that case.
     */
    public MoPubView moPubView;

    static final class DisconnectClickListener implements DialogInterface.OnClickListener {
        final DisconnectDialog dialog;

        DisconnectClickListener(DisconnectDialog disconnectDialog) {
            this.dialog = disconnectDialog;
        }

        @Override
        public final void onClick(DialogInterface dialogInterface, int which) {
            // The button index in which is not consulted, because this listener is attached only
            // to the positive button.
            DisconnectDialog.disconnect(this.dialog);
        }
    }

    public static final void disconnect(DisconnectDialog disconnectDialog) {
        FragmentActivity activity = disconnectDialog.getActivity();
        // If the activity is null or of another type, the instanceof test fails and the click does
        // nothing beyond the dialog closing.
        if (activity instanceof ElleVanActivity) {
            ((ElleVanActivity) activity).stopVpnService();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Context context = requireContext();
        FrameLayout frameLayout = new FrameLayout(context);
        // The 16 dp value is converted to pixels for the current density, so on a 2.0 density
        // screen the frame gets 32 px of padding on every side.
        CustomViewPropertiesKt.setPadding(frameLayout, DimensionsKt.dip(requireActivity(), 16));
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(DimensionsKt.dip(requireActivity(), 300), DimensionsKt.dip(requireActivity(), 266)));
        moPubView = new MoPubView(context);
        moPubView.setAdUnitId(BuildConfig.bannerAdUnitId);
        moPubView.setBannerAdListener(new BannerErrorListener(moPubView));
        // At 336x280 dp the banner is larger than the 300x266 dp frame; CENTER_HORIZONTAL centres it
        // horizontally.
        moPubView.setLayoutParams(new FrameLayout.LayoutParams(DimensionsKt.dip(requireActivity(), 336), DimensionsKt.dip(requireActivity(), 280), Gravity.CENTER_HORIZONTAL));
        moPubView.addOnLayoutChangeListener(new BannerLayoutChangeListener(moPubView));
        frameLayout.addView(moPubView);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), getTheme());
        builder.setTitle(getString(R.string.disconnect_dialog_title));
        builder.setView(frameLayout);
        DisconnectClickListener disconnectListener = new DisconnectClickListener(this);
        builder.setPositiveButton(R.string.disconnect, disconnectListener);
        // A null listener still closes the dialog, so Cancel only dismisses it without touching
        // the VPN.
        builder.setNegativeButton(R.string.cancel, null);
        AlertDialog dialog = builder.create();
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The banner and its ad are released with the dialog.
        if (moPubView != null) {
            moPubView.destroy();
        }
        clearFindViewByIdCache();
    }

    @Override
    public int getTheme() {
        // Also passed explicitly to the AlertDialog.Builder in onCreateDialog, so the built dialog
        // and its buttons use AlertDialogTheme.
        return R.style.AlertDialogTheme;
    }

    public void clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
