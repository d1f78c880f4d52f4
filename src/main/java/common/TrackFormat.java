/*
 * Holds one immutable field, the track's sample MIME type, given at construction.
 */
package common;

/** The format of a track. */
public final class TrackFormat {
  public final String sampleMimeType;

  public TrackFormat(String sampleMimeType) {
    this.sampleMimeType = sampleMimeType;
  }
}
