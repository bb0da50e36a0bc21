/*
 * Builds the info dialog's view tree in code. A RelativeLayout root that fills its parent holds a
 * close button pinned top-right and a centered vertical column that stacks the message text, a 21
 * dp gap and a 54 dp square icon, in that order. createView receives the AnkoContext made by
 * InfoDialogFragment: its ctx supplies resources and the tablet check, and its owner is cast to
 * InfoDialogFragment so the close button can call dismissDialog. Each child is made by an Anko
 * factory, added to its parent and only then given layout params; the root is added to ui last and
 * returned as the fragment's view.
 */
package app.infodialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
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
 * Holds only the icon id and message; each createView call builds a fresh set of views from them.
 */
public final class InfoView implements AnkoComponent<InfoDialogFragment> {

    /**
     * A drawable resource id handed to setImageResource; InfoDialogFragment passes 0 when no icon
     * argument was set.
     */
    public final int icon;
    public final String message;

    /**
     * A null message throws IllegalArgumentException naming "message" before any field is
     * assigned.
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
        Context imageContext;
        Context spaceContext;
        Context columnContext;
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
            // For the AnkoContext that InfoDialogFragment builds, the ViewGroup test fails and the
            // second branch reads ctx, which is the activity passed to AnkoContext.create.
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
            // The relative-layout factory returns a _RelativeLayout, which the cast on the next
            // line relies on.
            View rootView = rootFactory.invoke(context);
            _RelativeLayout root = (_RelativeLayout) rootView;
            // The root fills the dialog window.
            root.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Function1<Context, ImageView> closeFactory = $$Anko$Factories$Sdk25View.INSTANCE.getIMAGE_VIEW();
            if (root == null) {
                Intrinsics.throwIllegalArgument("manager");
                throw null;
            }
            // root is a _RelativeLayout, a RelativeLayout subclass, so this ViewGroup branch is
            // the one taken here and the close button inherits the root's context.
            if (root instanceof ViewGroup) {
                Context closeParentContext = root.getContext();
                Intrinsics.checkExpressionValueIsNotNull(closeParentContext, "manager.context");
                imageContext = closeParentContext;
            } else if (root instanceof AnkoContext) {
                imageContext = ((AnkoContextImpl) (Object) root).ctx;
            } else {
                throw new AnkoException(root + " is the wrong parent");
            }
            if (imageContext == null) {
                Intrinsics.throwIllegalArgument("ctx");
                throw null;
            }
            ImageView closeButton = closeFactory.invoke(imageContext);
            // Close button dismisses the owning dialog
            closeButton.setOnClickListener(new FunctionClickListener(view -> {
                ((InfoDialogFragment) ((AnkoContextImpl) ui).owner).dismissDialog();
                return Unit.INSTANCE;
            }));
            Sdk25PropertiesKt.setBackgroundResource(closeButton, R.drawable.clickable_background);
            Context closePaddingContext = closeButton.getContext();
            Intrinsics.checkExpressionValueIsNotNull(closePaddingContext, "context");
            // dip multiplies by the display density, so at density 2.0 the 16 dp padding becomes
            // 32 px on each side, widening the touch area around the icon.
            int padding = DimensionsKt.dip(closePaddingContext, 16);
            closeButton.setPadding(padding, padding, padding, padding);
            // The result of Utils.isTabletUserInterface on the dialog context picks which close drawable is shown.
            if (Utils.isTabletUserInterface(((AnkoContextImpl) ui).ctx)) {
                Sdk25PropertiesKt.setImageResource(closeButton, R.drawable.ic_close_circle);
            } else {
                closeButton.setImageDrawable(AppCompatResources.getDrawable(((AnkoContextImpl) ui).ctx, R.drawable.ic_close));
            }
            if (root == null) {
                Intrinsics.throwIllegalArgument("manager");
                throw null;
            }
            if (closeButton == null) {
                Intrinsics.throwIllegalArgument("view");
                throw null;
            }
            if (root instanceof ViewGroup) {
                // addView gives the child default layout params; the RelativeLayout params set a
                // few lines down replace them, so params must follow the add.
                root.addView(closeButton);
            } else if (root instanceof AnkoContext) {
                root.addView(closeButton, null);
            } else {
                throw new AnkoException(root + " is the wrong parent");
            }
            // Pinned to the top-right corner
            RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            closeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            // ALIGN_PARENT_RIGHT rather than an end-based rule keeps the button on the right even
            // in right-to-left layouts.
            closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            closeButton.setLayoutParams(closeParams);
            // This factory yields a vertical _LinearLayout, so the message, spacer and icon stack
            // top to bottom in the order they are added.
            Function1<Context, _LinearLayout> columnFactory = $$Anko$Factories$CustomViews.INSTANCE.getVERTICAL_LAYOUT_FACTORY();
            if (root == null) {
                Intrinsics.throwIllegalArgument("manager");
                throw null;
            }
            if (root instanceof ViewGroup) {
                Context columnParentContext = root.getContext();
                Intrinsics.checkExpressionValueIsNotNull(columnParentContext, "manager.context");
                columnContext = columnParentContext;
            } else if (root instanceof AnkoContext) {
                columnContext = ((AnkoContextImpl) (Object) root).ctx;
            } else {
                throw new AnkoException(root + " is the wrong parent");
            }
            if (columnContext == null) {
                Intrinsics.throwIllegalArgument("ctx");
                throw null;
            }
            // The column is filled with its children before it is itself added to the root further
            // down.
            View columnView = columnFactory.invoke(columnContext);
            _LinearLayout column = (_LinearLayout) columnView;
            // Children of differing widths share one center line.
            column.setGravity(Gravity.CENTER_HORIZONTAL);
            Context columnPaddingContext = column.getContext();
            Intrinsics.checkExpressionValueIsNotNull(columnPaddingContext, "context");
            // 16 dp of padding on all four sides keeps the text and icon off the column's edges;
            // at density 3.0 that is 48 px.
            int columnPadding = DimensionsKt.dip(columnPaddingContext, 16);
            column.setPadding(columnPadding, columnPadding, columnPadding, columnPadding);
            if (column == null) {
                Intrinsics.throwIllegalArgument("manager");
                throw null;
            }
            Context messageParentContext;
            if (column instanceof ViewGroup) {
                messageParentContext = column.getContext();
                Intrinsics.checkExpressionValueIsNotNull(messageParentContext, "manager.context");
            } else if (column instanceof AnkoContext) {
                messageParentContext = ((AnkoContextImpl) (Object) column).ctx;
            } else {
                throw new AnkoException(column + " is the wrong parent");
            }
            if (messageParentContext == null) {
                Intrinsics.throwIllegalArgument("ctx");
                throw null;
            }
            // InfoDialogText styles the message through a themed context wrapper, not through
            // setters on the view.
            int theme = R.style.InfoDialogText;
            // Wraps the context in the text theme unless it already carries it
            AppCompatTextView messageView = new AppCompatTextView(!(messageParentContext instanceof AnkoContextThemeWrapper) || ((AnkoContextThemeWrapper) messageParentContext).theme != theme ? new AnkoContextThemeWrapper(messageParentContext, theme) : messageParentContext);
            // The message is always non-null here, since the constructor rejects null.
            messageView.setText(this.message);
            if (column == null) {
                Intrinsics.throwIllegalArgument("manager");
                throw null;
            }
            if (column instanceof ViewGroup) {
                column.addView(messageView);
            } else if (column instanceof AnkoContext) {
                column.addView(messageView, null);
            } else {
                throw new AnkoException(column + " is the wrong parent");
            }
            // Wrap-content in both directions lets the column's horizontal centering line the text
            // up with the icon.
            messageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            Function1<Context, Space> spaceFactory = $$Anko$Factories$Sdk25View.INSTANCE.getSPACE();
            if (column == null) {
                Intrinsics.throwIllegalArgument("manager");
                throw null;
            }
            if (column instanceof ViewGroup) {
                Context spaceParentContext = column.getContext();
                Intrinsics.checkExpressionValueIsNotNull(spaceParentContext, "manager.context");
                spaceContext = spaceParentContext;
            } else if (column instanceof AnkoContext) {
                spaceContext = ((AnkoContextImpl) (Object) column).ctx;
            } else {
                throw new AnkoException(column + " is the wrong parent");
            }
            if (spaceContext == null) {
                Intrinsics.throwIllegalArgument("ctx");
                throw null;
            }
            // The space factory yields a plain Space view, which takes room but draws nothing.
            View spaceView = spaceFactory.invoke(spaceContext);
            Space space = (Space) spaceView;
            if (column == null) {
                Intrinsics.throwIllegalArgument("manager");
                throw null;
            }
            if (spaceView == null) {
                Intrinsics.throwIllegalArgument("view");
                throw null;
            }
            if (column instanceof ViewGroup) {
                column.addView(space);
            } else if (column instanceof AnkoContext) {
                column.addView(space, null);
            } else {
                throw new AnkoException(column + " is the wrong parent");
            }
            Context spaceHeightContext = column.getContext();
            Intrinsics.checkExpressionValueIsNotNull(spaceHeightContext, "context");
            // The spacer's height is fixed at 21 dp, for example 63 px at density 3.0, and
            // separates the message from the icon below it.
            int spaceHeight = DimensionsKt.dip(spaceHeightContext, 21);
            space.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, spaceHeight));
            int iconRes = this.icon;
            Function1<Context, ImageView> iconFactory = $$Anko$Factories$Sdk25View.INSTANCE.getIMAGE_VIEW();
            if (column == null) {
                Intrinsics.throwIllegalArgument("manager");
                throw null;
            }
            if (column instanceof ViewGroup) {
                Context iconParentContext = column.getContext();
                Intrinsics.checkExpressionValueIsNotNull(iconParentContext, "manager.context");
                imageContext = iconParentContext;
            } else if (column instanceof AnkoContext) {
                imageContext = ((AnkoContextImpl) (Object) column).ctx;
            } else {
                throw new AnkoException(column + " is the wrong parent");
            }
            if (imageContext == null) {
                Intrinsics.throwIllegalArgument("ctx");
                throw null;
            }
            View iconView = iconFactory.invoke(imageContext);
            ((ImageView) iconView).setImageResource(iconRes);
            if (column == null) {
                Intrinsics.throwIllegalArgument("manager");
                throw null;
            }
            if (iconView == null) {
                Intrinsics.throwIllegalArgument("view");
                throw null;
            }
            if (column instanceof ViewGroup) {
                column.addView(iconView);
            } else if (column instanceof AnkoContext) {
                column.addView(iconView, null);
            } else {
                throw new AnkoException(column + " is the wrong parent");
            }
            ImageView icon = (ImageView) iconView;
            Context iconWidthContext = column.getContext();
            Intrinsics.checkExpressionValueIsNotNull(iconWidthContext, "context");
            // Width and height both come from 54 dp, giving a square icon whatever the drawable's
            // own size, for example 108 px by 108 px at density 2.0.
            int iconWidth = DimensionsKt.dip(iconWidthContext, 54);
            Context iconHeightContext = column.getContext();
            Intrinsics.checkExpressionValueIsNotNull(iconHeightContext, "context");
            int iconHeight = DimensionsKt.dip(iconHeightContext, 54);
            icon.setLayoutParams(new LinearLayout.LayoutParams(iconWidth, iconHeight));
            // Once posted, marks the icon drawable visible and restarts it
            icon.post(() -> {
                Drawable drawable = icon.getDrawable();
                // A null drawable, as when the icon id is 0, is skipped.
                if (drawable != null) {
                    drawable.setVisible(true, true);
                }
            });
            if (root == null) {
                Intrinsics.throwIllegalArgument("manager");
                throw null;
            }
            if (columnView == null) {
                Intrinsics.throwIllegalArgument("view");
                throw null;
            }
            if (root instanceof ViewGroup) {
                // The column joins the root only after its message, spacer and icon are in place;
                // the centering rule is set right after.
                root.addView(columnView);
            } else if (root instanceof AnkoContext) {
                root.addView(columnView, null);
            } else {
                throw new AnkoException(root + " is the wrong parent");
            }
            // Centered in the parent
            RelativeLayout.LayoutParams columnParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // CENTER_IN_PARENT centers the column both ways inside the full-size root, independent
            // of the close button's position.
            columnParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            columnView.setLayoutParams(columnParams);
            if (ui == null) {
                Intrinsics.throwIllegalArgument("manager");
                throw null;
            }
            if (rootView == null) {
                Intrinsics.throwIllegalArgument("view");
                throw null;
            }
            // On the fragment's AnkoContext the second branch is taken, so addView records the
            // root as that context's view; with setContentView false, the activity's content is
            // left unchanged.
            if (ui instanceof ViewGroup) {
                ((ViewGroup) ui).addView(rootView);
            } else if (ui instanceof AnkoContext) {
                ui.addView(rootView, null);
            } else {
                throw new AnkoException(ui + " is the wrong parent");
            }
            // This root is what InfoDialogFragment.onCreateView returns as the fragment's view.
            return rootView;
        }
        // Reached only when ui is null, which throws IllegalArgumentException naming "ui" before
        // any view is built.
        Intrinsics.throwIllegalArgument("ui");
        throw null;
    }
}
