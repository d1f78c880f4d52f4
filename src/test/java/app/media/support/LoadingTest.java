/*
 * Tests MultiDelegate in its loading roles: combining several SequenceLoaders, rethrowing stored
 * errors from a period or chunk stream, and collecting sample wrappers' track groups into a
 * SourcePeriod. ChunkLoader is a scripted loader whose public fields record what the composite
 * asked of it. Each test drives the delegate, then reads those fields or the period.
 */
package app.media.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import chunked.ChunkStream;
import errors.LoaderException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import period.SampleWrapper;
import period.SourcePeriod;
import progressive.ProgressivePeriod;
import source.SequenceLoader;
import source.TrackGroupEntry;
import source.TrackGroupList;

@RunWith(RobolectricTestRunner.class)
public class LoadingTest {
  /** A loader at a fixed position with some chunks left to load; each drain loads one. */
  private static final class ChunkLoader implements SequenceLoader {
    final long nextLoadPositionUs;
    boolean loading;
    int chunksLeft;
    int drained;
    /**
     * Stays -1 until seekToUs is called, so a seek to position 0 can be told apart from no seek.
     */
    long seekedToUs = -1;

    ChunkLoader(long nextLoadPositionUs, int chunksLeft) {
      this.nextLoadPositionUs = nextLoadPositionUs;
      this.chunksLeft = chunksLeft;
    }

    @Override public boolean isLoading() { return loading; }
    @Override public long getNextLoadPositionUs() { return nextLoadPositionUs; }
    /**
     * The buffered position trails the next load position by 10, but a finished loader keeps
     * Long.MIN_VALUE, because subtracting from it would wrap around to a large positive value.
     */
    @Override public long getBufferedPositionUs() { return nextLoadPositionUs == Long.MIN_VALUE ? Long.MIN_VALUE : nextLoadPositionUs - 10; }
    @Override public void seekToUs(long positionUs) { seekedToUs = positionUs; }

    @Override
    public boolean drainUntil(long positionUs) {
      // Reports whether a chunk was loaded, and reports no progress once none are left.
      if (chunksLeft == 0)
        return false;
      chunksLeft--;
      drained++;
      return true;
    }
  }

  @Test
  public void compositeLoaderCombinesItsLoaders() {
    // Loader a is at 500, finished has nothing left at Long.MIN_VALUE, and c is at 300, so the
    // expected next load position is the lowest among unfinished loaders, 300, and the buffered
    // position is c's 290.
    ChunkLoader a = new ChunkLoader(500, 1), finished = new ChunkLoader(Long.MIN_VALUE, 0), c = new ChunkLoader(300, 2);
    MultiDelegate composite = new MultiDelegate(new SequenceLoader[] {a, finished, c}, 0);
    // No child is loading yet, and one loading child is enough to make the composite report
    // loading.
    assertFalse(composite.isLoading());
    c.loading = true;
    assertTrue(composite.isLoading());
    assertEquals(300, composite.getNextLoadPositionUs());
    assertEquals(290, composite.getBufferedPositionUs());
    composite.seekToUs(42);
    // The seek reaches every child, including the finished one.
    assertEquals(List.of(42L, 42L, 42L), List.of(a.seekedToUs, finished.seekedToUs, c.seekedToUs));
    // c holds the lowest position, 300, and is drained until it runs out after two chunks, while a
    // at 500 is left untouched.
    assertTrue(composite.drainUntil(400));
    assertEquals(List.of(0, 2), List.of(a.drained, c.drained));
  }

