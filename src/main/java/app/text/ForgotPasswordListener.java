package app.text;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.AnkoContextImpl;

/**
 * Click handler for the forgot-password link. Of its arguments it keeps only ui, and it asks the
 * fragment held in field owner to open password reset.
 */
public final class ForgotPasswordListener extends Lambda implements Function1 {
    public final AnkoContext ui;

    public ForgotPasswordListener(String forgotPassword, Ref.ObjectRef username, Ref.ObjectRef password, Ref.ObjectRef firstName, Ref.ObjectRef lastName, Ref.ObjectRef signIn, AnkoContext ui, LoginDialogBuilder builder) {
        super(1);
        this.ui = ui;
    }

    public final void invoke(View it) {
        // The cast fails if field owner of ui holds anything other than a LoginDialogFragment.
        LoginDialogFragment dialog = (LoginDialogFragment) ((AnkoContextImpl) this.ui).owner;
        dialog.openPasswordReset();
    }

    @Override
    public Object invoke(Object view) {
        this.invoke((View) view);
        return Unit.INSTANCE;
    }
}
