/*
 * Builds a splash screen in code: a clickable, focusable frame panel holding a full-size,
 * center-cropped background image and a logo centred at a fixed size in density-independent
 * pixels. Each child view is made by an Anko factory from a context taken from its parent, then
 * configured, added to the panel and given frame layout params. The finished panel is added to the
 * given Anko context and returned. The listener type declares no methods, so the view never calls
 * back to its owner.
 */
package app.about2;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ellevan.secure.R;

import kotlin.jvm.functions.Function1;
import org.jetbrains.anko.$$Anko$Factories$Sdk25View;
import org.jetbrains.anko.$$Anko$Factories$Sdk25ViewGroup;
import org.jetbrains.anko.AnkoComponent;
import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.AnkoContextImpl;
import org.jetbrains.anko.AnkoException;
import org.jetbrains.anko._FrameLayout;
import org.jetbrains.anko.DimensionsKt;
import org.jetbrains.anko.Sdk25PropertiesKt;

public final class SplashUi implements AnkoComponent<SplashUi.SplashUiListener> {
    @Override
    public View createView(AnkoContext<? extends SplashUiListener> ui) {
        // The factory turns a context into a new frame layout that is not yet attached to
        // anything.
        Function1<Context, _FrameLayout> panelFactory = $$Anko$Factories$Sdk25ViewGroup.INSTANCE.getFRAME_LAYOUT();
        // the parent is either a view group or a layout context
        Context panelContext;
        if (ui instanceof ViewGroup) {
            panelContext = ((ViewGroup) ui).getContext();
        } else {
            // Any parent that is neither a view group nor an Anko context is rejected with an
            // exception naming it.
            if (!(ui instanceof AnkoContext)) {
                throw new AnkoException(ui + " is the wrong parent");
            }
            panelContext = ((AnkoContextImpl) ui).ctx;
        }
        View root = panelFactory.invoke(panelContext);
        _FrameLayout panel = (_FrameLayout) root;
        // Being clickable and focusable lets the panel take touches itself rather than let them
        // reach views below it.
        panel.setClickable(true);
        panel.setFocusable(true);

        Function1<Context, ImageView> backgroundFactory = $$Anko$Factories$Sdk25View.INSTANCE.getIMAGE_VIEW();
        Context backgroundContext;
        if (panel instanceof ViewGroup) {
            backgroundContext = panel.getContext();
        } else {
            if (!(panel instanceof AnkoContext)) {
                throw new AnkoException(panel + " is the wrong parent");
            }
            backgroundContext = ((AnkoContextImpl) (Object) panel).ctx;
        }
        View background = backgroundFactory.invoke(backgroundContext);
        ImageView backgroundImage = (ImageView) background;
        Sdk25PropertiesKt.setImageResource(backgroundImage, R.drawable.main_bg);
        // CENTER_CROP fills the whole panel while keeping the image's aspect ratio, cutting off
        // whatever overflows.
        backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (panel instanceof ViewGroup) {
            panel.addView(background);
        } else {
            if (!(panel instanceof AnkoContext)) {
                throw new AnkoException(panel + " is the wrong parent");
            }
            panel.addView(background, null);
        }

        // The background covers the whole panel.
        background.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        Function1<Context, ImageView> logoFactory = $$Anko$Factories$Sdk25View.INSTANCE.getIMAGE_VIEW();
        Context logoContext;
        if (panel instanceof ViewGroup) {
            logoContext = panel.getContext();
        } else {
            if (!(panel instanceof AnkoContext)) {
                throw new AnkoException(panel + " is the wrong parent");
            }
            logoContext = ((AnkoContextImpl) (Object) panel).ctx;
        }
        View logo = logoFactory.invoke(logoContext);
        ImageView logoImage = (ImageView) logo;
        Sdk25PropertiesKt.setImageResource(logoImage, R.drawable.logo_about);
        // Adjusting view bounds together with CENTER_INSIDE keeps the logo's aspect ratio and
        // shrinks it to fit its box without ever enlarging it.
        logoImage.setAdjustViewBounds(true);
        logoImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        if (panel instanceof ViewGroup) {
            panel.addView(logo);
        } else {
            if (!(panel instanceof AnkoContext)) {
                throw new AnkoException(panel + " is the wrong parent");
            }
            panel.addView(logo, null);
        }

        Context widthContext = panel.getContext();
        // dip converts to pixels for the screen density; at density 2.0, for example, the logo box
        // becomes 520 by 400 pixels.
        int width = DimensionsKt.dip(widthContext, 260);
        Context heightContext = panel.getContext();
        int height = DimensionsKt.dip(heightContext, 200);
        // Gravity.CENTER puts the logo box in the middle of the panel, drawn over the background
        // because it was added after it.
        logo.setLayoutParams(new FrameLayout.LayoutParams(width, height, Gravity.CENTER));

        // The panel is attached to the caller's context only after all of its children are set up.
        if (ui instanceof ViewGroup) {
            ((ViewGroup) ui).addView(root);
        } else {
            if (!(ui instanceof AnkoContext)) {
                throw new AnkoException(ui + " is the wrong parent");
            }
            ui.addView(root, null);
        }

        return (FrameLayout) root;
    }

    /**
     * An empty type used as the component's owner type, so an owner has nothing to implement.
     */
    public interface SplashUiListener {
    }
}
