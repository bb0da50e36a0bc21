package app.text;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.anko.sdk25.listeners.__TextWatcher;

/**
 * Attached to the password field. invoke stores a new PasswordChangeAction, built from this binder,
 * as the receiver's afterTextChanged.
 */
public final class PasswordTextBinder extends Lambda implements Function1 {
    public final SignInButtonUpdater updater;

    public PasswordTextBinder(SignInButtonUpdater updater) {
        super(1);
        this.updater = updater;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((__TextWatcher) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(__TextWatcher receiver) {
        receiver.afterTextChanged(new PasswordChangeAction(this));
    }
}
