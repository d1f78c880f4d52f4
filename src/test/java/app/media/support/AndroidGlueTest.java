/*
 * Robolectric tests that build MultiDelegate with the constructor arguments of each role and check
 * it against small classes defined in the test: a window-layout component, a fragment registry,
 * menus, a font ContentProvider and a WebView provider factory. Each test records calls in a list,
 * a shadow log or a shadow's state, then asserts on what was recorded. Robolectric supplies the
 * Activity, the registration of the provider under its authority and the capture of log output.
 */
package app.media.support;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentProviderClient;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import fonts.FontEntry;
import fragment.FragmentHost;
import fragment.FragmentRegistry;
import fragment.HostedFragment;
import fragment.PendingResultInfo;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import menu.MenuCallback;
import menu.MenuModel;
import menu.SubMenuModel;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import reflect.ClassReference;
import result.ResultData;
import shared.ActionPresenter;
import window.ListenerSubscription;

@RunWith(RobolectricTestRunner.class)
public class AndroidGlueTest {
  /** A window-layout component as the caller hands it in. */
  public static final class LayoutComponent {
    /**
     * Consumers in the order they were added. The test pushes a value through index 0 and checks
     * the list is empty after unsubscribe.
     */
    final List<Consumer<Object>> listeners = new ArrayList<>();

    public void addWindowLayoutInfoListener(Activity activity, Consumer<Object> listener) {
      listeners.add(listener);
    }

    public void removeWindowLayoutInfoListener(Consumer<Object> listener) {
      // List.remove uses equals, so removal works only if the consumer passed here equals the one
      // that was added.
      listeners.remove(listener);
    }
  }

  /** A font provider that answers each query with its selection and arguments. */
  public static final class FontProvider extends ContentProvider {
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
      // The columns come from the caller's projection, and the single row joins selection and
      // arguments, so a test reads back exactly what the query sent.
      MatrixCursor cursor = new MatrixCursor(projection);
      cursor.addRow(new Object[] {selection + " " + String.join(",", selectionArgs)});
      return cursor;
    }

