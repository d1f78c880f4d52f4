/*
 * Exposes a host's FragmentRegistry and a way to run its queued transactions.
 */
package hosts;

import fragment.FragmentRegistry;

/** Gives access to a host's fragments. */
public interface HostAccess {
  FragmentRegistry getFragmentManager();

  void executePendingTransactions();
}
