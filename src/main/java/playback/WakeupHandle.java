/*
 * Holds the Player that the legacy renderer wakes, fixed at construction.
 */
package playback;

import player.Player;

/** The legacy renderer's link to the player it wakes. */
public final class WakeupHandle {
  public final Player player;

  public WakeupHandle(Player player) {
    this.player = player;
  }
}
