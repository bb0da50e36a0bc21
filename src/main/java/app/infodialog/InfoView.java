package app.infodialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import com.ellevan.secure.R;

import androidx.appcompat.widget.AppCompatTextView;
import com.ellevan.secure.util.Utils;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.DimensionsKt;

import org.jetbrains.anko.AnkoComponent;
import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.AnkoContextImpl;
import org.jetbrains.anko.AnkoException;
import org.jetbrains.anko._LinearLayout;
import org.jetbrains.anko._RelativeLayout;
import kotlin.jvm.functions.Function1;
import androidx.appcompat.content.res.AppCompatResources;
import org.jetbrains.anko.$$Anko$Factories$CustomViews;
import org.jetbrains.anko.$$Anko$Factories$Sdk25View;
import org.jetbrains.anko.$$Anko$Factories$Sdk25ViewGroup;
import org.jetbrains.anko.internals.AnkoInternals.AnkoContextThemeWrapper;
import org.jetbrains.anko.Sdk25PropertiesKt;

/**
 * Builds the dialog content. A full-size relative layout holds a close image in one corner and a
 * centered linear layout. That layout holds the message, a spacer and the icon, in that order.
 */
public final class InfoView implements AnkoComponent<InfoDialogFragment> {

    public final int icon;
    public final String message;

    /**
     * A null message is rejected. The icon is stored as given, and 0 is accepted.
     */
    public InfoView(int icon, String message) {
        if (message != null) {
            this.icon = icon;
            this.message = message;
        } else {
            Intrinsics.throwIllegalArgument("message");
            throw null;
        }
    }

