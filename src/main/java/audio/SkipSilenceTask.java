/*
 * Carries one skip-silence flag and passes it to a listener when run. One class serves both
 * dispatcher types because both keep their listener as the same AudioEventListener type.
 */
package audio;

import events.AudioEventListener;
import events.EventDispatcher;
import shared.EventHolder;

/** Gives the skip-silence flag to the listener: kind 0 of an EventHolder, else of an EventDispatcher. */
public final class SkipSilenceTask implements Runnable {
  public final int kind;
  public final Object dispatcher;
  public final boolean skipSilenceEnabled;

  public SkipSilenceTask(int kind, Object dispatcher, boolean skipSilenceEnabled) {
    this.kind = kind;
    this.dispatcher = dispatcher;
    this.skipSilenceEnabled = skipSilenceEnabled;
  }

  @Override
  public void run() {
    // kind 0 casts to EventHolder and every other value casts to EventDispatcher, so a dispatcher
    // of the wrong type throws ClassCastException only at run time.
    AudioEventListener listener =
        kind == 0 ? ((EventHolder) dispatcher).listener : ((EventDispatcher) dispatcher).listener;
    listener.onSkipSilenceEnabledChanged(skipSilenceEnabled);
  }
}
