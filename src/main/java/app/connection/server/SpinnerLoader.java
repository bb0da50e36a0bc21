/*
 * Background task that ConnectView starts with doAsync: it loads the connect button's selector
 * drawable off the main thread, then posts a SpinnerUpdate to the button so the drawable is
 * applied and the button enabled on the UI thread.
 */
package app.connection.server;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.ellevan.secure.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.anko.AnkoAsyncContext;

public final class SpinnerLoader extends Lambda implements Function1 {
    public final ImageView view;

    public SpinnerLoader(ImageView view) {
        super(1);
        this.view = view;
    }

    @Override
    public final Object invoke(Object receiver) {
        Intrinsics.checkParameterIsNotNull((AnkoAsyncContext) receiver, "$receiver");
        final Drawable drawable = androidx.core.content.ContextCompat.getDrawable(this.view.getContext(), R.drawable.btn_connect_selector);
        // ImageView.post queues the update on the UI thread, because views must not be changed
        // from the worker thread.
        this.view.post(new SpinnerUpdate(this, drawable));
        return Unit.INSTANCE;
    }
}
