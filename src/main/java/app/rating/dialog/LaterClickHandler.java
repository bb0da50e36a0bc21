package app.rating.dialog;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import s.a.a.f;
import s.a.a.g;
import kotlin.jvm.functions.Function1;

/**
 * Click handler for the "not now" link. It makes the same call as the close button: dismiss() on
 * the host's RatingDialog.
 */
public final class LaterClickHandler extends Lambda implements Function1 {
    public final f $screenHost;

    public LaterClickHandler(f screenHost, RatingDialogUi ratingDialogUi) {
        super(1);
        this.$screenHost = screenHost;
    }

    @Override
    public Object invoke(Object obj) {
        ((RatingDialog) ((g) this.$screenHost).i).dismiss();
        return Unit.INSTANCE;
    }
}
