/*
 * Pairs the Handler that events go to with the listener that the posted tasks call. In the audio
 * tasks, kind 0 selects this type.
 */
package shared;

import android.os.Handler;
import events.AudioEventListener;

/** The audio renderer's event dispatcher: events are posted on target and reach listener. */
public final class EventHolder {
  public final Handler target;
  public final AudioEventListener listener;

  public EventHolder(Handler target, AudioEventListener listener) {
    this.target = target;
    this.listener = listener;
  }
}
