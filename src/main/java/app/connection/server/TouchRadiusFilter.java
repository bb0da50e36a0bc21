package app.connection.server;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

/**
 * Predicate that ConnectView gives, wrapped in a TouchListener, to the connect button; the center
 * and radius are pixels describing a circle inside the 300x300dp image.
 */
public final class TouchRadiusFilter extends Lambda implements Function2 {
    public final int radius;
    public final int centerX;
    public final int centerY;

    public TouchRadiusFilter(int radius, int centerX, int centerY) {
        super(2);
        this.radius = radius;
        this.centerX = centerX;
        this.centerY = centerY;
    }

    // True for a press that starts farther than the radius from the center
    @Override
    public final Object invoke(Object view, Object event) {
        MotionEvent motionEvent = (MotionEvent) event;
        Intrinsics.checkParameterIsNotNull((View) view, "<anonymous parameter 0>");
        Intrinsics.checkParameterIsNotNull(motionEvent, "event");
        // Example at density 2: center (300, 276), radius 144; a down press at (300, 100) is 176
        // away, so the result is true, while move and up events always give false.
        return (float) Math.hypot(this.centerX - motionEvent.getX(), this.centerY - motionEvent.getY()) > this.radius
                && motionEvent.getAction() == MotionEvent.ACTION_DOWN;
    }
}
