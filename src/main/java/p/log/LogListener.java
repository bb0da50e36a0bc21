/*
 * Callback interface taking a LogRecord; having one abstract method, a lambda can implement it.
 */
package p.log;

public interface LogListener {

  void onLogRecord(LogRecord record);
}
