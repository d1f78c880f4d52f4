/*
 * A Runnable that carries one error and passes it to the EventDispatcher's listener when run. It
 * mirrors SinkErrorTask for the legacy dispatcher type, and kind is stored but never read by run.
 */
package legacy;

import events.EventDispatcher;

/** Gives an audio sink error to the legacy dispatcher's listener. */
public final class SinkErrorNotifier implements Runnable {
  public final EventDispatcher dispatcher;
  public final Exception error;
  public final int kind;

  public SinkErrorNotifier(EventDispatcher dispatcher, Exception error, int kind) {
    this.dispatcher = dispatcher;
    this.error = error;
    this.kind = kind;
  }

  @Override
  public void run() {
    dispatcher.listener.onAudioSinkError(error);
  }
}
