/*
 * Splits text such as "100,200" at commas and passes the first and second values, parsed as longs,
 * to ByteCount.Companion.update.
 */
package app.parser;

import java.util.List;

import app.bytecount.ByteCount;
import kotlin.text.StringsKt;

public final class ByteCountHandler {

  public final void onByteCount(String text) {
    List<String> list = StringsKt.split(text, new String[]{","}, false, 0);
    String rx = list.get(0);
    String tx = list.get(1);
    ByteCount.Companion.update(Long.parseLong(rx), Long.parseLong(tx));
  }
}
