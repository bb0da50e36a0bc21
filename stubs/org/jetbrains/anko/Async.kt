// Stands in for Anko's Async.kt (org.jetbrains.anko): doAsync runs a task on a background executor;
// onComplete and uiThread run a function on the main looper.
package org.jetbrains.anko

import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/** What a doAsync task receives. It holds its receiver weakly, so uiThread runs only while the receiver lives. */
class AnkoAsyncContext<T>(val weakRef: WeakReference<T>)

/** f gets the receiver, or null when it is gone, on the main thread. */
fun <T> AnkoAsyncContext<T>.onComplete(f: (T?) -> Unit) {
    val ref = weakRef.get()
    if (Looper.getMainLooper() === Looper.myLooper()) {
        f(ref)
    } else {
        ContextHelper.handler.post { f(ref) }
    }
}

/** f gets the receiver on the main thread; false when the receiver is gone. */
fun <T> AnkoAsyncContext<T>.uiThread(f: (T) -> Unit): Boolean {
    val ref = weakRef.get() ?: return false
    if (Looper.getMainLooper() === Looper.myLooper()) {
        f(ref)
    } else {
        ContextHelper.handler.post { f(ref) }
    }
    return true
}

private val crashLogger = { throwable: Throwable -> throwable.printStackTrace() }

/**
 * Runs task in the background; a throwable it ends with goes to exceptionHandler, whose default
 * prints it. Java callers cannot leave the handler to its default and pass null instead, so here
 * null prints too (Anko would drop the throwable).
 */
fun <T> T.doAsync(
    exceptionHandler: ((Throwable) -> Unit)? = crashLogger,
    task: AnkoAsyncContext<T>.() -> Unit
): Future<Unit> {
    val context = AnkoAsyncContext(WeakReference(this))
    return BackgroundExecutor.submit {
        try {
            context.task()
        } catch (thr: Throwable) {
            (exceptionHandler ?: crashLogger).invoke(thr)
        }
        Unit
    }
}

internal object BackgroundExecutor {
    var executor: ExecutorService = Executors.newScheduledThreadPool(2 * Runtime.getRuntime().availableProcessors())

    fun <T> submit(task: () -> T): Future<T> = executor.submit(task)
}

private object ContextHelper {
    val handler = Handler(Looper.getMainLooper())
}
