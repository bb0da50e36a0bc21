package s.a.a.b0;

import android.content.Context;
import com.google.android.material.textfield.TextInputEditText;
import kotlin.jvm.functions.Function1;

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

        public static Function1<Context, TextInputEditText> a() {
            return TextInputEditText::new;
        }
    }
}
