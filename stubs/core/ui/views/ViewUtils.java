package core.ui.views;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;

import org.jetbrains.anko.DimensionsKt;

/**
 * Stands in for Anko's dip and constraint-layout matchConstraint (org.jetbrains.anko) under the names
 * the code gives them.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** value dp in pixels. */
    public static int dip(Context context, int value) {
        return DimensionsKt.dip(context, value);
    }

    /** matchConstraint: the size that lets constraints decide (0). */
    public static int matchConstraints(View view) {
        return ConstraintSet.MATCH_CONSTRAINT;
    }
}
