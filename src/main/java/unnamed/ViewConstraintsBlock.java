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

import s.a.a.z.a.b;
import s.a.a.z.a.d_2;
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
                d_2 constraints = (d_2) obj;
                // A null receiver throws before any cast or layout change, so nothing is applied
                // partially.
                if (constraints == null) {
                    Intrinsics.throwIllegalArgument("$receiver");
                    throw null;
                }
                b builder = (b) this.builder;
                // The array length must equal the number of slots filled below, or builder.a
                // receives a null entry.
                b.a[] connections = new b.a[3];
                connections[0] = constraints.a(new Pair<>(b.b_2.RIGHT, b.b_2.RIGHT), 0);
                // The first connection targets 0 while this one targets anchorId, so the pairs mix
                // two targets.
                connections[1] = constraints.a(new Pair<>(b.b_2.LEFT, b.b_2.RIGHT), ((LayoutViews) views).anchorId);
                connections[2] = constraints.a(new Pair<>(b.b_2.TOP, b.b_2.TOP), 0);
                builder.a(connections);
                ViewUtils.matchConstraints(((LayoutViews) views).view);
                constraints.b(0);
                return Unit.INSTANCE;
            }
            case 1: {
                d_2 constraints = (d_2) obj;
                if (constraints == null) {
                    Intrinsics.throwIllegalArgument("$receiver");
                    throw null;
                }
                b builder = (b) this.builder;
                // All four sides use containerId, unlike the other variants, which mix in 0.
                b.a[] connections = new b.a[4];
                connections[0] = constraints.a(new Pair<>(b.b_2.RIGHT, b.b_2.RIGHT), ((LayoutViews) views).containerId);
                connections[1] = constraints.a(new Pair<>(b.b_2.LEFT, b.b_2.LEFT), ((LayoutViews) views).containerId);
                connections[2] = constraints.a(new Pair<>(b.b_2.BOTTOM, b.b_2.BOTTOM), ((LayoutViews) views).containerId);
                connections[3] = constraints.a(new Pair<>(b.b_2.TOP, b.b_2.TOP), ((LayoutViews) views).containerId);
                builder.a(connections);
                ViewUtils.matchConstraints(((LayoutViews) views).view);
                constraints.b(0);
                return Unit.INSTANCE;
            }
            case 2: {
                d_2 constraints = (d_2) obj;
                if (constraints == null) {
                    Intrinsics.throwIllegalArgument("$receiver");
                    throw null;
                }
                b builder = (b) this.builder;
                b.a[] connections = new b.a[3];
                connections[0] = constraints.a(new Pair<>(b.b_2.LEFT, b.b_2.LEFT), 0);
                connections[1] = constraints.a(new Pair<>(b.b_2.TOP, b.b_2.TOP), 0);
                connections[2] = constraints.a(new Pair<>(b.b_2.BOTTOM, b.b_2.BOTTOM), ((LayoutViews) views).containerId);
                builder.a(connections);
                // When Utils.isLargeUserInterface on item.h is true, matchConstraints and b(0) are skipped and only the
                // three connections apply.
                if (!Utils.isLargeUserInterface(((AnkoContextImpl) ((LayoutViews) views).item).ctx)) {
                    ViewUtils.matchConstraints(((LayoutViews) views).view);
                    constraints.b(0);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                d_2 constraints = (d_2) obj;
                if (constraints == null) {
                    Intrinsics.throwIllegalArgument("$receiver");
                    throw null;
                }
                // matchConstraints runs before both a(0) and b(0); keep each call paired with the
                // one after it.
                ViewUtils.matchConstraints(((LayoutViews) views).view);
                constraints.a(0);
                ViewUtils.matchConstraints(((LayoutViews) views).view);
                constraints.b(0);
                b builder = (b) this.builder;
                b.a[] connections = new b.a[4];
                // The TOP to BOTTOM pair targets anchorId, and BOTTOM targets 0, so this view sits
                // between them.
                connections[0] = constraints.a(new Pair<>(b.b_2.TOP, b.b_2.BOTTOM), ((LayoutViews) views).anchorId);
                connections[1] = constraints.a(new Pair<>(b.b_2.RIGHT, b.b_2.RIGHT), ((LayoutViews) views).anchorId);
                connections[2] = constraints.a(new Pair<>(b.b_2.LEFT, b.b_2.LEFT), 0);
                connections[3] = constraints.a(new Pair<>(b.b_2.BOTTOM, b.b_2.BOTTOM), 0);
                builder.a(connections);
                return Unit.INSTANCE;
            }
            case 4: {
                d_2 constraints = (d_2) obj;
                if (constraints == null) {
                    Intrinsics.throwIllegalArgument("$receiver");
                    throw null;
                }
                ViewUtils.matchConstraints(((LayoutViews) views).view);
                constraints.a(0);
                ViewUtils.matchConstraints(((LayoutViews) views).view);
                constraints.b(0);
                b builder = (b) this.builder;
                b.a[] connections = new b.a[4];
                // Same order as variant 3, but the TOP to BOTTOM and LEFT pairs target containerId
                // instead of anchorId.
                connections[0] = constraints.a(new Pair<>(b.b_2.TOP, b.b_2.BOTTOM), ((LayoutViews) views).containerId);
                connections[1] = constraints.a(new Pair<>(b.b_2.LEFT, b.b_2.LEFT), ((LayoutViews) views).containerId);
                connections[2] = constraints.a(new Pair<>(b.b_2.RIGHT, b.b_2.RIGHT), 0);
                connections[3] = constraints.a(new Pair<>(b.b_2.BOTTOM, b.b_2.BOTTOM), 0);
                builder.a(connections);
                return Unit.INSTANCE;
            }
            case 5: {
                d_2 constraints = (d_2) obj;
                if (constraints == null) {
                    Intrinsics.throwIllegalArgument("$receiver");
                    throw null;
                }
                // The context check throws before b or any connection is set, leaving the
                // constraints untouched.
                Context context = ((LayoutViews) views).view.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "context");
                // Here b gets the value from DimensionsKt.dip for 4 rather than 0, and it is set
                // before matchConstraints.
                constraints.b(DimensionsKt.dip(context, 4));
                ViewUtils.matchConstraints(((LayoutViews) views).view);
                constraints.a(0);
                b builder = (b) this.builder;
                b.a[] connections = new b.a[3];
                connections[0] = constraints.a(new Pair<>(b.b_2.TOP, b.b_2.TOP), ((LayoutViews) views).sideId);
                connections[1] = constraints.a(new Pair<>(b.b_2.BOTTOM, b.b_2.BOTTOM), ((LayoutViews) views).sideId);
                connections[2] = constraints.a(new Pair<>(b.b_2.LEFT, b.b_2.RIGHT), ((LayoutViews) views).sideId);
                builder.a(connections);
                return Unit.INSTANCE;
            }
            case 6: {
                d_2 constraints = (d_2) obj;
                if (constraints == null) {
                    Intrinsics.throwIllegalArgument("$receiver");
                    throw null;
                }
                ViewUtils.matchConstraints(((LayoutViews) views).view);
                constraints.b(0);
                // Unlike variant 5, the context is checked only after matchConstraints and b(0)
                // have already run.
                Context context = ((LayoutViews) views).view.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "context");
                constraints.a(DimensionsKt.dip(context, 3));
                b builder = (b) this.builder;
                b.a[] connections = new b.a[3];
                connections[0] = constraints.a(new Pair<>(b.b_2.LEFT, b.b_2.LEFT), 0);
                connections[1] = constraints.a(new Pair<>(b.b_2.RIGHT, b.b_2.RIGHT), 0);
                connections[2] = constraints.a(new Pair<>(b.b_2.TOP, b.b_2.BOTTOM), ((LayoutViews) views).containerId);
                builder.a(connections);
                return Unit.INSTANCE;
            }
            default:
                throw null;
        }
    }
}
