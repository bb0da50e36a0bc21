/*
 * Runnable that sends "hold release" on its owner's management connection whenever it runs.
 */
package app.parser;


public final class HoldReleaseTask implements Runnable {

  public final ManagementHolder owner;

  public HoldReleaseTask(ManagementHolder owner) {
    this.owner = owner;
  }

  public final void run() {
    owner.management.sendCommand("hold release", null);
  }
}
