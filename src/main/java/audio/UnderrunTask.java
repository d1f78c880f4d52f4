/*
 * Carries the three figures of one underrun and passes them to a listener when run. kind picks the
 * dispatcher type as in the other audio tasks, though this constructor takes it last.
 */
package audio;

import events.AudioEventListener;
import events.EventDispatcher;
import shared.EventHolder;

/** Gives an underrun to the listener: kind 0 of an EventHolder, else of an EventDispatcher. */
public final class UnderrunTask implements Runnable {
  public final Object dispatcher;
  public final int bufferSize;
  public final long bufferSizeMs;
  public final long elapsedSinceLastFeedMs;
  public final int kind;

  public UnderrunTask(Object dispatcher, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs, int kind) {
    this.dispatcher = dispatcher;
    this.bufferSize = bufferSize;
    this.bufferSizeMs = bufferSizeMs;
    this.elapsedSinceLastFeedMs = elapsedSinceLastFeedMs;
    this.kind = kind;
  }

  @Override
  public void run() {
    // kind 0 casts to EventHolder and any other value to EventDispatcher; a mismatch throws
    // ClassCastException.
    AudioEventListener listener =
        kind == 0 ? ((EventHolder) dispatcher).listener : ((EventDispatcher) dispatcher).listener;
    // The values pass through unchanged in the listener's order: size, size in milliseconds, then
    // the time since the last feed.
    listener.onAudioUnderrun(bufferSize, bufferSizeMs, elapsedSinceLastFeedMs);
  }
}
