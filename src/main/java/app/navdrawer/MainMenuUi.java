/*
 * Builds the main menu's view tree and adds it to ui: a linear layout holding a recycler list and,
 * when BuildConfig.extraButtonConfig is non-null, a button below it. The list gets height 0 with
 * weight 1, so it takes only the height the button leaves over. A button click runs
 * DisableAdsAction through DisableAdsClickListener, which calls openPricesScreen on the
 * MainMenuFragment that owns ui. ui must in practice be an AnkoContextImpl, because its ctx field
 * is read through an unchecked cast further down.
 */
package app.navdrawer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellevan.secure.R;

import com.ellevan.secure.BuildConfig;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.AnkoComponent;
import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.AnkoContextImpl;
import org.jetbrains.anko.AnkoException;
import org.jetbrains.anko._LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.content.res.AppCompatResources;
import org.jetbrains.anko.$$Anko$Factories$CustomViews;
import org.jetbrains.anko.internals.AnkoInternals.AnkoContextThemeWrapper;
import org.jetbrains.anko.recyclerview.v7.$$Anko$Factories$RecyclerviewV7ViewGroup;
import org.jetbrains.anko.recyclerview.v7._RecyclerView;
import org.jetbrains.anko.CustomLayoutPropertiesKt;
import org.jetbrains.anko.CustomViewPropertiesKt;
import org.jetbrains.anko.DimensionsKt;

public final class MainMenuUi implements AnkoComponent<MainMenuFragment> {
    public View createView(AnkoContext<? extends MainMenuFragment> ui) {
        if (ui == null) {
            Intrinsics.throwIllegalArgument("ui");
            throw null;
        }
        // The factory only creates the layout from a context; nothing is attached to ui until the
        // end of the method.
        Function1<Context, _LinearLayout> layoutFactory = $$Anko$Factories$CustomViews.INSTANCE.getVERTICAL_LAYOUT_FACTORY();
        Context context;
        // The context comes from ui when it is a ViewGroup, otherwise from field ctx of the AnkoContextImpl it
        // must be. Any other ui is rejected with AnkoException.
        if (ui instanceof ViewGroup) {
            context = ((ViewGroup) ui).getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "manager.context");
        } else {
            if (!(ui instanceof AnkoContext)) {
                throw new AnkoException(ui + " is the wrong parent");
            }
            context = ((AnkoContextImpl) ui).ctx;
        }
        _LinearLayout layout = layoutFactory.invoke(context);
        layout.setId(R.id.banner_container);
        Function1<Context, _RecyclerView> recyclerFactory = $$Anko$Factories$RecyclerviewV7ViewGroup.INSTANCE.getRECYCLER_VIEW();
        Context layoutContext = layout.getContext();
        Intrinsics.checkExpressionValueIsNotNull(layoutContext, "manager.context");
        // The list is created from the layout's own context, so any theme wrapping on that context
        // also reaches the list.
        _RecyclerView recycler = recyclerFactory.invoke(layoutContext);
        recycler.setId(R.id.items);
        Context recyclerContext = recycler.getContext();
        Intrinsics.checkExpressionValueIsNotNull(recyclerContext, "context");
        // The 16dp bottom padding, together with clipToPadding false, lets items scroll through
        // the padded strip rather than being cut at its edge, so the last item can rise 16dp above
        // the list's bottom.
        CustomViewPropertiesKt.setBottomPadding(recycler, DimensionsKt.dip(recyclerContext, 16));
        recycler.setClipToPadding(false);
        // This cast is unconditional: a ui that passed the ViewGroup branch above but is not an
        // AnkoContextImpl fails here with ClassCastException.
        AnkoContextImpl host = (AnkoContextImpl) ui;
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(host.ctx);
        recycler.setLayoutManager(layoutManager);
        // The divider's default drawable is replaced just below by menu_divider.
        androidx.recyclerview.widget.DividerItemDecoration divider = new androidx.recyclerview.widget.DividerItemDecoration(recycler.getContext(), androidx.recyclerview.widget.DividerItemDecoration.VERTICAL);
        Drawable drawable = AppCompatResources.getDrawable(host.ctx, R.drawable.menu_divider);
        // A missing drawable becomes a NullPointerException here rather than a null being handed
        // to setDrawable.
        if (drawable == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        divider.setDrawable(drawable);
        recycler.addItemDecoration(divider);
        layout.addView(recycler);
        // Height 0 with weight 1 makes the list fill whatever the button's wrap-content height
        // leaves; with no button it fills the whole layout.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        params.weight = 1.0f;
        recycler.setLayoutParams(params);
        // The "disable ads" button is only shown while ads are set up
        if (BuildConfig.extraButtonConfig != null) {
            Context buttonParentContext = layout.getContext();
            Intrinsics.checkExpressionValueIsNotNull(buttonParentContext, "manager.context");
            // Reuses the parent context when it already is an AnkoContextThemeWrapper for SignInButton, so the style
            // is not wrapped a second time.
            Context themedContext = buttonParentContext instanceof AnkoContextThemeWrapper
                    && ((AnkoContextThemeWrapper) buttonParentContext).theme == R.style.SignInButton ? buttonParentContext
                    : new AnkoContextThemeWrapper(buttonParentContext, R.style.SignInButton);
            // The attribute set is null, so the look comes only from the SignInButton theme, the
            // background and the sizes set below.
            AppCompatButton button = new AppCompatButton(themedContext, null);
            button.setId(android.R.id.button1);
            // The ui is only stored here; the casts to AnkoContextImpl and MainMenuFragment run at
            // click time, so a wrong owner fails on the first tap, not while building.
            DisableAdsAction action = new DisableAdsAction(ui);
            button.setOnClickListener(new DisableAdsClickListener(action));
            Context heightContext = button.getContext();
            Intrinsics.checkExpressionValueIsNotNull(heightContext, "context");
            // dip scales dp by the display density, so the 48dp minimum height is 96px at density
            // 2.0 and 144px at density 3.0.
            button.setMinHeight(DimensionsKt.dip(heightContext, 48));
            Context widthContext = button.getContext();
            Intrinsics.checkExpressionValueIsNotNull(widthContext, "context");
            button.setMinWidth(DimensionsKt.dip(widthContext, 180));
            button.setText(R.string.disable_ads);
            button.setBackgroundResource(R.drawable.btn_sign_in);
            layout.addView(button);
            LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Wrap-content width with CENTER_HORIZONTAL centres the button; the margins below keep
            // 16dp under it and 8dp on each side.
            buttonParams.gravity = Gravity.CENTER_HORIZONTAL;
            Context bottomMarginContext = layout.getContext();
            Intrinsics.checkExpressionValueIsNotNull(bottomMarginContext, "context");
            buttonParams.bottomMargin = DimensionsKt.dip(bottomMarginContext, 16);
            Context marginContext = layout.getContext();
            Intrinsics.checkExpressionValueIsNotNull(marginContext, "context");
            CustomLayoutPropertiesKt.setHorizontalMargin(buttonParams, DimensionsKt.dip(marginContext, 8));
            button.setLayoutParams(buttonParams);
        }
        // The whole tree is attached only after it is complete; an AnkoContext receives it with
        // null layout params.
        if (ui instanceof ViewGroup) {
            ((ViewGroup) ui).addView(layout);
        } else {
            if (!(ui instanceof AnkoContext)) {
                throw new AnkoException(ui + " is the wrong parent");
            }
            ui.addView(layout, null);
        }
        return layout;
    }
}
