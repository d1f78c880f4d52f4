/*
 * Wraps the list it is given without copying it, so later changes to that list show through
 * entries.
 */
package common;

import java.util.List;

/** The frames of an ID3 tag, in tag order. */
public final class MetadataEntries {
  /** One frame: its id and its value, a String for text frames and a byte[] for the others. */
  public static final class Entry {
    public final String id;
    /**
     * Typed Object, so a reader checks for String or byte[] before casting.
     */
    public final Object value;

    public Entry(String id, Object value) {
      this.id = id;
      this.value = value;
    }
  }

  public final List<Entry> entries;

  public MetadataEntries(List<Entry> entries) {
    this.entries = entries;
  }
}
