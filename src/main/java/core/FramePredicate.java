/*
 * A frame filter whose base evaluate returns true for every version and id. Neither its arguments
 * nor kind are consulted.
 */
package core;

/** Chooses the ID3 frames to decode; this one keeps them all, and a subclass may choose. */
public class FramePredicate {
  public final int kind;

  public FramePredicate(int kind) {
    this.kind = kind;
  }

  public boolean evaluate(int majorVersion, String frameId) {
    return true;
  }
}
