package app.text;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.AnkoContextImpl;

/**
 * Click handler that dismisses the LoginDialogFragment held in field owner of ui.
 */
public final class DismissListener extends Lambda implements Function1 {
    public final AnkoContext ui;

    public DismissListener(AnkoContext ui, LoginDialogBuilder builder) {
        super(1);
        this.ui = ui;
    }

    public final void invoke(View it) {
        // The cast fails if field owner of ui holds anything other than a LoginDialogFragment.
        LoginDialogFragment dialog = (LoginDialogFragment) ((AnkoContextImpl) this.ui).owner;
        dialog.dismiss();
    }

    @Override
    public Object invoke(Object view) {
        this.invoke((View) view);
        return Unit.INSTANCE;
    }
}
