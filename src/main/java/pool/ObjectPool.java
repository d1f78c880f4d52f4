/*
 * Holds only an int kind, set once at construction.
 */
package pool;

/** The object that a MultiDelegate of its kind is made with. */
public final class ObjectPool {
  public final int kind;

  public ObjectPool(int kind) {
    this.kind = kind;
  }
}
