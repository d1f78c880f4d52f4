// Stub: stands in for the Play services Continuation (not served by Maven Central).
package com.google.android.gms.tasks;

/** Runs after a task finishes and makes the next value from it. */
public interface Continuation {
  Object then(Task task) throws Exception;
}
