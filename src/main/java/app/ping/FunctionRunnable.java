package app.ping;

import kotlin.jvm.functions.Function0;

/**
 * [Runnable] that invokes the provided Kotlin function when it runs.
 */
public final class FunctionRunnable implements Runnable {

    public final Function0 function;

    public FunctionRunnable(Function0 function) {
        super();
        this.function = function;
    }

    @Override
    public final void run() {
        // The function's return value is discarded.
        function.invoke();
    }
}
