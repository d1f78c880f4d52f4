/*
 * Receives an activity result as an untyped object for the implementation to cast.
 */
package result;

/** Receives an activity result. */
public interface ResultCallback {
  void onActivityResult(Object result);
}
