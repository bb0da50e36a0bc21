/*
 * Click action for the no-ads button, which ConnectView creates only when SubscriptionState
 * reports enabled; wrapped in a ClickActionListener, each click calls onNoAdsClick on the
 * Presenter owning host.
 */
package app.connection.server;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.AnkoContextImpl;

public final class NoAdsAction extends Lambda implements Function1 {
    /**
     * host is the AnkoContext given to ConnectView.createView.
     */
    public final AnkoContext host;

    public NoAdsAction(AnkoContext host, ConnectView connectView) {
        super(1);
        this.host = host;
    }

    @Override
    public final Object invoke(Object clicked) {
        View view = (View) clicked;
        // host must be an AnkoContextImpl and owner must be a Presenter, or the casts throw.
        ConnectContract.Presenter presenter = (ConnectContract.Presenter) ((AnkoContextImpl) this.host).owner;
        presenter.onNoAdsClick();
        // Unit keeps the result non-null for ClickActionListener's check.
        return Unit.INSTANCE;
    }
}
