/*
 * One method that throws any stored errors; it declares no checked exception.
 */
package upstream;

/** Throws the errors that a source has stored. */
public interface ErrorThrower {
  void throwPendingErrors();
}
