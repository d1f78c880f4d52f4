/*
 * Checks MultiDelegate in its service-glue roles. These are building a ScheduleConfig from a clock
 * provider, turning a profile install result into a broadcast result code and log lines,
 * converting a token task into a TokenEntry, and handling a client's connection report. Each test
 * wraps one collaborator, calls the matching delegate method once, and inspects what the
 * collaborator recorded or returned.
 */
package app.media.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.util.Log;
import androidx.profileinstaller.ProfileInstallReceiver;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.api.internal.ConnectionFailedListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import connection.ConnectionStatus;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import priority.Priority;
import providers.Provider;
import result.MultiHolder;
import results.TokenResult;
import scheduling.ScheduleConfig;
import scheduling.ScheduleFlag;
import time.Clock;
import tokens.TokenEntry;
import tokens.TokenSource;
import tokens.TokenStore;

@RunWith(RobolectricTestRunner.class)
public class ServicesGlueTest {
  @Test
  public void scheduleConfigHasClockAndEveryPriority() {
    Clock clock = new Clock() {};
    // The config should hold the very clock instance the provider returned.
    ScheduleConfig config = (ScheduleConfig) new MultiDelegate((Provider) () -> clock, 0).get();
    assertSame(clock, config.clock);
    ScheduleConfig.PriorityConfig highest = (ScheduleConfig.PriorityConfig) config.values.get(Priority.HIGHEST);
    ScheduleConfig.PriorityConfig veryLow = (ScheduleConfig.PriorityConfig) config.values.get(Priority.VERY_LOW);
    // Only three priorities are checked: DEFAULT's delta, HIGHEST's delta, cap and empty flags,
    // and VERY_LOW's delta with DEVICE_IDLE as its only flag.
    assertEquals(30000L, ((ScheduleConfig.PriorityConfig) config.values.get(Priority.DEFAULT)).delta);
    assertEquals(List.of(1000L, 86400000L, 0), List.of(highest.delta, highest.maxAllowedDelay, highest.flags.size()));
    assertEquals(List.of(86400000L, Set.of(ScheduleFlag.DEVICE_IDLE)), List.of(veryLow.delta, veryLow.flags));

    // A provider that gives a null clock makes get() fail with a NullPointerException whose
    // message names the missing property.
    NullPointerException noClock = assertThrows(NullPointerException.class, () -> new MultiDelegate((Provider) () -> null, 0).get());
    assertEquals("missing required property: clock", noClock.getMessage());
  }

  @Test
  public void installResultBecomesTheBroadcastResultCode() {
    Context context = RuntimeEnvironment.getApplication();
    IOException failure = new IOException("disk full");
    // The delegate runs inside onReceive because a result code can only be set while a receiver is
    // handling an ordered broadcast.
    context.registerReceiver(
        new ProfileInstallReceiver() {
          @Override
          public void onReceive(Context receiverContext, Intent intent) {
            MultiDelegate diagnostics = new MultiDelegate(this, 0);
            // The compressed-profile diagnostic is logged first, so it is expected as the first
            // log entry.
            diagnostics.onDiagnosticProfileCompressed();
            // Result 7 with an IOException should become both the broadcast's result code and an
            // error log carrying the same throwable.
            diagnostics.onInstallResult(7, failure);
          }
        },
        new IntentFilter("install.PROFILE"),
        Context.RECEIVER_EXPORTED);
    // A one-element array lets the anonymous receiver store the result code it sees.
    int[] resultCode = {-1};
    BroadcastReceiver resultReceiver =
        new BroadcastReceiver() {
          @Override
          public void onReceive(Context receiverContext, Intent intent) {
            resultCode[0] = getResultCode();
          }
        };
    // The final result receiver runs after the registered receiver and reads the result code that
    // receiver left.
    context.sendOrderedBroadcast(new Intent("install.PROFILE"), null, resultReceiver, null, 0, null, null);
    // Broadcast delivery goes through the main looper, so idling it runs both receivers before the
    // assertions.
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(7, resultCode[0]);
    List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ProfileInstaller");
    assertEquals("DIAGNOSTIC_PROFILE_IS_COMPRESSED", logs.get(0).msg);
    assertEquals(List.of(Log.ERROR, "RESULT_IO_EXCEPTION"), List.of(logs.get(1).type, logs.get(1).msg));
    assertSame(failure, logs.get(1).throwable);
  }

  @Test
  public void tokenTaskBecomesTokenEntryOfTheStoreSource() throws Exception {
    TokenSource source = new TokenSource();
    MultiDelegate continuation = new MultiDelegate(new TokenStore(source), 0);
    // A successful task becomes a completed Task whose TokenEntry pairs the token with the store's
    // own source.
    TokenEntry entry = (TokenEntry) ((Task) continuation.then(Tasks.forResult(new TokenResult("tok-1")))).getResult();
    assertEquals("tok-1", entry.token);
    assertSame(source, entry.source);
  }

  @Test
  public void failedTaskOrEmptyTokenFails() {
    MultiDelegate continuation = new MultiDelegate(new TokenStore(new TokenSource()), 0);
    Exception offline = new IOException("offline");
    // A failed task is not thrown; its exception is carried unchanged by the failed task that then
    // returns.
    Task failed = (Task) continuation.then(Tasks.forException(offline));
    assertFalse(failed.isSuccessful());
    assertSame(offline, failed.getException());
    // An empty token is rejected by throwing directly from then, not through the returned task.
    assertThrows(IllegalArgumentException.class, () -> continuation.then(Tasks.forResult(new TokenResult(""))));
  }

  @Test
  public void connectedClientAsksRemoteServiceWithItsScopes() {
    BaseGmsClient client = new BaseGmsClient(Set.of("profile"), null);
    // The status built with 0 is treated as connected, so the client makes one remote service
    // request with its scopes.
    new MultiDelegate(client, 0).onReportServiceBinding(new ConnectionStatus(0));
    assertEquals(List.of(Set.of("profile")), client.remoteServiceRequests);
  }

  @Test
  public void failedConnectionGoesToListenerWhenThereIsOne() {
    List<ConnectionStatus> failures = new ArrayList<>();
    // The status built with 8 is treated as a failure: it reaches the listener when the client has
    // one and is dropped otherwise, and neither client makes a remote service request.
    ConnectionStatus failure = new ConnectionStatus(8);
    BaseGmsClient listened = new BaseGmsClient(Set.of("profile"), new MultiHolder(0, (ConnectionFailedListener) failures::add));
    new MultiDelegate(listened, 0).onReportServiceBinding(failure);
    BaseGmsClient unlistened = new BaseGmsClient(Set.of("profile"), null);
    new MultiDelegate(unlistened, 0).onReportServiceBinding(failure);
    assertEquals(List.of(failure), failures);
    assertTrue(listened.remoteServiceRequests.isEmpty() && unlistened.remoteServiceRequests.isEmpty());
  }
}