    @Override
    public View createView(AnkoContext<? extends InfoDialogFragment> ui) {
        Context context;
        Context ctx;
        Context ctx2;
        Context ctx3;
        // A null ui falls through to the end and reports "ui". Each step below follows the same
        // pattern. It takes the context from the parent (getContext for a ViewGroup, field ctx
        // otherwise), builds the child with a factory, then adds it. Any other parent type throws
        // AnkoException.
        if (ui != null) {
            Function1<Context, _RelativeLayout> rootFactory = $$Anko$Factories$Sdk25ViewGroup.INSTANCE.getRELATIVE_LAYOUT();
            if (ui == null) {
                Intrinsics.throwIllegalArgument("manager");
                throw null;
            }
            if (ui instanceof ViewGroup) {
                context = ((ViewGroup) ui).getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "manager.context");
            } else if (ui instanceof AnkoContext) {
                context = ((AnkoContextImpl) ui).ctx;
            } else {
                throw new AnkoException(ui + " is the wrong parent");
            }
            if (context == null) {
                Intrinsics.throwIllegalArgument("ctx");
                throw null;
            }
            View invoke = rootFactory.invoke(context);
            _RelativeLayout _RelativeLayout = (_RelativeLayout) invoke;
            // -1 is MATCH_PARENT, so the root fills the dialog window.
            _RelativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
            Function1<Context, ImageView> factory = $$Anko$Factories$Sdk25View.INSTANCE.getIMAGE_VIEW();
            if (_RelativeLayout == null) {
                Intrinsics.throwIllegalArgument("manager");
                throw null;
            }
            if (_RelativeLayout instanceof ViewGroup) {
                Context context2 = _RelativeLayout.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context2, "manager.context");
                ctx = context2;
            } else if (_RelativeLayout instanceof AnkoContext) {
                ctx = ((AnkoContextImpl) (Object) _RelativeLayout).ctx;
            } else {
                throw new AnkoException(_RelativeLayout + " is the wrong parent");
            }
            if (ctx == null) {
                Intrinsics.throwIllegalArgument("ctx");
                throw null;
            }
            ImageView invoke2 = factory.invoke(ctx);
            ImageView _ImageView = invoke2;
            // Close button dismisses the owning dialog
            _ImageView.setOnClickListener(new FunctionClickListener(view -> {
                ((InfoDialogFragment) ((AnkoContextImpl) ui).owner).dismissDialog();
                return Unit.INSTANCE;
            }));
            Sdk25PropertiesKt.setBackgroundResource(_ImageView, R.drawable.clickable_background);
            Context context3 = _ImageView.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context3, "context");
            // Uses the same 16 as the column padding, so the close button and the column are inset
            // alike.
            int padding = DimensionsKt.dip(context3, 16);
            _ImageView.setPadding(padding, padding, padding, padding);
            // The result of Utils.isTabletUserInterface on the dialog context picks which close drawable is shown.
            if (Utils.isTabletUserInterface(((AnkoContextImpl) ui).ctx)) {
                Sdk25PropertiesKt.setImageResource(_ImageView, R.drawable.ic_close_circle);
            } else {
                _ImageView.setImageDrawable(AppCompatResources.getDrawable(((AnkoContextImpl) ui).ctx, R.drawable.ic_close));
            }
            if (_RelativeLayout == null) {
                Intrinsics.throwIllegalArgument("manager");
                throw null;
            }
            if (invoke2 == null) {
                Intrinsics.throwIllegalArgument("view");
                throw null;
            }
            if (_RelativeLayout instanceof ViewGroup) {
                // The close image is added before the column. If a long message makes the centered
                // column reach the corner, the column draws over the close button.
                _RelativeLayout.addView(_ImageView);
            } else if (_RelativeLayout instanceof AnkoContext) {
                _RelativeLayout.addView(_ImageView, null);
            } else {
                throw new AnkoException(_RelativeLayout + " is the wrong parent");
            }
            ImageView _ImageView2 = _ImageView;
            // Pinned to the top-right corner
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
            // 10 and 11 are RelativeLayout.ALIGN_PARENT_TOP and ALIGN_PARENT_RIGHT.
            layoutParams.addRule(10);
            layoutParams.addRule(11);
            _ImageView2.setLayoutParams(layoutParams);
            Function1<Context, _LinearLayout> factory2 = $$Anko$Factories$CustomViews.INSTANCE.getVERTICAL_LAYOUT_FACTORY();
            if (_RelativeLayout == null) {
                Intrinsics.throwIllegalArgument("manager");
                throw null;
            }
            if (_RelativeLayout instanceof ViewGroup) {
                Context context4 = _RelativeLayout.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context4, "manager.context");
                ctx3 = context4;
            } else if (_RelativeLayout instanceof AnkoContext) {
                ctx3 = ((AnkoContextImpl) (Object) _RelativeLayout).ctx;
            } else {
                throw new AnkoException(_RelativeLayout + " is the wrong parent");
            }
            if (ctx3 == null) {
                Intrinsics.throwIllegalArgument("ctx");
                throw null;
            }
            View invoke3 = factory2.invoke(ctx3);
            _LinearLayout _LinearLayout = (_LinearLayout) invoke3;
            // 1 is Gravity.CENTER_HORIZONTAL, so children of differing widths share one center
            // line.
            _LinearLayout.setGravity(1);
            Context context5 = _LinearLayout.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context5, "context");
            int padding2 = DimensionsKt.dip(context5, 16);
            _LinearLayout.setPadding(padding2, padding2, padding2, padding2);
            if (_LinearLayout == null) {
                Intrinsics.throwIllegalArgument("manager");
                throw null;
            }
            Context context6;
            if (_LinearLayout instanceof ViewGroup) {
                context6 = _LinearLayout.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context6, "manager.context");
            } else if (_LinearLayout instanceof AnkoContext) {
                context6 = ((AnkoContextImpl) (Object) _LinearLayout).ctx;
            } else {
                throw new AnkoException(_LinearLayout + " is the wrong parent");
            }
            if (context6 == null) {
                Intrinsics.throwIllegalArgument("ctx");
                throw null;
            }
            int theme = R.style.InfoDialogText;
            // Wraps the context in the text theme unless it already carries it
            AppCompatTextView param = new AppCompatTextView((Context) (!(context6 instanceof AnkoContextThemeWrapper) || ((AnkoContextThemeWrapper) context6).theme != theme ? new AnkoContextThemeWrapper(context6, theme) : context6));
            // The message is never null here, because the constructor rejected null.
            param.setText(this.message);
            if (_LinearLayout == null) {
                Intrinsics.throwIllegalArgument("manager");
                throw null;
            }
            if (_LinearLayout instanceof ViewGroup) {
                _LinearLayout.addView(param);
            } else if (_LinearLayout instanceof AnkoContext) {
                _LinearLayout.addView(param, null);
            } else {
                throw new AnkoException(_LinearLayout + " is the wrong parent");
            }
            param.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            Function1<Context, Space> factory3 = $$Anko$Factories$Sdk25View.INSTANCE.getSPACE();
            if (_LinearLayout == null) {
                Intrinsics.throwIllegalArgument("manager");
                throw null;
            }
            if (_LinearLayout instanceof ViewGroup) {
                Context context7 = _LinearLayout.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context7, "manager.context");
                ctx2 = context7;
            } else if (_LinearLayout instanceof AnkoContext) {
                ctx2 = ((AnkoContextImpl) (Object) _LinearLayout).ctx;
            } else {
                throw new AnkoException(_LinearLayout + " is the wrong parent");
            }
            if (ctx2 == null) {
                Intrinsics.throwIllegalArgument("ctx");
                throw null;
            }
            View invoke4 = factory3.invoke(ctx2);
            Space _Space = (Space) invoke4;
            if (_LinearLayout == null) {
                Intrinsics.throwIllegalArgument("manager");
                throw null;
            }
            if (invoke4 == null) {
                Intrinsics.throwIllegalArgument("view");
                throw null;
            }
            if (_LinearLayout instanceof ViewGroup) {
                _LinearLayout.addView(_Space);
            } else if (_LinearLayout instanceof AnkoContext) {
                _LinearLayout.addView(_Space, null);
            } else {
                throw new AnkoException(_LinearLayout + " is the wrong parent");
            }
            Space _Space2 = _Space;
            // A spacer of height derived from 21 separates the message from the icon. Width -2 is
            // WRAP_CONTENT.
            Context spaceContext = _LinearLayout.getContext();
            Intrinsics.checkExpressionValueIsNotNull(spaceContext, "context");
            int spaceHeight = DimensionsKt.dip(spaceContext, 21);
            _Space2.setLayoutParams(new LinearLayout.LayoutParams(-2, spaceHeight));
            int iconRes = this.icon;
            Function1<Context, ImageView> factory4 = $$Anko$Factories$Sdk25View.INSTANCE.getIMAGE_VIEW();
            if (_LinearLayout == null) {
                Intrinsics.throwIllegalArgument("manager");
                throw null;
            }
            if (_LinearLayout instanceof ViewGroup) {
                Context context8 = _LinearLayout.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context8, "manager.context");
                ctx = context8;
            } else if (_LinearLayout instanceof AnkoContext) {
                ctx = ((AnkoContextImpl) (Object) _LinearLayout).ctx;
            } else {
                throw new AnkoException(_LinearLayout + " is the wrong parent");
            }
            if (ctx == null) {
                Intrinsics.throwIllegalArgument("ctx");
                throw null;
            }
            View invoke5 = factory4.invoke(ctx);
            ((ImageView) invoke5).setImageResource(iconRes);
            if (_LinearLayout == null) {
                Intrinsics.throwIllegalArgument("manager");
                throw null;
            }
            if (invoke5 == null) {
                Intrinsics.throwIllegalArgument("view");
                throw null;
            }
            if (_LinearLayout instanceof ViewGroup) {
                _LinearLayout.addView(invoke5);
            } else if (_LinearLayout instanceof AnkoContext) {
                _LinearLayout.addView(invoke5, null);
            } else {
                throw new AnkoException(_LinearLayout + " is the wrong parent");
            }
            ImageView _ImageView3 = (ImageView) invoke5;
            Context iconWidthContext = _LinearLayout.getContext();
            Intrinsics.checkExpressionValueIsNotNull(iconWidthContext, "context");
            int iconWidth = DimensionsKt.dip(iconWidthContext, 54);
            Context iconHeightContext = _LinearLayout.getContext();
            Intrinsics.checkExpressionValueIsNotNull(iconHeightContext, "context");
            int iconHeight = DimensionsKt.dip(iconHeightContext, 54);
            _ImageView3.setLayoutParams(new LinearLayout.LayoutParams(iconWidth, iconHeight));
            // Once posted, marks the icon drawable visible and restarts it
            _ImageView3.post(() -> {
                Drawable drawable = _ImageView3.getDrawable();
                if (drawable != null) {
                    drawable.setVisible(true, true);
                }
            });
            if (_RelativeLayout == null) {
                Intrinsics.throwIllegalArgument("manager");
                throw null;
            }
            if (invoke3 == null) {
                Intrinsics.throwIllegalArgument("view");
                throw null;
            }
            // The column is added to the root only after all its children exist.
            if (_RelativeLayout instanceof ViewGroup) {
                _RelativeLayout.addView(invoke3);
            } else if (_RelativeLayout instanceof AnkoContext) {
                _RelativeLayout.addView(invoke3, null);
            } else {
                throw new AnkoException(_RelativeLayout + " is the wrong parent");
            }
            View centeredLayout = (LinearLayout) invoke3;
            // Centered in the parent
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-2, -2);
            // 13 is RelativeLayout.CENTER_IN_PARENT.
            layoutParams2.addRule(13);
            centeredLayout.setLayoutParams(layoutParams2);
            if (ui == null) {
                Intrinsics.throwIllegalArgument("manager");
                throw null;
            }
            if (invoke == null) {
                Intrinsics.throwIllegalArgument("view");
                throw null;
            }
            // The root is attached to ui last, once its whole tree is built.
            if (ui instanceof ViewGroup) {
                ((ViewGroup) ui).addView(invoke);
            } else if (ui instanceof AnkoContext) {
                ui.addView(invoke, null);
            } else {
                throw new AnkoException(ui + " is the wrong parent");
            }
            // Returns the root layout, which is now also a child of ui.
            return invoke;
        }
        Intrinsics.throwIllegalArgument("ui");
        throw null;
    }
}
