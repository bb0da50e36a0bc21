package app.ping;

/**
 * [Runnable] that invokes the provided Kotlin function when it runs.
 */
public final class FunctionRunnable implements Runnable {

    public final o.w.b.a function;

    public FunctionRunnable(o.w.b.a function) {
        super();
        this.function = function;
    }

    @Override
    public final void run() {
        // The function's return value is discarded.
        function.invoke();
    }
}
