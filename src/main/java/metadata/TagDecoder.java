package metadata;

import common.MetadataEntries;
import core.FramePredicate;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import media.ByteArrayReader;

/** Decodes one ID3v2.3 or v2.4 tag into its frames. */
public final class TagDecoder {
  private static final Charset[] TEXT_ENCODINGS = {
    StandardCharsets.ISO_8859_1, StandardCharsets.UTF_16, StandardCharsets.UTF_16BE, StandardCharsets.UTF_8
  };

  private final FramePredicate framePredicate;

  /** A null predicate keeps every frame. */
  public TagDecoder(FramePredicate framePredicate) {
    this.framePredicate = framePredicate;
  }

  /** Decodes the tag in the first size bytes of data, header included; null for another version. */
  public MetadataEntries decode(byte[] data, int size) {
    ByteArrayReader reader = new ByteArrayReader(size);
    System.arraycopy(data, 0, reader.data, 0, size);
    reader.setPosition(3);
    int majorVersion = reader.readUnsignedByte();
    if (majorVersion != 3 && majorVersion != 4)
      return null;
    reader.setPosition(10);
    List<MetadataEntries.Entry> entries = new ArrayList<>();
    while (size - reader.getPosition() >= 10 && reader.data[reader.getPosition()] != 0) {
      String id = new String(reader.data, reader.getPosition(), 4, StandardCharsets.ISO_8859_1);
      reader.skipBytes(4);
      int frameSize = majorVersion == 4 ? reader.readSynchSafeInt() : reader.readInt();
      reader.skipBytes(2);
      int start = reader.getPosition();
      if (frameSize < 0 || frameSize > size - start)
        break;
      reader.skipBytes(frameSize);
      if (framePredicate != null && !framePredicate.evaluate(majorVersion, id))
        continue;
      if (id.charAt(0) == 'T' && frameSize > 0) {
        int encoding = data[start] & 0xFF;
        String text = new String(data, start + 1, frameSize - 1, TEXT_ENCODINGS[encoding & 3]);
        entries.add(new MetadataEntries.Entry(id, text.replaceAll("\u0000+$", "")));
      } else {
        entries.add(new MetadataEntries.Entry(id, Arrays.copyOfRange(data, start, start + frameSize)));
      }
    }
    return new MetadataEntries(entries);
  }
}
