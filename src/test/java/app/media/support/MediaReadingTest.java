/*
 * Checks MultiDelegate's byte-reading roles: reading ID3 frames from ByteArrayInput tags,
 * filtering frames with a FramePredicate, reading unsigned big-endian ints from a ByteBuffer, and
 * mapping MIME types to format support levels. Each test builds the delegate for one role and
 * compares its results with the bytes or formats the test supplied.
 */
package app.media.support;

import static app.media.support.ByteArrayInput.id3Tag;
import static app.media.support.ByteArrayInput.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import common.MetadataEntries;
import common.TrackFormat;
import core.FramePredicate;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaReadingTest {
  /**
   * Frame ids in read order, so one equality check covers both which frames were kept and their
   * order.
   */
  private static List<String> ids(MetadataEntries metadata) {
    return metadata.entries.stream().map(entry -> entry.id).collect(Collectors.toList());
  }

  @Test
  public void readsFirstOfTwoTagsAndLeavesPositionAfterBoth() {
    byte[] first = id3Tag(4, "TIT2", text("Song"), "PRIV", new byte[] {1, 2, 3}, "TPE1", text("Band"));
    byte[] second = id3Tag(4, "TALB", text("Skipped"));
    // Five zero bytes follow both tags, so the expected end position, the sum of both tag lengths,
    // differs from the end of the input.
    byte[] input = new byte[first.length + second.length + 5];
    System.arraycopy(first, 0, input, 0, first.length);
    System.arraycopy(second, 0, input, first.length, second.length);
    ByteArrayInput peekable = new ByteArrayInput(input);

    // Only the first tag's frames are returned, but the peek position should end after the second
    // tag as well.
    MetadataEntries metadata = new MultiDelegate(17).readId3Metadata(peekable, null);

    assertEquals(List.of("TIT2", "PRIV", "TPE1"), ids(metadata));
    assertEquals("Song", metadata.entries.get(0).value);
    // The PRIV frame's value is its raw body as a byte array, not decoded text.
    assertArrayEquals(new byte[] {1, 2, 3}, (byte[]) metadata.entries.get(1).value);
    assertEquals("Band", metadata.entries.get(2).value);
    assertEquals(first.length + second.length, peekable.peekPosition);
  }

  @Test
  public void inputWithoutTagGivesNullAndKeepsPosition() {
    // Input that does not start with a tag yields null, and the peek position ends at zero.
    ByteArrayInput peekable = new ByteArrayInput(new byte[] {'f', 'L', 'a', 'C', 0, 0, 0, 0, 0, 0, 0});
    assertNull(new MultiDelegate(17).readId3Metadata(peekable, null));
    assertEquals(0, peekable.peekPosition);
  }

  @Test
  public void predicateDropsFramesOfVersion3Tag() {
    // A version 3 tag with a 200-byte picture frame, so its frame sizes use full 8-bit bytes.
    byte[] tag = id3Tag(3, "TIT2", text("Song"), "APIC", new byte[200]);
    FramePredicate textOnly =
        new FramePredicate(12) {
          @Override
          public boolean evaluate(int majorVersion, String frameId) {
            // Keeps only frames whose id starts with T in version 3 tags, so TIT2 survives and
            // APIC is dropped.
            return majorVersion == 3 && frameId.startsWith("T");
          }
        };
    MetadataEntries metadata = new MultiDelegate(17).readId3Metadata(new ByteArrayInput(tag), textOnly);
    assertEquals(List.of("TIT2"), ids(metadata));
    assertEquals("Song", metadata.entries.get(0).value);
  }

  @Test
  public void readsUnsignedBigEndianIntsAndSkipsBothWays() {
    MultiDelegate reader = new MultiDelegate(ByteBuffer.wrap(new byte[] {(byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFE, 0, 0}));
    // The four bytes are read as unsigned, so 0xFFFFFFFE gives 4294967294 rather than -2, which is
    // why the result is a long.
    assertEquals(4294967294L, reader.readUnsignedInt());
    // A negative skip moves back: after reading four bytes from 0, skipping -2 makes the next read
    // start at byte 2, giving FF FE 00 00.
    reader.skipBytes(-2);
    assertEquals(0xFFFE0000L, reader.readUnsignedInt());
  }

  @Test
  public void imageFormatSupportFollowsMimeTypeAndSdk() {
    MultiDelegate decoder = new MultiDelegate(15);
    // For the delegate built with 15, PNG, HEIC and AVIF are expected at level 4 and GIF at 1,
    // while non-image and null MIME types give 0.
    assertEquals(4, decoder.getFormatSupport(new TrackFormat("image/png")));
    assertEquals(4, decoder.getFormatSupport(new TrackFormat("image/heic")));
    assertEquals(4, decoder.getFormatSupport(new TrackFormat("image/avif")));
    assertEquals(1, decoder.getFormatSupport(new TrackFormat("image/gif")));
    assertEquals(0, decoder.getFormatSupport(new TrackFormat("audio/mp4")));
    assertEquals(0, decoder.getFormatSupport(new TrackFormat(null)));
  }
}
