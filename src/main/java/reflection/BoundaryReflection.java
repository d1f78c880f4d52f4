/*
 * Wraps an InvocationHandler in a dynamic proxy that implements one interface, so every call on
 * the interface reaches the handler.
 */
package reflection;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

/** Bridges the WebView provider's handlers to support-library interfaces. */
public final class BoundaryReflection {
  private BoundaryReflection() {}

  /** A proxy of the interface backed by the handler; null for null. */
  public static <T> T castToSuppLibClass(Class<T> clazz, InvocationHandler handler) {
    if (handler == null)
      return null;
    // The proxy is defined in this class's class loader, so clazz must be visible from that
    // loader.
    return clazz.cast(Proxy.newProxyInstance(BoundaryReflection.class.getClassLoader(), new Class<?>[] {clazz}, handler));
  }
}
