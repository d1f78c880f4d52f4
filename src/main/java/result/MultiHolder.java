/*
 * Pairs an int kind with an optional target. The one-argument constructor delegates with a null
 * target.
 */
package result;

/** Holds one object of the kind its int names, such as a failed-connection listener. */
public final class MultiHolder {
  public final int kind;
  public final Object target;

  public MultiHolder(int kind) {
    this(kind, null);
  }

  public MultiHolder(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }
}
