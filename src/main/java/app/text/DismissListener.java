package app.text;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Click handler that dismisses the LoginDialogFragment held in field i of ui.
 */
public final class DismissListener extends Lambda implements Function1 {
    public final s.a.a.f $ui;

    public DismissListener(s.a.a.f ui, LoginDialogBuilder builder) {
        super(1);
        this.$ui = ui;
    }

    public final void invoke(View it) {
        // The cast fails if field i of ui holds anything other than a LoginDialogFragment.
        LoginDialogFragment dialog = (LoginDialogFragment) ((s.a.a.g) this.$ui).i;
        dialog.dismiss();
    }

    @Override
    public Object invoke(Object p1) {
        this.invoke((View) p1);
        return Unit.INSTANCE;
    }
}
