/*
 * A mutable pair of a token string and its TokenSource, both null until set.
 */
package tokens;

/** A token and where it came from. */
public final class TokenEntry {
  public String token;
  public TokenSource source;
}
