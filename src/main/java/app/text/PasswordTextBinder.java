package app.text;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Attached to the password field. invoke stores a new TextChangeAction2, built from this binder,
 * in the receiver's i.
 */
public final class PasswordTextBinder extends Lambda implements Function1 {
    public final SignInButtonUpdater $updater;

    public PasswordTextBinder(SignInButtonUpdater updater) {
        super(1);
        this.$updater = updater;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((s.a.a.e0.a.a) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(s.a.a.e0.a.a receiver) {
        receiver.i = new TextChangeAction2(this);
    }
}
