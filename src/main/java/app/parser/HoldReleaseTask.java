package app.parser;

import common.ext.util.KotlinUtils;

/**
 * Posted with a delay to send "hold release" once the requested wait is over.
 */
public final class HoldReleaseTask implements Runnable {

  public final ManagementHolder owner;

  public HoldReleaseTask(ManagementHolder owner) {
    this.owner = owner;
  }

  public final void run() {
    KotlinUtils.sendCommand(owner.management, "hold release", null, 2, null);
  }
}
