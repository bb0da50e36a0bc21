package s.a.a.z.a;

import kotlin.Pair;

/**
 * Stands in for Anko's ViewConstraintBuilder (org.jetbrains.anko.constraint.layout) under its shrunk
 * name: the rules of one view of a ConstraintSetBuilder.
 */
public class d_2 {
    private final b set;
    private final int viewId;

    d_2(b set, int viewId) {
        this.set = set;
        this.viewId = viewId;
    }

    /** sides of target: a connection from this view's first side to the target's second side. */
    public b.a a(Pair<b.b_2, b.b_2> sides, int target) {
        return new b.a(viewId, sides.getFirst(), target, sides.getSecond());
    }

    /** height = value. */
    public void a(int height) {
        set.constrainHeight(viewId, height);
    }

    /** width = value. */
    public void b(int width) {
        set.constrainWidth(viewId, width);
    }
}
