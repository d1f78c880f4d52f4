/*
 * Wraps one immutable int status code set at construction; any value other than 0 is a failure.
 */
package connection;

/** The outcome of a connection attempt; 0 is success. */
public final class ConnectionStatus {
  public final int statusCode;

  public ConnectionStatus(int statusCode) {
    this.statusCode = statusCode;
  }
}
