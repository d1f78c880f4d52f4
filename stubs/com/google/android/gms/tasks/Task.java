// Stub: stands in for the Play services Task (not served by Maven Central): a finished task only.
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

  public Object getResult() {
    return result;
  }
}
