package app.ping;

import android.os.Handler;
import android.os.Looper;

public final class MainHandlerProvider extends o.w.c.j_2 implements o.w.b.a {
 public static final MainHandlerProvider INSTANCE = new MainHandlerProvider();

 @Override
 public Object invoke() {
  // This Handler is bound to the main looper, so posted work runs on the UI thread.
  return new Handler(Looper.getMainLooper());
 }

 public MainHandlerProvider() {
  super(0);
 }
 }
