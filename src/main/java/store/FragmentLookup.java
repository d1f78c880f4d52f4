/*
 * Keeps added fragments in insertion order and finds one by a linear scan.
 */
package store;

import fragment.HostedFragment;
import java.util.ArrayList;
import java.util.List;

/** The fragments added to a host. */
public final class FragmentLookup {
  private final List<HostedFragment> added = new ArrayList<>();

  public void addFragment(HostedFragment fragment) {
    added.add(fragment);
  }

  /** The added fragment with this who, or null. */
  public HostedFragment findFragmentByWho(String who) {
    for (HostedFragment fragment : added) {
      // The first match wins when several fragments share a who, and a null argument never
      // matches.
      if (fragment.who.equals(who))
        return fragment;
    }
    return null;
  }
}
