package s.a.a;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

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

        public static o.w.b.b<Context, Button> a() {
            return Button::new;
        }

        public static o.w.b.b<Context, ImageButton> b() {
            return ImageButton::new;
        }

        public static o.w.b.b<Context, ImageView> c() {
            return ImageView::new;
        }

        public static o.w.b.b<Context, Space> d() {
            return Space::new;
        }

        public static o.w.b.b<Context, TextView> e() {
            return TextView::new;
        }

        public static o.w.b.b<Context, View> f() {
            return View::new;
        }

        public static o.w.b.b<Context, WebView> g() {
            return WebView::new;
        }
    }
}
