/*
 * A one-method callback with no arguments and no result.
 */
package source;

/** Told as each sample wrapper prepares. */
public interface LoaderCallback {
  void buildTrackGroups();
}
