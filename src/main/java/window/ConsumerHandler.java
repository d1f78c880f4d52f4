/*
 * The InvocationHandler behind a proxy Consumer. accept casts its argument to the referenced class
 * and passes it to the callback, while equals, hashCode and toString are answered from the proxy's
 * identity, so the proxy can be kept in a list and later removed.
 */
package window;

import functions.ValueCallback;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import reflect.ClassReference;

/** Backs a Consumer proxy: each accepted value, of the referenced class, goes to the callback. */
public final class ConsumerHandler implements InvocationHandler {
  private final ClassReference classReference;
  private final ValueCallback callback;

  public ConsumerHandler(ClassReference classReference, ValueCallback callback) {
    this.classReference = classReference;
    this.callback = callback;
  }

  @Override
  public Object invoke(Object proxy, Method method, Object[] args) {
    switch (method.getName()) {
      case "accept":
        // A value of another class throws ClassCastException before the callback runs.
        callback.invoke(classReference.cast(args[0]));
        return null;
      case "equals":
        // The proxy equals only itself, so List.remove finds this exact listener.
        return proxy == args[0];
      case "hashCode":
        // Matches the identity-based equals, so hash lookups also work.
        return System.identityHashCode(proxy);
      case "toString":
        return "Consumer of " + classReference.jClass.getName();
      default:
        // Any other method, such as Consumer's default andThen, throws
        // UnsupportedOperationException.
        throw new UnsupportedOperationException(method.toString());
    }
  }
}
