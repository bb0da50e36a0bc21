/*
 * Background job that loads all stored servers from the server database and starts one separate
 * async ping task per server, passing its own async context on so each ping can report back.
 */
package app.ping;

import android.content.Context;

import java.util.Iterator;
import java.util.List;

import app.database.server.Server;
import app.database.server.ServerDatabase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;

/**
 * Server ping task that iterates all stored servers and pings each
 * of them in its own background task.
 */
public final class PingAllTask extends Lambda implements Function1 {
 /**
  * Application context from startPinging, used both to open the database and later to send the
  * result broadcasts.
  */
 public final Context context;

 @Override
 public Object invoke(Object receiver) {
  AnkoAsyncContext asyncContext = (AnkoAsyncContext) receiver;
  if (asyncContext != null) {
   ServerDatabase.Companion companion = ServerDatabase.Companion;
   Context context = this.context;
   Intrinsics.checkExpressionValueIsNotNull(context, "applicationContext");
   // The query runs inside the database's use call and yields every stored Server.
   List targets = (List) companion.getInstance(context).use(LoadPingTargetsQuery.INSTANCE);
   Iterator iterator = targets.iterator();

   while(iterator.hasNext()) {
    Server target = (Server)iterator.next();
    // A null exception handler is passed; when there are no servers, no tasks start.
    AsyncKt.doAsync(asyncContext, null, new PingHostTask(target, this, asyncContext));
   }

   return kotlin.Unit.INSTANCE;
  } else {
   Intrinsics.throwIllegalArgument("$receiver");
   throw null;
  }
 }

 public PingAllTask(Context context) {
  super(1);
  this.context = context;
 }
 }
