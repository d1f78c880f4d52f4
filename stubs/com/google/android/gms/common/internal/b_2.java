// Stub: stands in for a Play services callback interface that MultiDelegate implements; nothing
// shows what it declares.
package com.google.android.gms.common.internal;

/** A marker that the connection callbacks carry; it declares nothing. */
public interface b_2 {}
