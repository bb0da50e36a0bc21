package s.a.a.b0;

import android.content.Context;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Stands in for Anko's _TextInputLayout (org.jetbrains.anko) under its shrunk name.
 */
public class c extends TextInputLayout {
    public c(Context ctx) {
        super(ctx);
    }
}
