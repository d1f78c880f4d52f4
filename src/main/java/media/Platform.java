/*
 * Reads the device's SDK level once, when the class initializes, into a constant.
 */
package media;

import android.os.Build;

/** The platform the code runs on. */
public final class Platform {
  private Platform() {}

  public static final int SDK_INT = Build.VERSION.SDK_INT;
}
