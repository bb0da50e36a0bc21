package app.text;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TextChangeAction2 extends Lambda implements Function1 {
    public final PasswordTextBinder action;

    public TextChangeAction2(PasswordTextBinder action) {
        super(1);
        this.action = action;
    }

    @Override
    public Object invoke(Object editable) {
        // The editable argument is ignored; only the password binder's onTextChanged runs.
        this.action.$updater.invoke();
        return Unit.INSTANCE;
    }
}
