/*
 * Adapts a Kotlin two-argument function to Android's touch listener, and the function's Boolean
 * result tells Android whether the touch event was consumed.
 */
package app.connection.server;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.functions.Function2;

public final class TouchListener implements View.OnTouchListener {

    public final Function2<View, MotionEvent, Boolean> action;

    public TouchListener(Function2<View, MotionEvent, Boolean> action) {
        this.action = action;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return this.action.invoke(view, motionEvent);
    }
}
