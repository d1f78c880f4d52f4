/*
 * An IOException subtype carrying only a message, so it fits wherever IOException is declared.
 */
package errors;

import java.io.IOException;

/** A fatal error of a load. */
public class LoaderException extends IOException {
  public LoaderException(String message) {
    super(message);
  }
}
