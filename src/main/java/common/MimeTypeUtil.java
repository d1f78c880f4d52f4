/*
 * Checks a MIME type's prefix. The test is case-sensitive and throws NullPointerException on null.
 */
package common;

/** MIME type helpers. */
public final class MimeTypeUtil {
  private MimeTypeUtil() {}

  public static boolean isImage(String mimeType) {
    return mimeType.startsWith("image/");
  }
}
