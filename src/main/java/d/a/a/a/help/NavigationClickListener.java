package d.a.a.a.help;

import android.view.View;

import org.jetbrains.anko.AnkoContextImpl;
import org.jetbrains.anko.AnkoContext;

/**
 * Tells the host held by ui that its menu button was clicked; the cast fails if that host is not a ServerHost.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final AnkoContext ui;

    public NavigationClickListener(AnkoContext ui) {
        this.ui = ui;
    }

    @Override
    public final void onClick(View view) {
        ((ServerHost) ((AnkoContextImpl) this.ui).owner).onNavigate();
    }
}
