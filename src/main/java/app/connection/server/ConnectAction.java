package app.connection.server;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import s.a.a.f;
import s.a.a.g;

/**
 * Forwards a connect-button click to the presenter in host's i. The ConnectView argument is not
 * kept.
 */
public final class ConnectAction extends Lambda implements Function1 {
    public final f host;

    public ConnectAction(f host, ConnectView connectView) {
        super(1);
        this.host = host;
    }

    @Override
    public final Object invoke(Object clicked) {
        View view = (View) clicked;
        // host must be an s.a.a.g and i must be a Presenter, or the casts throw.
        ConnectContract.Presenter presenter = (ConnectContract.Presenter) ((g) this.host).i;
        presenter.onConnectClick();
        return Unit.INSTANCE;
    }
}
