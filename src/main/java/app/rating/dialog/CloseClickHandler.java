package app.rating.dialog;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.AnkoContextImpl;
import kotlin.jvm.functions.Function1;

/**
 * Click handler for the close button. It dismisses the RatingDialog held in field owner of the host,
 * which must be an AnkoContextImpl.
 */
public final class CloseClickHandler extends Lambda implements Function1 {
    public final AnkoContext ui;

    public CloseClickHandler(AnkoContext ui, RatingDialogUi ratingDialogUi) {
        super(1);
        this.ui = ui;
    }

    @Override
    public Object invoke(Object obj) {
        ((RatingDialog) ((AnkoContextImpl) this.ui).owner).dismiss();
        return Unit.INSTANCE;
    }
}
