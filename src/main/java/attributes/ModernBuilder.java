/*
 * Holds only an int kind, fixed once in the constructor and never changed.
 */
package attributes;

/** The object that a MultiDelegate of its kind is made with. */
public final class ModernBuilder {
  public final int kind;

  public ModernBuilder(int kind) {
    this.kind = kind;
  }
}
