/*
 * The legacy counterpart of AudioRenderer. It pairs an EventDispatcher with a WakeupHandle instead
 * of an EventHolder and a WakeupListener, and keeps both as immutable fields.
 */
package legacy;

import events.EventDispatcher;
import playback.WakeupHandle;

/** The legacy audio renderer: where its sink's events go and whom it wakes. */
public final class LegacyAudioRenderer {
  public final EventDispatcher eventDispatcher;
  public final WakeupHandle wakeupListener;

  public LegacyAudioRenderer(EventDispatcher eventDispatcher, WakeupHandle wakeupListener) {
    this.eventDispatcher = eventDispatcher;
    this.wakeupListener = wakeupListener;
  }
}
