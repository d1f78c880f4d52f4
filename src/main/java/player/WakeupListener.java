package player;

/** Wakes the player when the audio renderer is ready. */
public final class WakeupListener {
  /** The message that wakes the player. */
  private static final int MSG_WAKEUP = 2;

  public final Player player;

  public WakeupListener(Player player) {
    this.player = player;
  }

  public void onWakeup() {
    player.handler.sendEmptyMessage(MSG_WAKEUP);
  }
}
