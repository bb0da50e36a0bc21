/*
 * Database function that reads every row of the Server table and returns them as a list of Server
 * objects; the caller runs it against an open SQLiteDatabase passed as the receiver.
 */
package app.ping;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.Closeable;
import java.util.List;

import app.database.server.Server;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.io.CloseableKt;
import org.jetbrains.anko.db.DatabaseKt;
import org.jetbrains.anko.db.RowParser;
import org.jetbrains.anko.db.SelectQueryBuilder;
import org.jetbrains.anko.db.SqlParsersKt;

public final class LoadPingTargetsQuery extends Lambda implements Function1 {
 public static final LoadPingTargetsQuery INSTANCE = new LoadPingTargetsQuery();

 @Override
 public Object invoke(Object receiver) {
  SQLiteDatabase database = (SQLiteDatabase) receiver;
  if (database == null) {
   Intrinsics.throwIllegalArgument("$receiver");
   throw null;
  }
  SelectQueryBuilder query = DatabaseKt.select(database, "Server");
  // classParser maps each row's columns onto a Server constructor, so the table's column count and
  // types must match one.
  RowParser parser = SqlParsersKt.classParser(Server.class);
  Cursor cursor = query.doExec();
  List servers;
  // The cursor is closed on success and on failure alike.
  try {
   servers = SqlParsersKt.parseList(cursor, parser);
  } catch (Throwable e) {
   try {
    throw e;
   } finally {
    // closeFinally closes the cursor and attaches any failure from close as suppressed to e, which
    // is then rethrown.
    CloseableKt.closeFinally((Closeable) cursor, e);
   }
  }
  CloseableKt.closeFinally((Closeable) cursor, (Throwable) null);
  return servers;
 }

 public LoadPingTargetsQuery() {
  super(1);
 }
 }
