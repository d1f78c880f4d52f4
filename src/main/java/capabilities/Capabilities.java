/*
 * Static packing of four capability values into separate bit fields of one int.
 */
package capabilities;

/** Packs a renderer's support for a format into one int. */
public final class Capabilities {
  private Capabilities() {}

  /**
   * Format support in bits 0-2, adaptive support in bits 3-4, tunneling in bit 5 and hardware
   * acceleration in bit 6.
   */
  public static int create(int formatSupport, int adaptiveSupport, int tunnelingSupport, int hardwareAcceleration) {
    // Nothing is masked, so each value must fit its field: for example create(4, 2, 1, 1) gives 4
    // | 16 | 32 | 64 = 116.
    return formatSupport | adaptiveSupport << 3 | tunnelingSupport << 5 | hardwareAcceleration << 6;
  }
}
