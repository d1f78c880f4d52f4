/*
 * A mutable builder: set flags, delta and maxAllowedDelay, then build copies their current values
 * into a new PriorityConfig. Fields never set give null flags and zero times.
 */
package shared;

import java.util.Set;
import scheduling.ScheduleConfig;

/** Builds the settings of one priority. */
public final class ConfigBuilder {
  public final int kind;
  public Set<?> flags;
  public long delta;
  public long maxAllowedDelay;

  public ConfigBuilder(int kind) {
    this.kind = kind;
  }

  public ScheduleConfig.PriorityConfig build() {
    return new ScheduleConfig.PriorityConfig(delta, maxAllowedDelay, flags);
  }
}
