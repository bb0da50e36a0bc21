/*
 * Pings one server on a worker thread, stores the time in PingManager's shared results under the
 * lock, then hands a broadcast of that result to the main thread.
 */
package app.ping;

import android.content.Context;

import app.database.server.Server;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;

public final class PingHostTask extends Lambda implements Function1 {
 public final Server target;
 public final PingAllTask pingAllTask;

 public final void execute(AnkoAsyncContext<AnkoAsyncContext<PingManager>> receiver) {
  if (receiver != null) {
   // Unreachable or unresolvable hosts yield Integer.MAX_VALUE.
   final int ping = PingManager.INSTANCE.pingHost(this.target);
   // The result is stored before the broadcast is queued, so a receiver that calls getPingResult
   // already finds it.
   synchronized(PingManager.lock) {
    PingManager.pingResults.put(this.target.getHost(), ping);
   }
   final class BroadcastResult extends Lambda implements Function1 {
    @Override
    public Object invoke(Object it) {
     Context context = PingHostTask.this.pingAllTask.context;
     Intrinsics.checkExpressionValueIsNotNull(context, "applicationContext");
     PingManager.INSTANCE.broadcastResult(context, PingHostTask.this.target, ping);
     return kotlin.Unit.INSTANCE;
    }

    BroadcastResult() {
     super(1);
    }
   }
   // onComplete runs BroadcastResult on the main thread with the outer async context as its
   // argument, which BroadcastResult ignores.
   AsyncKt.onComplete(receiver, new BroadcastResult());
  } else {
   Intrinsics.throwIllegalArgument("$receiver");
   throw null;
  }
 }

 public PingHostTask(Server target, PingAllTask pingAllTask, AnkoAsyncContext receiver) {
  super(1);
  this.target = target;
  this.pingAllTask = pingAllTask;
 }

 @Override
 public Object invoke(Object receiver) {
  this.execute((AnkoAsyncContext) receiver);
  return kotlin.Unit.INSTANCE;
 }
 }
