/*
 * Keeps fragment state in three places: a deque of launched result requests, a lookup of added
 * fragments, and a first-in first-out list of queued actions.
 */
package fragment;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import store.FragmentLookup;

/** Keeps a host's fragments, its pending transactions and the requests its fragments launched. */
public final class FragmentRegistry {
  public final ArrayDeque<PendingResultInfo> launchedFragments = new ArrayDeque<>();
  public final FragmentLookup fragmentStore = new FragmentLookup();
  private final List<Runnable> pendingActions = new ArrayList<>();

  public void enqueueAction(Runnable action) {
    pendingActions.add(action);
  }

  /** Runs the queued transactions in order, each once. */
  public void executePendingTransactions() {
    // Each action is removed before it runs, so a second call finds nothing to rerun. An action
    // that enqueues another has it run in this same loop.
    while (!pendingActions.isEmpty())
      pendingActions.remove(0).run();
  }
}
