/*
 * Builds the layout of one intro page: a vertical LinearLayout holding the page image, title and
 * summary, taken from the IntroPage resource ids. createView finds a context from ui and creates
 * the layout. For each child it resolves the layout's context, builds and styles the view, adds it
 * and sets its layout params. The finished layout is then added to ui and returned.
 */
package app.intro;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ellevan.secure.R;

import androidx.appcompat.widget.AppCompatTextView;
import com.ellevan.secure.util.Utils;

import org.jetbrains.anko._LinearLayout;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import org.jetbrains.anko.AnkoComponent;
import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.AnkoContextImpl;
import org.jetbrains.anko.AnkoException;
import org.jetbrains.anko.$$Anko$Factories$CustomViews;
import org.jetbrains.anko.$$Anko$Factories$Sdk25View;
import org.jetbrains.anko.internals.AnkoInternals.AnkoContextThemeWrapper;
import org.jetbrains.anko.CustomViewPropertiesKt;
import org.jetbrains.anko.DimensionsKt;

public final class IntroPageView implements AnkoComponent<Object> {

    /**
     * The page to render; set once and never null after construction.
     */
    public final IntroPage page;


    /**
     * Rejects a null page with IllegalArgumentException, so createView can read its ids without
     * checks.
     */
    public IntroPageView(IntroPage page)
    {
        if (page == null) {
            Intrinsics.throwIllegalArgument("page");
            throw null;
        }
        this.page = page;
    }


