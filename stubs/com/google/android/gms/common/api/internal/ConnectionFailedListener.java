// Stub: stands in for the Play services failed-connection listener. The served library's listener
// takes its own result type and not connection.ConnectionStatus, which the code reports.
package com.google.android.gms.common.api.internal;

import connection.ConnectionStatus;

/** Told when a connection fails. */
public interface ConnectionFailedListener {
  void onConnectionFailed(ConnectionStatus status);
}
