package app.rating.dialog;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import s.a.a.f;
import s.a.a.g;
import kotlin.jvm.functions.Function1;

/**
 * Click handler for the action button. It hands off to openActionUrl on the RatingDialog held in
 * field i of the host, which must be a g.
 */
public final class ActionClickHandler extends Lambda implements Function1 {
    public final f $screenHost;

    public ActionClickHandler(String str, int i, f screenHost, RatingDialogUi ratingDialogUi) {
        super(1);
        this.$screenHost = screenHost;
    }

    @Override
    public Object invoke(Object obj) {
        RatingDialog ratingDialog = (RatingDialog) ((g) this.$screenHost).i;
        ratingDialog.openActionUrl();
        return Unit.INSTANCE;
    }
}
