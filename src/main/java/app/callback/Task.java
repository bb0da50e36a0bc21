package app.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callers choose whether to run the work with a callback or without one.
 */
public interface Task {

    /**
     * @param callback is invoked by the task.
     */
    void executeWithCallback(Function0<Unit> callback);


    /**
     * Performs the task without a callback.
     */
    void execute();
}
