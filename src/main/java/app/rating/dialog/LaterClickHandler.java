package app.rating.dialog;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.AnkoContextImpl;
import kotlin.jvm.functions.Function1;

/**
 * Click handler for the "not now" link. It makes the same call as the close button: dismiss() on
 * the host's RatingDialog.
 */
public final class LaterClickHandler extends Lambda implements Function1 {
    public final AnkoContext ui;

    public LaterClickHandler(AnkoContext ui, RatingDialogUi ratingDialogUi) {
        super(1);
        this.ui = ui;
    }

    @Override
    public Object invoke(Object obj) {
        ((RatingDialog) ((AnkoContextImpl) this.ui).owner).dismiss();
        return Unit.INSTANCE;
    }
}
