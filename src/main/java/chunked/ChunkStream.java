/*
 * Owns one Loader made with the stream and a fatalError that stays null until a caller stores one.
 */
package chunked;

import errors.LoaderException;
import upstream.Loader;

/** A stream of media chunks: its loader and the fatal error it stored. */
public final class ChunkStream {
  public final Loader loader = new Loader();
  public LoaderException fatalError;
}
