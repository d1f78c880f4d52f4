/*
 * Each fragment fixes its who string at construction. A subclass decides what onActivityResult
 * does with the request code, result code and Intent.
 */
package fragment;

import android.content.Intent;

/** The app's fragment, known to its host by who. */
public abstract class HostedFragment {
  public final String who;

  protected HostedFragment(String who) {
    this.who = who;
  }

  public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
}
