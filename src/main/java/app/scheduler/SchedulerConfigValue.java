/*
 * Value holder for a scheduler config: a clock plus config values keyed by priority. Both fields
 * are final and null-checked on construction, and equality, hash and text are built from both
 * fields.
 */
package app.scheduler;

import time.Clock;
import event.Priority;

import java.util.Map;

public final class SchedulerConfigValue extends SchedulerConfig {

  public final Clock clock;
  public final Map<Priority, ConfigValue> values;

  public SchedulerConfigValue(Clock clock, Map<Priority, ConfigValue> values) {
    if (clock == null) {
      throw new NullPointerException("Null clock");
    }
    this.clock = clock;
    if (values == null) {
      throw new NullPointerException("Null values");
    }
    this.values = values;
  }

  @Override
  public Clock getClock() {
    return clock;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality accepts any SchedulerConfig and compares through its getters, so it does not
    // require this exact class.
    if (o instanceof SchedulerConfig) {
      SchedulerConfig that = (SchedulerConfig) o;
      return this.clock.equals(that.getClock())
          && this.values.equals(that.getValues());
    }
    return false;
  }

  @Override
  public Map<Priority, ConfigValue> getValues() {
    return values;
  }

  @Override
  public int hashCode() {
    // Multiplying by 1000003 and then xoring mixes both parts in int arithmetic that wraps. If
    // both parts hashed to 0, the result would be 1000003 squared wrapped to int, which is
    // -721379959.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= clock.hashCode();
    h$ *= 1000003;
    h$ ^= values.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "SchedulerConfig{"
        + "clock=" + clock + ", "
        + "values=" + values
        + "}";
  }

}
