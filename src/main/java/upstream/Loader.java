/*
 * Keeps a failed load's IOException in a public field. maybeThrowError rethrows that same instance
 * on every call until the field is set back to null.
 */
package upstream;

import java.io.IOException;

/** Runs a source's loads and keeps the error of a failed one. */
public final class Loader {
  /** The error of the failed load, or null. */
  public IOException loadError;

  /** Throws the error of the failed load, if any. */
  public void maybeThrowError() throws IOException {
    if (loadError != null)
      throw loadError;
  }
}
