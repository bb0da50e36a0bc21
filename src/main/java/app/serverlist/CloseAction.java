package app.serverlist;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.AnkoContextImpl;

/**
 * Click action for the close button. It dismisses the fragment's dialog and returns Unit.INSTANCE.
 */
public final class CloseAction extends Lambda implements Function1 {
    public final AnkoContext ui;

    /**
     * Only the host is kept; the layout argument is not stored.
     */
    public CloseAction(AnkoContext screenHost, ServerListLayout serverListLayout) {
        super(1);
        this.ui = screenHost;
    }

    @Override
    public Object invoke(Object view) {
        ((ServerListFragment) ((AnkoContextImpl) ui).owner).dismiss();
        return Unit.INSTANCE;
    }
}
