/*
 * A single-method sink that accepts one untyped value and returns nothing.
 */
package functions;

/** Takes one value. */
public interface ValueCallback {
  void invoke(Object value);
}
