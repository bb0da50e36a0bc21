package app.serverlist;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/**
 * Click action for the close button. It dismisses the fragment's dialog and returns Unit.INSTANCE.
 */
public final class CloseAction extends Lambda implements Function1 {
    public final s.a.a.f manager;

    /**
     * Only the host is kept; the layout argument is not stored.
     */
    public CloseAction(s.a.a.f screenHost, ServerListLayout serverListLayout) {
        super(1);
        this.manager = screenHost;
    }

    @Override
    public Object invoke(Object obj) {
        View view = (View) obj;
        ((ServerListFragment) ((s.a.a.g) manager).i).dismiss();
        return Unit.INSTANCE;
    }
}
