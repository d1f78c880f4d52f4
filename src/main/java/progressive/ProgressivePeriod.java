/*
 * Owns one Loader made with the period, and a fatalError that stays null until a LoaderException
 * is stored.
 */
package progressive;

import errors.LoaderException;
import upstream.Loader;

/** A progressive media period: its loader and the fatal error it stored. */
public final class ProgressivePeriod {
  public final Loader loader = new Loader();
  public LoaderException fatalError;
}
