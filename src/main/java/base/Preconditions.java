/*
 * Static argument checks that return their argument, so a check can sit inside an assignment. The
 * private constructor blocks instances.
 */
package base;

/** Argument checks. */
public final class Preconditions {
  private Preconditions() {}

  /** The string, or IllegalArgumentException when it is null or empty. */
  public static String checkNotEmpty(String string) {
    // Null is tested first so isEmpty never runs on null; a string of spaces passes.
    if (string == null || string.isEmpty())
      throw new IllegalArgumentException("Given String is empty or null");
    return string;
  }
}