  @Test
  public void drainUntilDrainsTheMinimumPastTheLimitAndStopsWhenDone() {
    ChunkLoader first = new ChunkLoader(100, 1), later = new ChunkLoader(900, 1);
    MultiDelegate composite = new MultiDelegate(new SequenceLoader[] {first, later}, 0);
    // Both loaders sit past the limit of 50, yet the one at the lowest position, 100, is still
    // drained; once its single chunk is gone, the next call makes no progress and returns false.
    assertTrue(composite.drainUntil(50));
    assertEquals(List.of(1, 0), List.of(first.drained, later.drained));
    assertFalse(composite.drainUntil(50));

    // With no loaders, both positions fall back to Long.MIN_VALUE and there is nothing to drain.
    MultiDelegate empty = new MultiDelegate(new SequenceLoader[0], 0);
    assertEquals(Long.MIN_VALUE, empty.getNextLoadPositionUs());
    assertEquals(Long.MIN_VALUE, empty.getBufferedPositionUs());
    assertFalse(empty.drainUntil(50));
  }

  @Test
  public void throwPendingErrorsThrowsTheStoredFatalError() {
    ProgressivePeriod period = new ProgressivePeriod();
    // With no stored error the call returns normally, and once fatalError is set the same object
    // is rethrown.
    MultiDelegate thrower = new MultiDelegate(period, 13);
    thrower.throwPendingErrors();
    period.fatalError = new LoaderException("fatal");
    assertSame(period.fatalError, assertThrows(LoaderException.class, thrower::throwPendingErrors));
  }

  @Test
  public void throwPendingErrorsThrowsTheLoaderErrorFirst() {
    ChunkStream stream = new ChunkStream();
    stream.fatalError = new LoaderException("fatal");
    // With both errors set, the loader's IOException is thrown first, and the fatal error surfaces
    // only after the IOException is cleared.
    stream.loader.loadError = new IOException("load failed");
    MultiDelegate thrower = new MultiDelegate(stream, 0);
    assertSame(stream.loader.loadError, assertThrows(IOException.class, thrower::throwPendingErrors));
    stream.loader.loadError = null;
    assertSame(stream.fatalError, assertThrows(LoaderException.class, thrower::throwPendingErrors));
  }

  @Test
  public void lastPreparedWrapperBuildsTrackGroupsAndTellsCallback() {
    TrackGroupEntry audio = new TrackGroupEntry(), video = new TrackGroupEntry(), text = new TrackGroupEntry();
    SampleWrapper first = new SampleWrapper(), second = new SampleWrapper();
    List<Object> calls = new ArrayList<>();
    SourcePeriod period =
        new SourcePeriod(
            new SampleWrapper[] {first, second},
            new SourcePeriod.Callback() {
              @Override
              public void onPrepared(SourcePeriod prepared) {
                calls.addAll(List.of("prepared", prepared));
              }

              @Override
              public void onSourceInfoRefreshed(SourcePeriod refreshed) {
                calls.addAll(List.of("refreshed", refreshed));
              }
            });
    // The delegate is the callback the sample wrappers report to when their track groups are
    // ready.
    MultiDelegate callback = new MultiDelegate(period);

    first.trackGroups = new TrackGroupList(audio, video);
    // Only one of two wrappers has reported, so nothing is built and the period's callback is not
    // called yet.
    callback.buildTrackGroups();
    assertEquals(List.of(), calls);
    second.trackGroups = new TrackGroupList(text);
    callback.buildTrackGroups();
    // Groups are joined in wrapper order: the first wrapper's two groups, then the second
    // wrapper's one.
    assertEquals(List.of(audio, video, text), List.of(period.trackGroups.get(0), period.trackGroups.get(1), period.trackGroups.get(2)));
    // A refresh from any loader is passed on as onSourceInfoRefreshed with the period and leaves
    // the three built groups unchanged.
    callback.onSourceInfoRefreshed(new ChunkLoader(0, 0));
    assertEquals(3, period.trackGroups.length);
    assertEquals(List.of("prepared", period, "refreshed", period), calls);
  }

  @Test
  public void unpreparedWrapperFailsTheBuild() {
    SourcePeriod period = new SourcePeriod(new SampleWrapper[] {new SampleWrapper()}, null);
    // With a single wrapper, the first call is the one that reads groups, and a wrapper whose
    // trackGroups was never set fails with IllegalStateException, even without a callback.
    assertThrows(IllegalStateException.class, new MultiDelegate(period)::buildTrackGroups);
  }
}
