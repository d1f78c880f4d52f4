/*
 * Stores the given array without copying it, so a caller's later changes show. get throws outside
 * 0 to length - 1.
 */
package source;

/** The track groups of a period, in order. */
public final class TrackGroupList {
  public final int length;
  private final TrackGroupEntry[] groups;

  public TrackGroupList(TrackGroupEntry... groups) {
    this.groups = groups;
    this.length = groups.length;
  }

  public TrackGroupEntry get(int index) {
    return groups[index];
  }
}
