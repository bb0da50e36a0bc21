package app.text;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Attached to the last-name field in sign-up mode. invoke stores a TextChangeAction4 built from
 * this binder.
 */
public final class LastNameTextBinder extends Lambda implements Function1 {
    public final SignInButtonUpdater $updater;

    public LastNameTextBinder(SignInButtonUpdater updater) {
        super(1);
        this.$updater = updater;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((s.a.a.e0.a.a) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(s.a.a.e0.a.a receiver) {
        receiver.i = new TextChangeAction4(this);
    }
}
