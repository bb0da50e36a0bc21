package app.rating.dialog;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import s.a.a.f;
import s.a.a.g;
import kotlin.jvm.functions.Function1;

/**
 * Click handler for the close button. It dismisses the RatingDialog held in field i of the host,
 * which must be a g.
 */
public final class CloseClickHandler extends Lambda implements Function1 {
    public final f $screenHost;

    public CloseClickHandler(f screenHost, RatingDialogUi ratingDialogUi) {
        super(1);
        this.$screenHost = screenHost;
    }

    @Override
    public Object invoke(Object obj) {
        ((RatingDialog) ((g) this.$screenHost).i).dismiss();
        return Unit.INSTANCE;
    }
}
