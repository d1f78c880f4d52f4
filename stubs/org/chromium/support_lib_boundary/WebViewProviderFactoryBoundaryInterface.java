// Stub: stands in for the WebView support-library boundary interface (not served by Maven
// Central). The WebView provider that implements it is the host: its caller hands it in.
package org.chromium.support_lib_boundary;

import java.lang.reflect.InvocationHandler;

/**
 * Declares only three of the library interface's methods.
 */
public interface WebViewProviderFactoryBoundaryInterface {
  String[] getSupportedFeatures();

  InvocationHandler getStatics();

  InvocationHandler getWebkitToCompatConverter();
}
