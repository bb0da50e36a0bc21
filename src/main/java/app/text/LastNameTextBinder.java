package app.text;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.anko.sdk25.listeners.__TextWatcher;

/**
 * Attached to the last-name field in sign-up mode. invoke stores a LastNameChangeAction built from
 * this binder.
 */
public final class LastNameTextBinder extends Lambda implements Function1 {
    public final SignInButtonUpdater updater;

    public LastNameTextBinder(SignInButtonUpdater updater) {
        super(1);
        this.updater = updater;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((__TextWatcher) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(__TextWatcher receiver) {
        receiver.afterTextChanged(new LastNameChangeAction(this));
    }
}
