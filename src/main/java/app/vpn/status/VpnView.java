/*
 * Builds the VPN screen's root: a full-size frame with id R.id.container that holds a
 * center-cropped background image and later receives VpnFragment's child fragments. The frame is
 * attached to ui directly when ui is a ViewGroup, and otherwise through AnkoContext.addView.
 */
package app.vpn.status;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ellevan.secure.R;

import kotlin.jvm.functions.Function1;

import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.AnkoContextImpl;
import org.jetbrains.anko._FrameLayout;
import org.jetbrains.anko.$$Anko$Factories$Sdk25View;
import org.jetbrains.anko.$$Anko$Factories$Sdk25ViewGroup;

public final class VpnView implements VpnComponent {
    public View createView(AnkoContext ui) {
        Function1<Context, _FrameLayout> frameFactory = $$Anko$Factories$Sdk25ViewGroup.INSTANCE.getFRAME_LAYOUT();
        boolean isViewGroup = ui instanceof ViewGroup;
        Context context;
        if (isViewGroup) {
            context = ((ViewGroup) ui).getContext();
        } else {
            context = ((AnkoContextImpl) ui).ctx;
        }
        View view = frameFactory.invoke(context);
        _FrameLayout frame = (_FrameLayout) view;
        frame.setLayoutParams(new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        // This id is the target of showFragment's replace. Fragment views added there draw over
        // the background image, which replace leaves in place because it is not a fragment view.
        frame.setId(R.id.container);
        Function1<Context, ImageView> imageFactory = $$Anko$Factories$Sdk25View.INSTANCE.getIMAGE_VIEW();
        Context imageContext = frame.getContext();
        View imageView = imageFactory.invoke(imageContext);
        ImageView background = (ImageView) imageView;
        background.setScaleType(ImageView.ScaleType.CENTER_CROP);
        background.setImageResource(R.drawable.main_bg);
        frame.addView(imageView);
        // These params replace the defaults the frame gave the image in addView, so the image
        // fills the frame.
        background.setLayoutParams(new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        if (isViewGroup) {
            ((ViewGroup) ui).addView(view);
        } else {
            ui.addView(view, null);
        }
        return (FrameLayout) view;
    }
}
