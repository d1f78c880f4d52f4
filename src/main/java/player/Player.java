package player;

import android.os.Handler;

/** The player that an audio renderer wakes up or lets sleep. */
public final class Player {
  public final Handler handler;
  public boolean sleepRequested;

  public Player(Handler handler) {
    this.handler = handler;
  }
}
