// Stub: a plain stand-in of the Play services sign-in client (a sign-in service is not rebuilt).
// It records the remote-service requests made of it instead of binding to a service.
package com.google.android.gms.common.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class BaseGmsClient {
  private final Set<String> scopes;
  private final Object connectionFailedListener;
  /** The scopes of each getRemoteService request, in order. */
  public final List<Set<String>> remoteServiceRequests = new ArrayList<>();

  public BaseGmsClient(Set<String> scopes, Object connectionFailedListener) {
    this.scopes = scopes;
    this.connectionFailedListener = connectionFailedListener;
  }

  public Set<String> getScopes() {
    return scopes;
  }

  /**
   * Only the scopes are kept; accountAccessor is ignored.
   */
  public void getRemoteService(Object accountAccessor, Set<String> scopes) {
    remoteServiceRequests.add(scopes);
  }

  /** The client's failed-connection listener, or null. */
  public static Object getConnectionFailedListener(BaseGmsClient client) {
    return client.connectionFailedListener;
  }
}
