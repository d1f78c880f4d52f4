/*
 * Serves a byte array through the PeekableInput interface and builds ID3 tag bytes for the tests
 * and the example to read. Peeks only move peekPosition forward until resetPeekPosition returns it
 * to zero, and tests read the field directly to see where a reader stopped. id3Tag lays out the
 * header and frames using the size helper, and text builds the frame bodies it is given.
 */
package app.media.support;

import extractor.PeekableInput;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.nio.charset.StandardCharsets;

/** Peekable input over bytes, and the ID3 tags that tests and the example read from it. */
final class ByteArrayInput implements PeekableInput {
  private final byte[] data;
  int peekPosition;

  ByteArrayInput(byte[] data) {
    this.data = data;
  }

  @Override
  public void peekFully(byte[] target, int offset, int length) {
    // Reading past the end raises EOFException, a checked type, through throwUnchecked because
    // peekFully declares none; the position is left unchanged.
    if (peekPosition + length > data.length)
      ByteArrayInput.<RuntimeException>throwUnchecked(new EOFException());
    System.arraycopy(data, peekPosition, target, offset, length);
    peekPosition += length;
  }

  @Override
  public void advancePeekPosition(int length) {
    // There is no bounds check, so the position may pass the end and the next peekFully then
    // fails.
    peekPosition += length;
  }

  @Override
  public void resetPeekPosition() {
    peekPosition = 0;
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> void throwUnchecked(Throwable throwable) throws T {
    throw (T) throwable;
  }

  /** An ID3 tag of this major version holding frames given as id, body, id, body... */
  static byte[] id3Tag(int majorVersion, Object... frames) {
    ByteArrayOutputStream body = new ByteArrayOutputStream();
    for (int i = 0; i < frames.length; i += 2) {
      byte[] frame = (byte[]) frames[i + 1];
      body.writeBytes(((String) frames[i]).getBytes(StandardCharsets.ISO_8859_1));
      // Version 4 frame sizes use 7 bits per byte, and version 3 uses full 8-bit bytes: a 200-byte
      // body becomes 0,0,1,72 in version 4 but 0,0,0,200 in version 3.
      body.writeBytes(size(frame.length, majorVersion == 4 ? 7 : 8));
      // Two zero flag bytes follow each frame size.
      body.writeBytes(new byte[2]);
      body.writeBytes(frame);
    }
    ByteArrayOutputStream tag = new ByteArrayOutputStream();
    // The header holds the magic, the major version, revision 0 and flags 0; the tag size after it
    // always uses 7 bits per byte, whatever the version.
    tag.writeBytes(new byte[] {'I', 'D', '3', (byte) majorVersion, 0, 0});
    tag.writeBytes(size(body.size(), 7));
    tag.writeBytes(body.toByteArray());
    return tag.toByteArray();
  }

  /** A text frame's body: UTF-8 encoding, then the text. */
  static byte[] text(String text) {
    ByteArrayOutputStream body = new ByteArrayOutputStream();
    body.write(3);
    body.writeBytes(text.getBytes(StandardCharsets.UTF_8));
    return body.toByteArray();
  }

  /**
   * Splits value into four big-endian groups of bitsPerByte bits; any higher bits are dropped, so
   * a 7-bit size can hold at most 2^28-1.
   */
  private static byte[] size(int value, int bitsPerByte) {
    int mask = (1 << bitsPerByte) - 1;
    return new byte[] {
      (byte) (value >> 3 * bitsPerByte & mask), (byte) (value >> 2 * bitsPerByte & mask),
      (byte) (value >> bitsPerByte & mask), (byte) (value & mask)
    };
  }
}
