/*
 * Holds only an int kind, set once at construction.
 */
package collections;

/** The object that a MultiDelegate of its kind is made with. */
public final class Container {
  public final int kind;

  public Container(int kind) {
    this.kind = kind;
  }
}
