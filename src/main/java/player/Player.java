/*
 * Exposes the Handler that receives wakeup messages, and a mutable sleepRequested flag that starts
 * false.
 */
package player;

import android.os.Handler;

/** The player that an audio renderer wakes up or lets sleep. */
public final class Player {
  /** The message that wakes the player. */
  public static final int MSG_WAKEUP = 2;

  public final Handler handler;
  public boolean sleepRequested;

  public Player(Handler handler) {
    this.handler = handler;
  }
}
