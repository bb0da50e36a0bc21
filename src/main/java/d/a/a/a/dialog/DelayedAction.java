/*
 * Runnable that invokes a Kotlin no-argument function, so the function can be posted to a view's
 * queue.
 */
package d.a.a.a.dialog;

import kotlin.jvm.functions.Function0;

public final class DelayedAction implements Runnable {
    public final Function0 action;

    public DelayedAction(Function0 action) {
        this.action = action;
    }

    @Override
    public final void run() {
        this.action.invoke();
    }
}
