// Stub: stands in for a Play services connection callback interface (not served by Maven Central).
package com.google.android.gms.common.internal;

import connection.ConnectionStatus;

/** Told the outcome of a connection attempt. */
public interface d_2 {
  void v(ConnectionStatus status);
}
