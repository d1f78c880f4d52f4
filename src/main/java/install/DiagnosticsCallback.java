/*
 * Two callbacks: one signals a compressed diagnostic profile, the other passes an int result code
 * with untyped data.
 */
package install;

/** Receives the profile installer's diagnostics and result. */
public interface DiagnosticsCallback {
  void onDiagnosticProfileCompressed();

  void onInstallResult(int code, Object data);
}
