/*
 * Click listener for the toolbar's navigation icon; unlike the other actions it is a plain
 * OnClickListener that ConnectView sets directly, and each click calls the Presenter's
 * onNavigationClick.
 */
package app.connection.server;

import android.view.View;

import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.AnkoContextImpl;

public final class NavigationAction implements View.OnClickListener {
    /**
     * The AnkoContext passed to createView.
     */
    public final AnkoContext host;

    public NavigationAction(AnkoContext host, ConnectView connectView) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // host must be an AnkoContextImpl, or the cast throws.
        ConnectContract.Presenter presenter = (ConnectContract.Presenter) ((AnkoContextImpl) this.host).owner;
        presenter.onNavigationClick();
    }
}
