package s.a.a.z.a;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;

import kotlin.jvm.functions.Function1;

/**
 * Stands in for Anko's ConstraintSetBuilder (org.jetbrains.anko.constraint.layout) under its shrunk
 * name: a ConstraintSet whose rules are given per view (a(view, init)) and applied as connections.
 */
public class b extends ConstraintSet {

    /** Side of a view a connection joins. */
    public enum b_2 {
        LEFT(ConstraintSet.LEFT),
        RIGHT(ConstraintSet.RIGHT),
        TOP(ConstraintSet.TOP),
        BOTTOM(ConstraintSet.BOTTOM);

        final int value;

        b_2(int value) {
            this.value = value;
        }
    }

    /** Connection: the side of view joined to the side of target (0 is the parent). */
    public static final class a {
        final int view;
        final b_2 from;
        final int target;
        final b_2 to;

        a(int view, b_2 from, int target, b_2 to) {
            this.view = view;
            this.from = from;
            this.target = target;
            this.to = to;
        }
    }

    /** Runs init with a builder for view's id. */
    public void a(View view, Function1<? super d_2, ?> init) {
        init.invoke(new d_2(this, view.getId()));
    }

    /** Applies each connection. */
    public void a(a... connections) {
        for (a connection : connections) {
            connect(connection.view, connection.from.value, connection.target, connection.to.value);
        }
    }
}
