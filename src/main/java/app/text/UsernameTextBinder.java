package app.text;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Attached to the username field. invoke stores a new TextChangeAction1, built from this binder,
 * in the receiver's i.
 */
public final class UsernameTextBinder extends Lambda implements Function1 {
    public final SignInButtonUpdater $updater;

    public UsernameTextBinder(SignInButtonUpdater updater) {
        super(1);
        this.$updater = updater;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((s.a.a.e0.a.a) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(s.a.a.e0.a.a receiver) {
        receiver.i = new TextChangeAction1(this);
    }
}