    /**
     * ui must also be an AnkoContextImpl, because its ctx is read for the context and for every size choice
     * below; any other type fails the cast. The returned LinearLayout is the same view already
     * added to ui.
     */
    public View createView(AnkoContext<? extends Object> ui)
    {
        if (ui == null) {
            Intrinsics.throwIllegalArgument("ui");
            throw null;
        }

        // Factory for the vertical _LinearLayout that holds all three children.
        Function1<Context, _LinearLayout> layoutFactory = $$Anko$Factories$CustomViews.INSTANCE.getVERTICAL_LAYOUT_FACTORY();
        if (ui == null) {
            Intrinsics.throwIllegalArgument("manager");
            throw null;
        }

        Context uiContext;
        // The context comes from ui itself when ui is a ViewGroup, otherwise from the
        // AnkoContextImpl's ctx; a null context throws before any view is made.
        if (ui instanceof ViewGroup) {
            uiContext = ((ViewGroup) ui).getContext();
            Intrinsics.checkExpressionValueIsNotNull(uiContext, "manager.context");
        }
        else {
            // A ui that is neither a ViewGroup nor an AnkoContext raises AnkoException naming it
            // as the wrong parent.
            if (!(ui instanceof AnkoContext)) {
                throw new AnkoException(ui + " is the wrong parent");
            }

            uiContext = ((AnkoContextImpl) ui).ctx;
        }

        if (uiContext == null) {
            Intrinsics.throwIllegalArgument("ctx");
            throw null;
        }

        // The factory's view must be a _LinearLayout, and the final cast to LinearLayout requires _LinearLayout to be
        // one.
        View view = layoutFactory.invoke(uiContext);
        _LinearLayout layout = (_LinearLayout) view;
        // The cast gives access to ctx for the device test. On tablets CENTER also centers the
        // children vertically; otherwise CENTER_HORIZONTAL stacks them from the top.
        AnkoContextImpl host = (AnkoContextImpl) ui;
        // The same Utils.isTabletUserInterface(host.ctx)
        // test also picks the image height and both text sizes.
        layout.setGravity(Utils.isTabletUserInterface(host.ctx) ? Gravity.CENTER : Gravity.CENTER_HORIZONTAL);

        // Page image
        Function1<Context, ImageView> imageFactory = $$Anko$Factories$Sdk25View.INSTANCE.getIMAGE_VIEW();
        if (layout == null) {
            Intrinsics.throwIllegalArgument("manager");
            throw null;
        }

        Context imageParentContext;
        // Each child repeats the same context lookup on the layout, which takes the ViewGroup
        // branch because it is a _LinearLayout.
        if (layout instanceof ViewGroup) {
            imageParentContext = layout.getContext();
            Intrinsics.checkExpressionValueIsNotNull(imageParentContext, "manager.context");
        }
        else {
            if (!(layout instanceof AnkoContext)) {
                throw new AnkoException(layout + " is the wrong parent");
            }

            imageParentContext = ((AnkoContextImpl) (Object) layout).ctx;
        }

        if (imageParentContext == null) {
            Intrinsics.throwIllegalArgument("ctx");
            throw null;
        }

        View imageView = imageFactory.invoke(imageParentContext);
        ImageView image = (ImageView) imageView;
        // setMaxHeight below only takes effect because adjustViewBounds is true; the image then
        // scales down and keeps its aspect ratio.
        image.setAdjustViewBounds(true);
        // The image and both texts come from the page's resource ids, so one view class serves
        // every slide.
        image.setImageResource(this.page.imageRes);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The raw 172 or 252 goes through DimensionsKt.dip with the image's context, and setMaxHeight
        // takes the result as pixels.
        int maxHeight = Utils.isTabletUserInterface(host.ctx) ? 172 : 252;
        Context imageContext = image.getContext();
        Intrinsics.checkExpressionValueIsNotNull(imageContext, "context");
        // dip multiplies by screen density; at density 2.0 the phone cap of 252 becomes 504
        // pixels.
        image.setMaxHeight(DimensionsKt.dip(imageContext, maxHeight));
        if (layout == null) {
            Intrinsics.throwIllegalArgument("manager");
            throw null;
        }

        if (imageView == null) {
            Intrinsics.throwIllegalArgument("view");
            throw null;
        }

        // Children are added as image, title, then summary, which fixes their top-to-bottom order.
        if (layout instanceof ViewGroup) {
            layout.addView(imageView);
        }
        else {
            if (!(layout instanceof AnkoContext)) {
                throw new AnkoException(layout + " is the wrong parent");
            }

            layout.addView(imageView, null);
        }

        // Wrap-content params let the layout's gravity position the image.
        imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Page title
        if (layout == null) {
            Intrinsics.throwIllegalArgument("manager");
            throw null;
        }

        Context titleParentContext;
        if (layout instanceof ViewGroup) {
            titleParentContext = layout.getContext();
            Intrinsics.checkExpressionValueIsNotNull(titleParentContext, "manager.context");
        }
        else {
            if (!(layout instanceof AnkoContext)) {
                throw new AnkoException(layout + " is the wrong parent");
            }

            titleParentContext = ((AnkoContextImpl) (Object) layout).ctx;
        }

        if (titleParentContext == null) {
            Intrinsics.throwIllegalArgument("ctx");
            throw null;
        }

        // Reuses the parent context only if it is already an AnkoContextThemeWrapper whose theme equals
        // R.style.IntroPageTitle. Otherwise it wraps the parent with that style, so a matching
        // context is not wrapped again.
        Context titleContext = !(titleParentContext instanceof AnkoContextThemeWrapper)
                || ((AnkoContextThemeWrapper) titleParentContext).theme != R.style.IntroPageTitle
                ? new AnkoContextThemeWrapper(titleParentContext, R.style.IntroPageTitle) : titleParentContext;
        // The themed context makes R.style.IntroPageTitle the base style, and the setters below
        // override it.
        AppCompatTextView title = new AppCompatTextView(titleContext);
        // Centers the title's text within its own width.
        title.setGravity(Gravity.CENTER_HORIZONTAL);
        title.setText(this.page.titleRes);
        // setTextSize(float) takes sp: 24 sp on tablets, 22 sp otherwise.
        title.setTextSize(Utils.isTabletUserInterface(host.ctx) ? 24.0F : 22.0F);
        // The title color varies per page through colorRes, while the summary uses the fixed
        // R.color.intro_summary.
        CustomViewPropertiesKt.setTextColorResource(title, this.page.colorRes);
        if (layout == null) {
            Intrinsics.throwIllegalArgument("manager");
            throw null;
        }

        if (layout instanceof ViewGroup) {
            layout.addView(title);
        }
        else {
            if (!(layout instanceof AnkoContext)) {
                throw new AnkoException(layout + " is the wrong parent");
            }

            layout.addView(title, null);
        }

        title.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Page summary
        if (layout == null) {
            Intrinsics.throwIllegalArgument("manager");
            throw null;
        }

        Context summaryParentContext;
        if (layout instanceof ViewGroup) {
            summaryParentContext = layout.getContext();
            Intrinsics.checkExpressionValueIsNotNull(summaryParentContext, "manager.context");
        }
        else {
            if (!(layout instanceof AnkoContext)) {
                throw new AnkoException(layout + " is the wrong parent");
            }

            summaryParentContext = ((AnkoContextImpl) (Object) layout).ctx;
        }

        if (summaryParentContext == null) {
            Intrinsics.throwIllegalArgument("ctx");
            throw null;
        }

        // Same reuse-or-wrap rule as the title context, here with R.style.IntroPageSummary.
        Context summaryContext = summaryParentContext instanceof AnkoContextThemeWrapper
                && ((AnkoContextThemeWrapper) summaryParentContext).theme == R.style.IntroPageSummary ? summaryParentContext
                : new AnkoContextThemeWrapper(summaryParentContext, R.style.IntroPageSummary);
        AppCompatTextView summary = new AppCompatTextView(summaryContext);
        Context leftContext = summary.getContext();
        Intrinsics.checkExpressionValueIsNotNull(leftContext, "context");
        // Raw 48 (left, right) and 12 (top, bottom), each converted through DimensionsKt.dip with the
        // summary's own styled context.
        int paddingLeft = DimensionsKt.dip(leftContext, 48);
        Context topContext = summary.getContext();
        Intrinsics.checkExpressionValueIsNotNull(topContext, "context");
        int paddingTop = DimensionsKt.dip(topContext, 12);
        Context rightContext = summary.getContext();
        Intrinsics.checkExpressionValueIsNotNull(rightContext, "context");
        int paddingRight = DimensionsKt.dip(rightContext, 48);
        Context bottomContext = summary.getContext();
        Intrinsics.checkExpressionValueIsNotNull(bottomContext, "context");
        summary.setPadding(paddingLeft, paddingTop, paddingRight, DimensionsKt.dip(bottomContext, 12));
        summary.setText(this.page.summaryRes);
        // 16 sp on tablets, 14 sp otherwise.
        summary.setTextSize(Utils.isTabletUserInterface(host.ctx) ? 16.0F : 14.0F);
        summary.setGravity(Gravity.CENTER_HORIZONTAL);
        CustomViewPropertiesKt.setTextColorResource(summary, R.color.intro_summary);
        if (layout == null) {
            Intrinsics.throwIllegalArgument("manager");
            throw null;
        }

        if (layout instanceof ViewGroup) {
            layout.addView(summary);
        }
        else {
            if (!(layout instanceof AnkoContext)) {
                throw new AnkoException(layout + " is the wrong parent");
            }

            layout.addView(summary, null);
        }

        summary.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The layout joins ui only after its three children are built, so ui receives a complete
        // page.
        if (ui == null) {
            Intrinsics.throwIllegalArgument("manager");
            throw null;
        }

        // view and layout are the same object; view is checked here because it is the reference
        // added to ui.
        if (view == null) {
            Intrinsics.throwIllegalArgument("view");
            throw null;
        }

        if (ui instanceof ViewGroup) {
            ((ViewGroup) ui).addView(view);
        }
        else {
            if (!(ui instanceof AnkoContext)) {
                throw new AnkoException(ui + " is the wrong parent");
            }

            ui.addView(view, null);
        }

        return (LinearLayout) view;
    }

}
