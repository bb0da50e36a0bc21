package s.a.a.y.a;

import android.content.Context;
import androidx.cardview.widget.CardView;

/**
 * Stands in for Anko's _CardView (org.jetbrains.anko) under its shrunk name.
 */
public class b extends CardView {
    public b(Context ctx) {
        super(ctx);
    }
}
