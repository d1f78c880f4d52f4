/*
 * Sends an empty MSG_WAKEUP message to the player's Handler, so the wakeup is handled on that
 * Handler's thread rather than the caller's.
 */
package player;

/** Wakes the player when the audio sink asks for it. */
public final class WakeupListener {
  public final Player player;

  public WakeupListener(Player player) {
    this.player = player;
  }

  public void onWakeup() {
    player.handler.sendEmptyMessage(Player.MSG_WAKEUP);
  }
}
