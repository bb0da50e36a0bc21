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

public final class LoadPingTargetsQuery extends Lambda implements Function1 {
 public static final LoadPingTargetsQuery INSTANCE = new LoadPingTargetsQuery();

 @Override
 public Object invoke(Object receiver) {
  SQLiteDatabase database = (SQLiteDatabase) receiver;
  if (database == null) {
   Intrinsics.throwIllegalArgument("$receiver");
   throw null;
  }
  // Reads every row of the Server table and parses each one into a Server.
  s.a.a.a0.j_2 query = s.a.a.a0.e.a(database, "Server");
  s.a.a.a0.h_2 parser = m.d.c.e.a(Server.class);
  Cursor cursor = query.a();
  List servers;
  // The cursor is closed on success and on failure alike.
  try {
   servers = s.a.a.a0.k_2.a(cursor, parser);
  } catch (Throwable e) {
   // Rethrows the parse failure unchanged, and the close in finally receives that same throwable.
   try {
    throw e;
   } finally {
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
