package s.a.a;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stands in for Anko's Async.kt (org.jetbrains.anko) under its shrunk name: doAsync runs a task on a
 * background executor; onComplete and uiThread run a function on the main looper.
 */
public final class j_2 {
    private static final ExecutorService EXECUTOR =
            Executors.newScheduledThreadPool(2 * Runtime.getRuntime().availableProcessors());

    private static final Function1<Throwable, Unit> DEFAULT_HANDLER = t -> {
        t.printStackTrace();
        return Unit.INSTANCE;
    };

    private j_2() {
    }

    /**
     * doAsync(receiver, handler, task). Bit 1 of mask leaves the handler to its default, which prints
     * the stack trace of a failed task.
     */
    public static <T> Future<Unit> a(T receiver, Function1<? super Throwable, Unit> handler,
            Function1<? super d_2<T>, ?> task, int mask) {
        final Function1<? super Throwable, Unit> onError = (mask & 1) != 0 ? DEFAULT_HANDLER : handler;
        final d_2<T> context = new d_2<>(new WeakReference<>(receiver));
        return EXECUTOR.submit(() -> {
            if (onError == null) {
                task.invoke(context);
                return Unit.INSTANCE;
            }
            try {
                task.invoke(context);
            } catch (Throwable t) {
                onError.invoke(t);
            }
            return Unit.INSTANCE;
        });
    }

    /** onComplete: f gets the receiver, or null when it is gone, on the main thread. */
    public static <T> void a(d_2<T> context, Function1<? super T, ?> f) {
        T receiver = context.weakRef.get();
        runOnMain(() -> f.invoke(receiver));
    }

    /** uiThread: f gets the receiver on the main thread; false when the receiver is gone. */
    public static <T> boolean b(d_2<T> context, Function1<? super T, ?> f) {
        T receiver = context.weakRef.get();
        if (receiver == null) {
            return false;
        }
        runOnMain(() -> f.invoke(receiver));
        return true;
    }

    private static void runOnMain(Runnable action) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            action.run();
        } else {
            new Handler(Looper.getMainLooper()).post(action);
        }
    }

}
