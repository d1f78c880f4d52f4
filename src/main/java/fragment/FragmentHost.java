/*
 * Holds one FragmentRegistry, fixed at construction, through which the host's fragments and queued
 * transactions are reached.
 */
package fragment;

/** Hosts fragments through its registry. */
public final class FragmentHost {
  public final FragmentRegistry fragmentManager;

  public FragmentHost(FragmentRegistry fragmentManager) {
    this.fragmentManager = fragmentManager;
  }
}
