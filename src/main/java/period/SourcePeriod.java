/*
 * Holds the sample wrappers that read one period, the app callback, and the period's track groups
 * once they are known.
 */
package period;

import source.TrackGroupList;

/** A media period read by several sample wrappers. */
public final class SourcePeriod {
  /** The app's callback. */
  public interface Callback {
    void onPrepared(SourcePeriod period);

    void onSourceInfoRefreshed(SourcePeriod period);
  }

  public final SampleWrapper[] wrappers;
  public final Callback callback;
  /** The wrappers still to prepare. */
  public int pendingPrepareCount;
  public TrackGroupList trackGroups;

  public SourcePeriod(SampleWrapper[] wrappers, Callback callback) {
    this.wrappers = wrappers;
    this.callback = callback;
    // The count starts at the number of wrappers, so an empty array starts at 0 with nothing left
    // to prepare.
    this.pendingPrepareCount = wrappers.length;
  }
}
