package tokens;

/** Where a store's tokens come from. */
public final class TokenSource {}
