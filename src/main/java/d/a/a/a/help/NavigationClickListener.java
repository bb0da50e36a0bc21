package d.a.a.a.help;

import android.view.View;

import s.a.a.g;

/**
 * Refreshes the host held by ui; the cast fails if that host is not a ServerHost.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final s.a.a.f ui;

    public NavigationClickListener(s.a.a.f ui) {
        this.ui = ui;
    }

    @Override
    public final void onClick(View view) {
        ((ServerHost) ((g) this.ui).i).refresh();
    }
}
