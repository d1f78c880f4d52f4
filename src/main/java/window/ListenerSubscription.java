/*
 * Keeps the remove method, target and consumer captured at registration. unsubscribe invokes
 * remove on target with that consumer, and failures surface as ReflectiveOperationException, such
 * as InvocationTargetException wrapping an error from remove.
 */
package window;

import java.lang.reflect.Method;

/** Removes a registered consumer from its target. */
public final class ListenerSubscription {
  private final Method remove;
  private final Object target;
  private final Object consumer;

  public ListenerSubscription(Method remove, Object target, Object consumer) {
    this.remove = remove;
    this.target = target;
    this.consumer = consumer;
  }

  public void unsubscribe() throws ReflectiveOperationException {
    remove.invoke(target, consumer);
  }
}
