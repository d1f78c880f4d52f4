/*
 * A cursor over a byte array of fixed size. Each read takes bytes at position and advances it, and
 * setPosition or skipBytes move it without reading. No bound is checked, so reading past the end
 * throws ArrayIndexOutOfBoundsException.
 */
package media;

/** Reads big-endian values from a byte array. */
public final class ByteArrayReader {
  public final byte[] data;
  private int position;

  public ByteArrayReader(int size) {
    this.data = new byte[size];
  }

  public int getPosition() {
    return position;
  }

  public void setPosition(int position) {
    this.position = position;
  }

  public void skipBytes(int count) {
    position += count;
  }

  public int readUnsignedByte() {
    // Masking with 0xFF turns a negative byte such as -1 into 255.
    return data[position++] & 0xFF;
  }

  public int readUnsignedInt24() {
    // Java evaluates the operands left to right, so the first byte read becomes the most
    // significant.
    return (readUnsignedByte() << 16) | (readUnsignedByte() << 8) | readUnsignedByte();
  }

  public int readInt() {
    // A first byte of 0x80 or more lands in the sign bit and gives a negative int.
    return (readUnsignedByte() << 24) | readUnsignedInt24();
  }

  /** Four bytes of seven bits each, as in ID3 sizes. */
  public int readSynchSafeInt() {
    // Bytes 00 00 02 01 give 2<<7 | 1 = 257. Each byte is expected to have its high bit clear.
    return (readUnsignedByte() << 21) | (readUnsignedByte() << 14) | (readUnsignedByte() << 7) | readUnsignedByte();
  }
}