    @Override public boolean onCreate() { return true; }
    @Override public String getType(Uri uri) { return null; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }
    @Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }
  }

  @Test
  public void windowLayoutValuesReachCallbackUntilUnsubscribed() throws Exception {
    // setup() takes the Activity through create, start and resume before it is handed to the
    // registration.
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    LayoutComponent component = new LayoutComponent();
    List<Object> values = new ArrayList<>();
    // Built from a class loader, the delegate registers window-layout listeners in this test.
    MultiDelegate registrar = new MultiDelegate(getClass().getClassLoader());

    ListenerSubscription subscription =
        registrar.registerWindowLayoutListener(component, new ClassReference(String.class), activity, values::add);
    // Pushing a String through the consumer the component received must reach values, because the
    // ClassReference names String.
    component.listeners.get(0).accept("folded");
    assertEquals(List.of("folded"), values);
    // An empty list afterwards shows that the consumer given to remove matched the one given to
    // add.
    subscription.unsubscribe();
    assertTrue(component.listeners.isEmpty());

    // A null activity must fail with a NullPointerException whose message names activity.
    NullPointerException missingActivity =
        assertThrows(NullPointerException.class, () -> registrar.registerWindowLayoutListener(component, new ClassReference(String.class), null, values::add));
    assertTrue(missingActivity.getMessage().contains("activity"));
  }

  @Test
  public void fragmentHostRunsQueuedTransactionsOnce() {
    FragmentRegistry registry = new FragmentRegistry();
    // Built from a FragmentHost, the delegate must expose that host's registry and run its queue.
    MultiDelegate host = new MultiDelegate(new FragmentHost(registry), 0);
    List<String> ran = new ArrayList<>();
    registry.enqueueAction(() -> ran.add("add"));
    registry.enqueueAction(() -> ran.add("commit"));
    assertSame(registry, host.getFragmentManager());
    host.executePendingTransactions();
    // The second call finds the queue drained, so each action is recorded once.
    host.executePendingTransactions();
    assertEquals(List.of("add", "commit"), ran);
  }

  @Test
  public void activityResultReachesFragmentOfLastRequest() {
    FragmentRegistry registry = new FragmentRegistry();
    List<String> received = new ArrayList<>();
    registry.fragmentStore.addFragment(
        new HostedFragment("f1") {
          @Override
          public void onActivityResult(int requestCode, int resultCode, Intent data) {
            received.add(requestCode + " " + resultCode + " " + data.getAction());
          }
        });
    // Two requests name the same fragment, and only the last added, request 9, should be answered.
    registry.launchedFragments.add(new PendingResultInfo("f1", 7));
    registry.launchedFragments.add(new PendingResultInfo("f1", 9));
    new MultiDelegate(registry, 0).onActivityResult(new ResultData(Activity.RESULT_OK, new Intent("picked")));
    // Activity.RESULT_OK is -1, so the expected line is 9 -1 picked.
    assertEquals(List.of("9 -1 picked"), received);
  }

  @Test
  public void activityResultWithoutRequestOrFragmentIsLogged() {
    FragmentRegistry registry = new FragmentRegistry();
    MultiDelegate results = new MultiDelegate(registry, 0);
    // With no launched requests, this first result can only be logged.
    results.onActivityResult(new ResultData(Activity.RESULT_OK, null));
    // This request names a fragment that was never added, which gives the second log line.
    registry.launchedFragments.add(new PendingResultInfo("gone", 3));
    results.onActivityResult(new ResultData(Activity.RESULT_OK, null));
    // Log items return in the order written: index 0 is the empty-deque case and index 1 is the
    // unknown fragment.
    List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FragmentManager");
    assertTrue(logs.get(0).msg.startsWith("No Activities were started for result for "));
    assertEquals("Activity result delivered for unknown Fragment gone", logs.get(1).msg);
  }

  @Test
  public void presenterClosesRootMenuAndAsksCallback() {
    List<String> calls = new ArrayList<>();
    MenuCallback appCallback =
        new MenuCallback() {
          @Override
          public void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
            calls.add("closed " + allMenusAreClosing);
          }

          @Override
          public boolean onSubMenuSelected(MenuModel subMenu) {
            calls.add("selected");
            return true;
          }
        };
    MenuModel root = new MenuModel();
    // The submenu's root resolves to root through parentMenu.
    SubMenuModel subMenu = new SubMenuModel(root, "item");
    MultiDelegate presenter = new MultiDelegate(new ActionPresenter(root, appCallback), 0);

    // Closing the submenu with true must close its root and report closed true to the callback.
    presenter.onCloseMenu(subMenu, true);
    assertTrue(root.closed);
    // A submenu reaches the callback, which returns true. The root is not a SubMenuModel, so it
    // yields false without calling the callback, and calls records selected only once.
    assertTrue(presenter.onSubMenuSelected(subMenu));
    assertFalse(presenter.onSubMenuSelected(root));
    assertEquals(List.of("closed true", "selected"), calls);
  }

  @Test
  public void fontProviderIsQueriedAndReleased() {
    // Registers FontProvider under the authority fonts.test so the application's content resolver
    // finds it.
    Robolectric.setupContentProvider(FontProvider.class, "fonts.test");
    Uri uri = Uri.parse("content://fonts.test/fonts");
    // Built from a context and a Uri, the delegate holds a ContentProviderClient for that Uri as
    // delegate.
    MultiDelegate query = new MultiDelegate(RuntimeEnvironment.getApplication(), uri);
    try (Cursor cursor = query.queryFontProvider(uri, new String[] {"answer"}, new String[] {"Roboto"})) {
      assertTrue(cursor.moveToFirst());
      // The provider echoes what it received, so this confirms the delegate sent the selection
      // query = ? with the argument Roboto.
      assertEquals("query = ? Roboto", cursor.getString(0));
    }
    query.close();
    // After close, the client's shadow must report it released.
    assertTrue(shadowOf((ContentProviderClient) query.delegate).isReleased());

    Uri unserved = Uri.parse("content://nobody.here/fonts");
    MultiDelegate none = new MultiDelegate(RuntimeEnvironment.getApplication(), unserved);
    // No provider serves this authority, so the query returns null rather than throwing, and close
    // must still succeed.
    assertNull(none.queryFontProvider(unserved, new String[] {"answer"}, new String[] {"Roboto"}));
    none.close();
  }

  @Test
  public void fontEntryGivesWeightAndItalic() {
    // Any Object builds the delegate here; weight and italic come from the FontEntry passed to
    // each call.
    MultiDelegate styles = new MultiDelegate(new Object(), 0);
    assertEquals(700, styles.getWeight(new FontEntry(700, true)));
    assertTrue(styles.isItalic(new FontEntry(700, true)));
  }

  @Test
  public void webViewProviderGivesFeaturesAndSupportLibraryProxies() {
    // Every call answers with the same string, and the test compares the handler itself by
    // identity.
    InvocationHandler statics = (proxy, method, args) -> "statics";
    WebViewProviderFactoryBoundaryInterface provider =
        new WebViewProviderFactoryBoundaryInterface() {
          @Override public String[] getSupportedFeatures() { return new String[] {"VISUAL_STATE_CALLBACK"}; }
          @Override public InvocationHandler getStatics() { return statics; }
          @Override public InvocationHandler getWebkitToCompatConverter() { return null; }
        };
    MultiDelegate factory = new MultiDelegate(provider, 0);
    assertArrayEquals(new String[] {"VISUAL_STATE_CALLBACK"}, factory.getSupportedFeatures());
    // getStatics must wrap the provider's handler in a proxy, and Proxy.getInvocationHandler
    // recovers that very handler.
    assertSame(statics, Proxy.getInvocationHandler(factory.getStatics()));
    // A null handler from the provider gives null rather than a proxy.
    assertNull(factory.getWebkitToCompatConverter());
  }
}
