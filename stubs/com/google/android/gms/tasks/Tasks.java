// Stub: stands in for the Play services Tasks factory.
// Maven Central serves it only as an Android archive (AAR), which this Maven build can't compile
// against.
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
