/*
 * A single-method source whose get returns one untyped Object.
 */
package providers;

/** Provides one value. */
public interface Provider {
  Object get();
}
