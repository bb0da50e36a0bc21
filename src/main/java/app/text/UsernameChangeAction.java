package app.text;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UsernameChangeAction extends Lambda implements Function1 {
    public final UsernameTextBinder action;

    public UsernameChangeAction(UsernameTextBinder action) {
        super(1);
        this.action = action;
    }

    @Override
    public Object invoke(Object editable) {
        // The editable argument is ignored; only the username binder's updater runs.
        this.action.updater.invoke();
        return Unit.INSTANCE;
    }
}
