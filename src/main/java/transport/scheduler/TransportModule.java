/*
 * Holds a static provider method that builds a SchedulerConfig from a Clock.
 */
package transport.scheduler;

import transport.time.Clock;

import app.scheduler.SchedulerConfig;

public abstract class TransportModule {
    public static SchedulerConfig provideTransportContext(Clock clock) {
        return SchedulerConfig.create(clock);
    }
}
