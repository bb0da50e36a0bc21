package app.serverlist;

import android.view.View;

import o.o_2;
import kotlin.jvm.internal.Lambda;

/**
 * Click action for the close button. It dismisses the fragment's dialog and returns o_2.a.
 */
public final class CloseAction extends Lambda implements o.w.b.b {
    public final s.a.a.f manager;

    /**
     * Only the host is kept; the layout argument is not stored.
     */
    public CloseAction(s.a.a.f screenHost, ServerListLayout serverListLayout) {
        super(1);
        this.manager = screenHost;
    }

    @Override
    public Object a(Object obj) {
        View view = (View) obj;
        ((ServerListFragment) ((s.a.a.g) manager).i).dismiss();
        return o_2.a;
    }
}
