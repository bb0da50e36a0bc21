/*
 * Immutable pair of an int level and a message with value equality. Two records are equal when
 * their levels match and their messages are equal or both null, and hashCode uses the same two
 * fields, so records can serve as set members or map keys.
 */
package p.log;

import kotlin.jvm.internal.Intrinsics;

public final class LogRecord {

  public final int level;

  public final String message;

  public LogRecord(int level, String message) {
    this.level = level;
    this.message = message;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof LogRecord)) return false;

    LogRecord that = (LogRecord) o;
    return level == that.level && Intrinsics.areEqual((Object) message, (Object) that.message);
  }

  @Override
  public int hashCode() {
    int result = Integer.hashCode(level);
    result = result * 31 + (message != null ? message.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OpenVpnLogRecord(level=" + level + ", message=" + message + ")";
  }
}
