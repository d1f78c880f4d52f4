// Stub: stands in for the profile installer's receiver. Maven Central serves it only as an Android
// archive (AAR), which this Maven build can't compile against. Installing a profile is a device's
// job and is not rebuilt: a broadcast it receives does nothing here, and the installer's result is
// reported through a DiagnosticsCallback that sets its result code.
package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ProfileInstallReceiver extends BroadcastReceiver {
  /**
   * Ignores every broadcast, unlike the library's receiver, which installs profiles.
   */
  @Override
  public void onReceive(Context context, Intent intent) {}
}
