/*
 * Each check throws NullPointerException on a null value, naming the parameter or expression in
 * the message. A non-null value returns without effect.
 */
package intrinsics;

/** Null checks of parameters and expression values. */
public final class NullChecks {
  private NullChecks() {}

  public static void checkNotNullParameter(Object value, String name) {
    if (value == null)
      throw new NullPointerException("Parameter specified as non-null is null: " + name);
  }

  /**
   * The expression text comes first in this message, unlike the parameter check.
   */
  public static void checkNotNullExpressionValue(Object value, String expression) {
    if (value == null)
      throw new NullPointerException(expression + " must not be null");
  }
}
