/*
 * Holds the clock and a map of settings for each priority. Each PriorityConfig is immutable once
 * built.
 */
package scheduling;

import java.util.Map;
import java.util.Set;
import time.Clock;

/** The scheduler's clock and the settings of each priority. */
public final class ScheduleConfig {
  /** The settings of one priority. */
  public static final class PriorityConfig {
    public final long delta;
    public final long maxAllowedDelay;
    public final Set<?> flags;

    public PriorityConfig(long delta, long maxAllowedDelay, Set<?> flags) {
      this.delta = delta;
      this.maxAllowedDelay = maxAllowedDelay;
      this.flags = flags;
    }
  }

  public final Clock clock;
  /**
   * The map is typed with wildcards, so readers cast its keys and values.
   */
  public final Map<?, ?> values;

  public ScheduleConfig(Clock clock, Map<?, ?> values) {
    this.clock = clock;
    this.values = values;
  }
}
