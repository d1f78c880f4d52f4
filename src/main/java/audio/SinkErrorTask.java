/*
 * A Runnable holding one sink error that calls onAudioSinkError on the EventHolder's listener when
 * run. kind is stored but never read by run, so it does not change delivery.
 */
package audio;

import shared.EventHolder;

/** Gives an audio sink error to the dispatcher's listener. */
public final class SinkErrorTask implements Runnable {
  public final EventHolder dispatcher;
  public final Exception error;
  public final int kind;

  public SinkErrorTask(EventHolder dispatcher, Exception error, int kind) {
    this.dispatcher = dispatcher;
    this.error = error;
    this.kind = kind;
  }

  @Override
  public void run() {
    dispatcher.listener.onAudioSinkError(error);
  }
}
