// Stub: stands in for a Play services connection callback interface. The served library's
// callbacks take its own result type and not connection.ConnectionStatus, which the code reports.
package com.google.android.gms.common.internal;

import connection.ConnectionStatus;

/** Told the outcome of a connection attempt. */
public interface ConnectionReportCallbacks {
  void onReportServiceBinding(ConnectionStatus status);
}
