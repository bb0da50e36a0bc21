package unnamed;

import android.content.Context;

import app.client.ui.screen.layout.LayoutViews;

import core.ui.views.ViewUtils;

import com.ellevan.secure.util.Utils;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder;
import org.jetbrains.anko.constraint.layout.ViewConstraintBuilder;
import org.jetbrains.anko.AnkoContextImpl;
import org.jetbrains.anko.DimensionsKt;

// Each variant applies the constraints of one view of the layout.
public final class ViewConstraintsBlock extends Lambda implements Function1 {
    public final int variant;
    public final Object views;
    public final Object builder;

    /**
     * views and builder are held as Object and cast on every call, so a wrong type fails only at
     * invoke time, with ClassCastException.
     */
    public ViewConstraintsBlock(int variant, Object views, Object builder) {
        super(1);
        this.variant = variant;
        this.views = views;
        this.builder = builder;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any variant outside 0 to 6 reaches the default branch and throws NullPointerException.
        switch (variant) {
            case 0: {
                ViewConstraintBuilder constraints = (ViewConstraintBuilder) obj;
                // A null receiver throws before any cast or layout change, so nothing is applied
                // partially.
                if (constraints == null) {
                    Intrinsics.throwIllegalArgument("$receiver");
                    throw null;
                }
                ConstraintSetBuilder builder = (ConstraintSetBuilder) this.builder;
                // The array length must equal the number of slots filled below, or builder.connect
                // receives a null entry.
                ConstraintSetBuilder.Connection[] connections = new ConstraintSetBuilder.Connection[3];
                connections[0] = constraints.of(new Pair<>(ConstraintSetBuilder.Side.RIGHT, ConstraintSetBuilder.Side.RIGHT), 0);
                // The first connection targets 0 while this one targets anchorId, so the pairs mix
                // two targets.
                connections[1] = constraints.of(new Pair<>(ConstraintSetBuilder.Side.LEFT, ConstraintSetBuilder.Side.RIGHT), ((LayoutViews) views).anchorId);
                connections[2] = constraints.of(new Pair<>(ConstraintSetBuilder.Side.TOP, ConstraintSetBuilder.Side.TOP), 0);
                builder.connect(connections);
                ViewUtils.matchConstraints(((LayoutViews) views).view);
                constraints.setWidth(0);
                return Unit.INSTANCE;
            }
            case 1: {
                ViewConstraintBuilder constraints = (ViewConstraintBuilder) obj;
                if (constraints == null) {
                    Intrinsics.throwIllegalArgument("$receiver");
                    throw null;
                }
                ConstraintSetBuilder builder = (ConstraintSetBuilder) this.builder;
                // All four sides use containerId, unlike the other variants, which mix in 0.
                ConstraintSetBuilder.Connection[] connections = new ConstraintSetBuilder.Connection[4];
                connections[0] = constraints.of(new Pair<>(ConstraintSetBuilder.Side.RIGHT, ConstraintSetBuilder.Side.RIGHT), ((LayoutViews) views).containerId);
                connections[1] = constraints.of(new Pair<>(ConstraintSetBuilder.Side.LEFT, ConstraintSetBuilder.Side.LEFT), ((LayoutViews) views).containerId);
                connections[2] = constraints.of(new Pair<>(ConstraintSetBuilder.Side.BOTTOM, ConstraintSetBuilder.Side.BOTTOM), ((LayoutViews) views).containerId);
                connections[3] = constraints.of(new Pair<>(ConstraintSetBuilder.Side.TOP, ConstraintSetBuilder.Side.TOP), ((LayoutViews) views).containerId);
                builder.connect(connections);
                ViewUtils.matchConstraints(((LayoutViews) views).view);
                constraints.setWidth(0);
                return Unit.INSTANCE;
            }
            case 2: {
                ViewConstraintBuilder constraints = (ViewConstraintBuilder) obj;
                if (constraints == null) {
                    Intrinsics.throwIllegalArgument("$receiver");
                    throw null;
                }
                ConstraintSetBuilder builder = (ConstraintSetBuilder) this.builder;
                ConstraintSetBuilder.Connection[] connections = new ConstraintSetBuilder.Connection[3];
                connections[0] = constraints.of(new Pair<>(ConstraintSetBuilder.Side.LEFT, ConstraintSetBuilder.Side.LEFT), 0);
                connections[1] = constraints.of(new Pair<>(ConstraintSetBuilder.Side.TOP, ConstraintSetBuilder.Side.TOP), 0);
                connections[2] = constraints.of(new Pair<>(ConstraintSetBuilder.Side.BOTTOM, ConstraintSetBuilder.Side.BOTTOM), ((LayoutViews) views).containerId);
                builder.connect(connections);
                // When Utils.isLargeUserInterface on item.ctx is true, matchConstraints and setWidth(0) are skipped and only the
                // three connections apply.
                if (!Utils.isLargeUserInterface(((AnkoContextImpl) ((LayoutViews) views).item).ctx)) {
                    ViewUtils.matchConstraints(((LayoutViews) views).view);
                    constraints.setWidth(0);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ViewConstraintBuilder constraints = (ViewConstraintBuilder) obj;
                if (constraints == null) {
                    Intrinsics.throwIllegalArgument("$receiver");
                    throw null;
                }
                // matchConstraints runs before both setHeight(0) and setWidth(0); keep each call paired with the
                // one after it.
                ViewUtils.matchConstraints(((LayoutViews) views).view);
                constraints.setHeight(0);
                ViewUtils.matchConstraints(((LayoutViews) views).view);
                constraints.setWidth(0);
                ConstraintSetBuilder builder = (ConstraintSetBuilder) this.builder;
                ConstraintSetBuilder.Connection[] connections = new ConstraintSetBuilder.Connection[4];
                // The TOP to BOTTOM pair targets anchorId, and BOTTOM targets 0, so this view sits
                // between them.
                connections[0] = constraints.of(new Pair<>(ConstraintSetBuilder.Side.TOP, ConstraintSetBuilder.Side.BOTTOM), ((LayoutViews) views).anchorId);
                connections[1] = constraints.of(new Pair<>(ConstraintSetBuilder.Side.RIGHT, ConstraintSetBuilder.Side.RIGHT), ((LayoutViews) views).anchorId);
                connections[2] = constraints.of(new Pair<>(ConstraintSetBuilder.Side.LEFT, ConstraintSetBuilder.Side.LEFT), 0);
                connections[3] = constraints.of(new Pair<>(ConstraintSetBuilder.Side.BOTTOM, ConstraintSetBuilder.Side.BOTTOM), 0);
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
                constraints.setHeight(0);
                ViewUtils.matchConstraints(((LayoutViews) views).view);
                constraints.setWidth(0);
                ConstraintSetBuilder builder = (ConstraintSetBuilder) this.builder;
                ConstraintSetBuilder.Connection[] connections = new ConstraintSetBuilder.Connection[4];
                // Same order as variant 3, but the TOP to BOTTOM and LEFT pairs target containerId
                // instead of anchorId.
                connections[0] = constraints.of(new Pair<>(ConstraintSetBuilder.Side.TOP, ConstraintSetBuilder.Side.BOTTOM), ((LayoutViews) views).containerId);
                connections[1] = constraints.of(new Pair<>(ConstraintSetBuilder.Side.LEFT, ConstraintSetBuilder.Side.LEFT), ((LayoutViews) views).containerId);
                connections[2] = constraints.of(new Pair<>(ConstraintSetBuilder.Side.RIGHT, ConstraintSetBuilder.Side.RIGHT), 0);
                connections[3] = constraints.of(new Pair<>(ConstraintSetBuilder.Side.BOTTOM, ConstraintSetBuilder.Side.BOTTOM), 0);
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
                Intrinsics.checkExpressionValueIsNotNull(context, "context");
                // Here setWidth gets the value from DimensionsKt.dip for 4 rather than 0, and it is set
                // before matchConstraints.
                constraints.setWidth(DimensionsKt.dip(context, 4));
                ViewUtils.matchConstraints(((LayoutViews) views).view);
                constraints.setHeight(0);
                ConstraintSetBuilder builder = (ConstraintSetBuilder) this.builder;
                ConstraintSetBuilder.Connection[] connections = new ConstraintSetBuilder.Connection[3];
                connections[0] = constraints.of(new Pair<>(ConstraintSetBuilder.Side.TOP, ConstraintSetBuilder.Side.TOP), ((LayoutViews) views).sideId);
                connections[1] = constraints.of(new Pair<>(ConstraintSetBuilder.Side.BOTTOM, ConstraintSetBuilder.Side.BOTTOM), ((LayoutViews) views).sideId);
                connections[2] = constraints.of(new Pair<>(ConstraintSetBuilder.Side.LEFT, ConstraintSetBuilder.Side.RIGHT), ((LayoutViews) views).sideId);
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
                constraints.setWidth(0);
                // Unlike variant 5, the context is checked only after matchConstraints and setWidth(0)
                // have already run.
                Context context = ((LayoutViews) views).view.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "context");
                constraints.setHeight(DimensionsKt.dip(context, 3));
                ConstraintSetBuilder builder = (ConstraintSetBuilder) this.builder;
                ConstraintSetBuilder.Connection[] connections = new ConstraintSetBuilder.Connection[3];
                connections[0] = constraints.of(new Pair<>(ConstraintSetBuilder.Side.LEFT, ConstraintSetBuilder.Side.LEFT), 0);
                connections[1] = constraints.of(new Pair<>(ConstraintSetBuilder.Side.RIGHT, ConstraintSetBuilder.Side.RIGHT), 0);
                connections[2] = constraints.of(new Pair<>(ConstraintSetBuilder.Side.TOP, ConstraintSetBuilder.Side.BOTTOM), ((LayoutViews) views).containerId);
                builder.connect(connections);
                return Unit.INSTANCE;
            }
            default:
                throw null;
        }
    }
}
