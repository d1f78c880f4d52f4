/*
 * A single-method supplier whose get returns an untyped Object for the caller to cast.
 */
package bindings;

/** Makes one value. */
public interface Factory {
  Object get();
}
