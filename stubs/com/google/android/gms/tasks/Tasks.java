// Stub: stands in for the Play services Tasks factory (not served by Maven Central).
package com.google.android.gms.tasks;

public final class Tasks {
  private Tasks() {}

  /** A task that finished with this result. */
  public static Task forResult(Object result) {
    return new Task(result, null);
  }

  /** A task that failed with this exception. */
  public static Task forException(Exception exception) {
    return new Task(null, exception);
  }
}
