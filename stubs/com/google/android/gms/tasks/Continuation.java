// Stub: stands in for the Play services Continuation.
// Maven Central serves it only as an Android archive (AAR), which this Maven build can't compile
// against.
package com.google.android.gms.tasks;

/** Runs after a task finishes and makes the next value from it. */
public interface Continuation {
  Object then(Task task) throws Exception;
}
