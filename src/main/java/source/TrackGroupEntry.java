package source;

import common.TrackFormat;

/** A group of tracks that carry the same content. */
public final class TrackGroupEntry {
  public final TrackFormat[] formats;

  public TrackGroupEntry(TrackFormat... formats) {
    this.formats = formats;
  }
}
