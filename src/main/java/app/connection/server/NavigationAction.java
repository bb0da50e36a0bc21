package app.connection.server;

import android.view.View;

import s.a.a.f;
import s.a.a.g;

/**
 * A plain listener for the toolbar navigation icon, with no function wrapper.
 */
public final class NavigationAction implements View.OnClickListener {
    public final f host;

    public NavigationAction(f host, ConnectView connectView) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // host must be an s.a.a.g, or the cast throws.
        ConnectContract.Presenter presenter = (ConnectContract.Presenter) ((g) this.host).i;
        presenter.onNavigationClick();
    }
}
