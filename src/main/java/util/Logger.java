/*
 * A static forwarder that passes its tag, message and throwable unchanged to MediaLog.error.
 */
package util;

import media.MediaLog;

/** The legacy name of MediaLog. */
public final class Logger {
  private Logger() {}

  public static void error(String tag, String message, Throwable throwable) {
    MediaLog.error(tag, message, throwable);
  }
}
