/*
 * Pairs the EventHolder that sink events are posted through with the WakeupListener that sends the
 * player its wakeup message. Both are fixed at construction.
 */
package audio;

import player.WakeupListener;
import shared.EventHolder;

/** An audio renderer: where its sink's events go and whom it wakes. */
public final class AudioRenderer {
  public final EventHolder eventDispatcher;
  public final WakeupListener wakeupListener;

  public AudioRenderer(EventHolder eventDispatcher, WakeupListener wakeupListener) {
    this.eventDispatcher = eventDispatcher;
    this.wakeupListener = wakeupListener;
  }
}
