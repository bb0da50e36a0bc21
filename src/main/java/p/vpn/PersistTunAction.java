/*
 * Reply actions whose toString yields the protocol word, so string concatenation sends NOACTION or
 * OPEN_BEFORE_CLOSE.
 */
package p.vpn;

public enum PersistTunAction {
  NO_ACTION("NOACTION"),
  OPEN_BEFORE_CLOSE("OPEN_BEFORE_CLOSE"),
  ;

  public final String value;

  PersistTunAction(String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return value;
  }
}
