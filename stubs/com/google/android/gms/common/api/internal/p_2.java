// Stub: stands in for the Play services failed-connection listener (not served by Maven Central).
package com.google.android.gms.common.api.internal;

import connection.ConnectionStatus;

/** Told when a connection fails. */
public interface p_2 {
  void a(ConnectionStatus status);
}
