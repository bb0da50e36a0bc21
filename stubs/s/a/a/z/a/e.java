package s.a.a.z.a;

import android.content.Context;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Stands in for Anko's _ConstraintLayout (org.jetbrains.anko) under its shrunk name.
 */
public class e extends ConstraintLayout {
    public e(Context ctx) {
        super(ctx);
    }
}
