package app.rating.dialog;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.AnkoContextImpl;
import kotlin.jvm.functions.Function1;

/**
 * Click handler for the action button. It hands off to openActionUrl on the RatingDialog held in
 * field owner of the host, which must be an AnkoContextImpl.
 */
public final class ActionClickHandler extends Lambda implements Function1 {
    public final AnkoContext ui;

    public ActionClickHandler(String action, int columnId, AnkoContext ui, RatingDialogUi ratingDialogUi) {
        super(1);
        this.ui = ui;
    }

    @Override
    public Object invoke(Object obj) {
        RatingDialog ratingDialog = (RatingDialog) ((AnkoContextImpl) this.ui).owner;
        ratingDialog.openActionUrl();
        return Unit.INSTANCE;
    }
}
