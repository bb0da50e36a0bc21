package s.a.a.b0;

import android.content.Context;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Stands in for Anko's design view factories (org.jetbrains.anko) under their shrunk names. Each factory
 * makes a new view in the context it is given.
 */
public final class a {
    private a() {
    }

    public static final class b {
        private b() {
        }

        public static o.w.b.b<Context, TextInputEditText> a() {
            return TextInputEditText::new;
        }
    }
}
