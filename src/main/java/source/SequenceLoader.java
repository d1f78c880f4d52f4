/*
 * A loader that reports whether it is loading and how far, moves with seekToUs and advances with
 * drainUntil. Check both position getters for Long.MIN_VALUE before using their result as a
 * position.
 */
package source;

/** Loads media ahead of playback. */
public interface SequenceLoader {
  boolean isLoading();

  /** The next position to load, or Long.MIN_VALUE when loading has finished. */
  long getNextLoadPositionUs();

  /** The position loaded up to, or Long.MIN_VALUE when loading has finished. */
  long getBufferedPositionUs();

  void seekToUs(long positionUs);

  /** Loads up to positionUs; true when it made progress. */
  boolean drainUntil(long positionUs);
}
