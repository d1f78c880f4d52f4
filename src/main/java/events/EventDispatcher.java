/*
 * Pairs the Handler events go to with the listener that receives them. It has the same shape as
 * EventHolder but is a separate type, so the tasks choose the cast by kind.
 */
package events;

import android.os.Handler;

/** The legacy renderer's event dispatcher: events are posted on target and reach listener. */
public final class EventDispatcher {
  public final Handler target;
  public final AudioEventListener listener;

  public EventDispatcher(Handler target, AudioEventListener listener) {
    this.target = target;
    this.listener = listener;
  }
}
