package s.a.a.d0.a;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stands in for Anko's _RecyclerView (org.jetbrains.anko) under its shrunk name.
 */
public class b extends RecyclerView {
    public b(Context ctx) {
        super(ctx);
    }
}
