/*
 * Holds the single TokenSource its tokens come from, fixed at construction.
 */
package tokens;

/** Keeps tokens from one source. */
public final class TokenStore {
  public final TokenSource source;

  public TokenStore(TokenSource source) {
    this.source = source;
  }
}
