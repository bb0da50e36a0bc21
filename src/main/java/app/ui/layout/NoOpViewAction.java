/*
 * A single shared Kotlin function of one View that ignores its argument and returns Unit.INSTANCE;
 * AppLayoutFactory hands it to the reset button's ActionClickListener.
 */
package app.ui.layout;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpViewAction extends Lambda<Unit> implements Function1<View, Unit> {
    public static final NoOpViewAction instance = new NoOpViewAction();

    public NoOpViewAction() {
        super(1);
    }

    @Override
    public Unit invoke(View view) {
        return Unit.INSTANCE;
    }
}
