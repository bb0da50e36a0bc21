/*
 * Runs on the UI thread after SpinnerLoader posts it: it swaps the connect button's spinner for
 * the loaded drawable, then enables the button, which ConnectView created disabled.
 */
package app.connection.server;

import android.graphics.drawable.Drawable;

public final class SpinnerUpdate implements Runnable {
    public final SpinnerLoader loader;
    public final Drawable drawable;

    public SpinnerUpdate(SpinnerLoader spinnerLoader, Drawable drawable) {
        this.loader = spinnerLoader;
        this.drawable = drawable;
    }

    @Override
    public final void run() {
        this.loader.view.setImageDrawable(this.drawable);
        this.loader.view.setEnabled(true);
    }
}
