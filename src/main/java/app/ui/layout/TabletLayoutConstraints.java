/*
 * Holds the seven tablet views and the host. When invoked with a ConstraintSetBuilder, it pairs
 * each view with a TabletViewConstraints rule and passes both to the builder's invoke.
 * AppLayoutFactory calls it after cloning the constraint layout and before applyTo, so every rule
 * lands in the cloned set rather than directly on the views.
 */
package app.ui.layout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder;
import org.jetbrains.anko.constraint.layout._ConstraintLayout;

import app.client.ui.screen.layout.LayoutViews;
import unnamed.TabletViewConstraints;

public final class TabletLayoutConstraints extends Lambda implements Function1 {
    public final _ConstraintLayout constraintLayout;
    public final AppCompatTextView titleView;
    public final View leftBar;
    public final LinearLayout toolbarContainer;
    public final FrameLayout menu;
    public final FrameLayout mainContent;
    public final View menuShadow;
    public final View toolbarShadow;
    public final AnkoContext host;

    public TabletLayoutConstraints(_ConstraintLayout constraintLayout, AppCompatTextView titleView, View leftBar, LinearLayout toolbarContainer, FrameLayout menu, FrameLayout mainContent, View menuShadow, View toolbarShadow, AnkoContext host) {
        // The arity of 1 matches the single receiver argument that invoke takes.
        super(1);
        this.constraintLayout = constraintLayout;
        this.titleView = titleView;
        this.leftBar = leftBar;
        this.toolbarContainer = toolbarContainer;
        this.menu = menu;
        this.mainContent = mainContent;
        this.menuShadow = menuShadow;
        this.toolbarShadow = toolbarShadow;
        this.host = host;
    }

    /**
     * Returns Unit.INSTANCE after all seven rules are passed; the same builder is also handed to
     * each TabletViewConstraints along with its views.
     */
    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // A null receiver is reported through Intrinsics.throwIllegalArgument, which throws.
        ConstraintSetBuilder constraintSet = (ConstraintSetBuilder) obj;
        if (constraintSet == null) {
            Intrinsics.throwIllegalArgument("$receiver");
            throw null;
        }
        // Each index 0 to 6 selects one case inside TabletViewConstraints and is paired with the view
        // passed beside it. Keep each index with its view when reordering.
        constraintSet.invoke(this.titleView, new TabletViewConstraints(0, views(this.titleView), constraintSet));
        constraintSet.invoke(this.toolbarContainer, new TabletViewConstraints(1, views(this.toolbarContainer), constraintSet));
        constraintSet.invoke(this.leftBar, new TabletViewConstraints(2, views(this.leftBar), constraintSet));
        constraintSet.invoke(this.menu, new TabletViewConstraints(3, views(this.menu), constraintSet));
        constraintSet.invoke(this.mainContent, new TabletViewConstraints(4, views(this.mainContent), constraintSet));
        constraintSet.invoke(this.menuShadow, new TabletViewConstraints(5, views(this.menuShadow), constraintSet));
        constraintSet.invoke(this.toolbarShadow, new TabletViewConstraints(6, views(this.toolbarShadow), constraintSet));
        return Unit.INSTANCE;
    }

    /** The views one rule reads: its own view, placed against the left bar, title and menu. */
    private LayoutViews views(View view) {
        // The three anchor ids are read on every call, so they must already be set, which
        // AppLayoutFactory does before the clone and before invoking this object.
        return new LayoutViews(view, this.leftBar.getId(), this.titleView.getId(), this.menu.getId(), this.host);
    }
}
