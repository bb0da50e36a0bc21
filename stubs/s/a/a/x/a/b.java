package s.a.a.x.a;

import android.content.Context;
import androidx.appcompat.widget.Toolbar;

/**
 * Stands in for Anko's _Toolbar (org.jetbrains.anko) under its shrunk name.
 */
public class b extends Toolbar {
    public b(Context ctx) {
        super(ctx);
    }
}
