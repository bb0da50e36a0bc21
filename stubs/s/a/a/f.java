package s.a.a;

import android.content.Context;
import android.view.ViewManager;

import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.AnkoContextImpl;

/**
 * Stands in for Anko's AnkoContext (org.jetbrains.anko) under its shrunk name: the view manager a
 * component builds its root into. f_2 is the companion that creates contexts.
 */
public interface f<T> extends ViewManager {
    a f_2 = new a();

    /** AnkoContext.Companion. */
    final class a {
        /** create(ctx, owner, setContentView) with its defaults: bit 4 of mask leaves setContentView false. */
        public static f a(a companion, Context ctx, Object owner, boolean setContentView, int mask) {
            return companion.create(ctx, owner, (mask & 4) != 0 ? false : setContentView);
        }

        public <T> AnkoContext<T> create(Context ctx, T owner, boolean setContentView) {
            return new AnkoContextImpl<>(ctx, owner, setContentView);
        }

        /** A context whose owner is ctx itself. */
        public f<Context> a(Context ctx, boolean setContentView) {
            return create(ctx, ctx, setContentView);
        }
    }
}
