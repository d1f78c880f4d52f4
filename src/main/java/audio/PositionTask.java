/*
 * A Runnable that carries one position and passes it to a listener when run, so it can be posted
 * to a dispatcher's Handler. dispatcher is typed Object because one class serves both dispatcher
 * types, and kind chooses the cast.
 */
package audio;

import events.AudioEventListener;
import events.EventDispatcher;
import shared.EventHolder;

/** Gives the playback position to the listener: kind 0 of an EventHolder, else of an EventDispatcher. */
public final class PositionTask implements Runnable {
  public final Object dispatcher;
  public final int kind;
  public final long positionUs;

  public PositionTask(Object dispatcher, int kind, long positionUs) {
    this.dispatcher = dispatcher;
    this.kind = kind;
    this.positionUs = positionUs;
  }

  @Override
  public void run() {
    // Any kind other than 0 casts to EventDispatcher, so a mismatched pair fails with
    // ClassCastException when run, not when built.
    AudioEventListener listener =
        kind == 0 ? ((EventHolder) dispatcher).listener : ((EventDispatcher) dispatcher).listener;
    listener.onPositionAdvancing(positionUs);
  }
}
