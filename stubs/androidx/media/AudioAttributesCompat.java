// Stub: stands in for the media library's AudioAttributesCompat (not served by Maven Central).
package androidx.media;

public class AudioAttributesCompat {
  /** Whether the legacy stream type is forced; read when a builder is made. */
  public static int b;
}
