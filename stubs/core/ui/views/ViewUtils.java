package core.ui.views;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;

/**
 * Stands in for a helper of the constraint rules under the name the code gives it: the size that
 * lets the constraints decide. Anko's own matchConstraint reads it from a ConstraintLayout, while the
 * code asks it of the constrained view.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** The size that lets constraints decide (0). */
    public static int matchConstraints(View view) {
        return ConstraintSet.MATCH_CONSTRAINT;
    }
}
