/*
 * Seven constraint callbacks, chosen by variant, each configure one view of a layout through the
 * ViewConstraintBuilder passed to invoke. Every case first rejects a null receiver. It then reads
 * view ids (leftBarId, titleId, menuId) from the shared LayoutViews object and registers its
 * connections on the shared ConstraintSetBuilder through connect. Sizing uses MATCH_CONSTRAINT
 * paired with ViewUtils.matchConstraints on LayoutViews.view, or fixed dip sizes in variants 5 and
 * 6. Every handled case returns Unit.INSTANCE.
 */
package unnamed;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintSet;

import app.client.ui.screen.layout.LayoutViews;

import core.ui.views.ViewUtils;

import com.ellevan.secure.util.Utils;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder;
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Connection;
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side;
import org.jetbrains.anko.constraint.layout.ViewConstraintBuilder;
import org.jetbrains.anko.AnkoContextImpl;
import org.jetbrains.anko.DimensionsKt;

// Each variant applies the constraints of one view of the layout.
public final class TabletViewConstraints extends Lambda implements Function1 {
    /**
     * Selects the case in invoke; values 0 to 6 are handled.
     */
    public final int variant;
    /**
     * Cast to LayoutViews each time it is used, so an object of another type fails with
     * ClassCastException only when invoke runs, not at construction.
     */
    public final Object views;
    /**
     * Cast to ConstraintSetBuilder inside each case; callbacks built with the same builder all add
     * their connections to that one set.
     */
    public final Object builder;

