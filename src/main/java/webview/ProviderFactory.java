/*
 * Exposes the WebView provider's supported features as strings, and its statics and
 * webkit-to-compat converter as support-library boundary interfaces.
 */
package webview;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

/** The WebView provider's features and support-library interfaces. */
public interface ProviderFactory {
  String[] getSupportedFeatures();

  StaticsBoundaryInterface getStatics();

  WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter();
}
