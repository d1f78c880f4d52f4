// Stub: stands in for the WebView support-library statics interface (not served by Maven Central).
package org.chromium.support_lib_boundary;

/**
 * Empty, unlike Chromium's interface, which declares methods.
 */
public interface StaticsBoundaryInterface {}