    public TabletViewConstraints(int variant, Object views, Object builder) {
        super(1);
        this.variant = variant;
        this.views = views;
        this.builder = builder;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (variant) {
            case 0: {
                // Anchors this view's right and top to the parent and its left to leftBarId's
                // right edge, so with a matched width it spans from the bar to the parent's right.
                ViewConstraintBuilder constraints = (ViewConstraintBuilder) obj;
                if (constraints == null) {
                    // A null receiver raises IllegalArgumentException naming $receiver before any
                    // constraint is touched; each case opens with this same guard.
                    Intrinsics.throwIllegalArgument("$receiver");
                    throw null;
                }
                ConstraintSetBuilder builder = (ConstraintSetBuilder) this.builder;
                // The array length must equal the number of slots filled below, or builder.connect
                // receives a null entry.
                Connection[] connections = new Connection[3];
                connections[0] = constraints.of(new Pair<>(Side.RIGHT, Side.RIGHT), ConstraintSet.PARENT_ID);
                // The first connection targets the parent while this one targets leftBarId, so the pairs mix
                // two targets.
                connections[1] = constraints.of(new Pair<>(Side.LEFT, Side.RIGHT), ((LayoutViews) views).leftBarId);
                connections[2] = constraints.of(new Pair<>(Side.TOP, Side.TOP), ConstraintSet.PARENT_ID);
                builder.connect(connections);
                // matchConstraints runs before the width is set to MATCH_CONSTRAINT, so the width
                // comes from the left and right connections above rather than from the view's own
                // size.
                ViewUtils.matchConstraints(((LayoutViews) views).view);
                constraints.setWidth(ConstraintSet.MATCH_CONSTRAINT);
                return Unit.INSTANCE;
            }
            case 1: {
                ViewConstraintBuilder constraints = (ViewConstraintBuilder) obj;
                if (constraints == null) {
                    Intrinsics.throwIllegalArgument("$receiver");
                    throw null;
                }
                ConstraintSetBuilder builder = (ConstraintSetBuilder) this.builder;
                // All four sides use titleId, unlike the other variants, which mix in the parent.
                Connection[] connections = new Connection[4];
                // With left, right, top and bottom matching titleId, the view takes exactly the
                // bounds of that view and overlays it.
                connections[0] = constraints.of(new Pair<>(Side.RIGHT, Side.RIGHT), ((LayoutViews) views).titleId);
                connections[1] = constraints.of(new Pair<>(Side.LEFT, Side.LEFT), ((LayoutViews) views).titleId);
                connections[2] = constraints.of(new Pair<>(Side.BOTTOM, Side.BOTTOM), ((LayoutViews) views).titleId);
                connections[3] = constraints.of(new Pair<>(Side.TOP, Side.TOP), ((LayoutViews) views).titleId);
                builder.connect(connections);
                ViewUtils.matchConstraints(((LayoutViews) views).view);
                constraints.setWidth(ConstraintSet.MATCH_CONSTRAINT);
                return Unit.INSTANCE;
            }
            case 2: {
                ViewConstraintBuilder constraints = (ViewConstraintBuilder) obj;
                if (constraints == null) {
                    Intrinsics.throwIllegalArgument("$receiver");
                    throw null;
                }
                ConstraintSetBuilder builder = (ConstraintSetBuilder) this.builder;
                Connection[] connections = new Connection[3];
                // Left and top go to the parent and bottom to titleId's bottom; no right side is
                // connected here.
                connections[0] = constraints.of(new Pair<>(Side.LEFT, Side.LEFT), ConstraintSet.PARENT_ID);
                connections[1] = constraints.of(new Pair<>(Side.TOP, Side.TOP), ConstraintSet.PARENT_ID);
                connections[2] = constraints.of(new Pair<>(Side.BOTTOM, Side.BOTTOM), ((LayoutViews) views).titleId);
                builder.connect(connections);
                // When Utils.isLargeUserInterface on ui.ctx is true, matchConstraints and setWidth are skipped and only the
                // three connections apply.
                if (!Utils.isLargeUserInterface(((AnkoContextImpl) ((LayoutViews) views).ui).ctx)) {
                    // Only on interfaces that are not large does the width become
                    // MATCH_CONSTRAINT; otherwise the width stays as the builder already had it.
                    ViewUtils.matchConstraints(((LayoutViews) views).view);
                    constraints.setWidth(ConstraintSet.MATCH_CONSTRAINT);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ViewConstraintBuilder constraints = (ViewConstraintBuilder) obj;
                if (constraints == null) {
                    Intrinsics.throwIllegalArgument("$receiver");
                    throw null;
                }
                // matchConstraints runs before both setHeight and setWidth; keep each call paired with the
                // one after it.
                ViewUtils.matchConstraints(((LayoutViews) views).view);
                constraints.setHeight(ConstraintSet.MATCH_CONSTRAINT);
                ViewUtils.matchConstraints(((LayoutViews) views).view);
                constraints.setWidth(ConstraintSet.MATCH_CONSTRAINT);
                // With both height and width matched, the view stretches vertically from
                // leftBarId's bottom to the parent's bottom and horizontally from the parent's
                // left to leftBarId's right.
                ConstraintSetBuilder builder = (ConstraintSetBuilder) this.builder;
                Connection[] connections = new Connection[4];
                // The TOP to BOTTOM pair targets leftBarId, and BOTTOM targets the parent, so this view sits
                // between them.
                connections[0] = constraints.of(new Pair<>(Side.TOP, Side.BOTTOM), ((LayoutViews) views).leftBarId);
                connections[1] = constraints.of(new Pair<>(Side.RIGHT, Side.RIGHT), ((LayoutViews) views).leftBarId);
                connections[2] = constraints.of(new Pair<>(Side.LEFT, Side.LEFT), ConstraintSet.PARENT_ID);
                connections[3] = constraints.of(new Pair<>(Side.BOTTOM, Side.BOTTOM), ConstraintSet.PARENT_ID);
                builder.connect(connections);
                return Unit.INSTANCE;
            }
            case 4: {
                ViewConstraintBuilder constraints = (ViewConstraintBuilder) obj;
                if (constraints == null) {
                    Intrinsics.throwIllegalArgument("$receiver");
                    throw null;
                }
                ViewUtils.matchConstraints(((LayoutViews) views).view);
                constraints.setHeight(ConstraintSet.MATCH_CONSTRAINT);
                ViewUtils.matchConstraints(((LayoutViews) views).view);
                constraints.setWidth(ConstraintSet.MATCH_CONSTRAINT);
                ConstraintSetBuilder builder = (ConstraintSetBuilder) this.builder;
                Connection[] connections = new Connection[4];
                // Same order as variant 3, but the TOP to BOTTOM and LEFT pairs target titleId
                // instead of leftBarId.
                connections[0] = constraints.of(new Pair<>(Side.TOP, Side.BOTTOM), ((LayoutViews) views).titleId);
                connections[1] = constraints.of(new Pair<>(Side.LEFT, Side.LEFT), ((LayoutViews) views).titleId);
                // Right and bottom go to the parent, so the view fills from titleId's left edge to
                // the parent's right, and from below titleId to the parent's bottom.
                connections[2] = constraints.of(new Pair<>(Side.RIGHT, Side.RIGHT), ConstraintSet.PARENT_ID);
                connections[3] = constraints.of(new Pair<>(Side.BOTTOM, Side.BOTTOM), ConstraintSet.PARENT_ID);
                builder.connect(connections);
                return Unit.INSTANCE;
            }
            case 5: {
                ViewConstraintBuilder constraints = (ViewConstraintBuilder) obj;
                if (constraints == null) {
                    Intrinsics.throwIllegalArgument("$receiver");
                    throw null;
                }
                // The context check throws before setWidth or any connection is set, leaving the
                // constraints untouched.
                Context context = ((LayoutViews) views).view.getContext();
                // A null context fails this Kotlin check with an exception naming context.
                Intrinsics.checkExpressionValueIsNotNull(context, "context");
                // Here setWidth gets the value from DimensionsKt.dip for 4 rather than MATCH_CONSTRAINT, and it is set
                // before matchConstraints.
                constraints.setWidth(DimensionsKt.dip(context, 4));
                ViewUtils.matchConstraints(((LayoutViews) views).view);
                constraints.setHeight(ConstraintSet.MATCH_CONSTRAINT);
                ConstraintSetBuilder builder = (ConstraintSetBuilder) this.builder;
                Connection[] connections = new Connection[3];
                // Top and bottom match menuId and left attaches to menuId's right, so with
                // MATCH_CONSTRAINT height the strip is exactly as tall as menuId and sits directly
                // to its right.
                connections[0] = constraints.of(new Pair<>(Side.TOP, Side.TOP), ((LayoutViews) views).menuId);
                connections[1] = constraints.of(new Pair<>(Side.BOTTOM, Side.BOTTOM), ((LayoutViews) views).menuId);
                connections[2] = constraints.of(new Pair<>(Side.LEFT, Side.RIGHT), ((LayoutViews) views).menuId);
                builder.connect(connections);
                return Unit.INSTANCE;
            }
            case 6: {
                ViewConstraintBuilder constraints = (ViewConstraintBuilder) obj;
                if (constraints == null) {
                    Intrinsics.throwIllegalArgument("$receiver");
                    throw null;
                }
                ViewUtils.matchConstraints(((LayoutViews) views).view);
                constraints.setWidth(ConstraintSet.MATCH_CONSTRAINT);
                // Unlike variant 5, the context is checked only after matchConstraints and setWidth
                // have already run.
                Context context = ((LayoutViews) views).view.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "context");
                // A fixed 3 dp height, for example 6 px at density 2.0, while the width already
                // follows the parent's left and right edges.
                constraints.setHeight(DimensionsKt.dip(context, 3));
                ConstraintSetBuilder builder = (ConstraintSetBuilder) this.builder;
                Connection[] connections = new Connection[3];
                connections[0] = constraints.of(new Pair<>(Side.LEFT, Side.LEFT), ConstraintSet.PARENT_ID);
                connections[1] = constraints.of(new Pair<>(Side.RIGHT, Side.RIGHT), ConstraintSet.PARENT_ID);
                // The top attaches to titleId's bottom, placing this thin full-width view directly
                // under the title.
                connections[2] = constraints.of(new Pair<>(Side.TOP, Side.BOTTOM), ((LayoutViews) views).titleId);
                builder.connect(connections);
                return Unit.INSTANCE;
            }
            default:
                // Any variant other than 0 to 6 ends in a NullPointerException from throw null.
                throw null;
        }
    }
}
