package app.text;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LastNameChangeAction extends Lambda implements Function1 {
    public final LastNameTextBinder action;

    public LastNameChangeAction(LastNameTextBinder action) {
        super(1);
        this.action = action;
    }

    @Override
    public Object invoke(Object editable) {
        // The editable argument is ignored; only the last-name binder's updater runs.
        this.action.updater.invoke();
        return Unit.INSTANCE;
    }
}
