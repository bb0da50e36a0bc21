package s.a.a;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;
import kotlin.jvm.functions.Function1;

/**
 * Stands in for Anko's platform view factories (org.jetbrains.anko) under their shrunk names. Each
 * factory makes a new view in the context it is given.
 */
public final class b {
    private b() {
    }

    public static final class h {
        private h() {
        }

        public static Function1<Context, Button> a() {
            return Button::new;
        }

        public static Function1<Context, ImageButton> b() {
            return ImageButton::new;
        }

        public static Function1<Context, ImageView> c() {
            return ImageView::new;
        }

        public static Function1<Context, Space> d() {
            return Space::new;
        }

        public static Function1<Context, TextView> e() {
            return TextView::new;
        }

        public static Function1<Context, View> f() {
            return View::new;
        }

        public static Function1<Context, WebView> g() {
            return WebView::new;
        }
    }
}
