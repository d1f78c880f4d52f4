// Stub: stands in for the Play services Task: a finished task only.
// Maven Central serves it only as an Android archive (AAR), which this Maven build can't compile
// against.
package com.google.android.gms.tasks;

public final class Task {
  private final Object result;
  private final Exception exception;

  Task(Object result, Exception exception) {
    this.result = result;
    this.exception = exception;
  }

  public boolean isSuccessful() {
    return exception == null;
  }

  public Exception getException() {
    return exception;
  }

  /**
   * Gives null on failure, where the library's getResult throws.
   */
  public Object getResult() {
    return result;
  }
}
