/*
 * Counts as prepared once trackGroups is set. assertPrepared throws IllegalStateException while
 * the field is still null.
 */
package period;

import source.TrackGroupList;

/** Reads the samples of some tracks; prepared once its track groups are known. */
public final class SampleWrapper {
  public TrackGroupList trackGroups;

  public void assertPrepared() {
    if (trackGroups == null)
      throw new IllegalStateException("Sample wrapper is not prepared");
  }
}
