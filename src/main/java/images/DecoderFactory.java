/*
 * Reports, as an int, how well images of a given TrackFormat can be decoded.
 */
package images;

import common.TrackFormat;

/** Says how well images of a format can be decoded. */
public interface DecoderFactory {
  int getFormatSupport(TrackFormat format);
}
