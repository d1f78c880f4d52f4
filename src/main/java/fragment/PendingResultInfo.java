/*
 * An immutable pair naming the fragment by its who string and the request code it launched with.
 */
package fragment;

/** A request for a result that a fragment launched. */
public final class PendingResultInfo {
  public final String who;
  public final int requestCode;

  public PendingResultInfo(String who, int requestCode) {
    this.who = who;
    this.requestCode = requestCode;
  }
}
