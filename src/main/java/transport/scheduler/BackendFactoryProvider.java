/*
 * Provider of SchedulerConfig. Each get reads a Clock from its provider, builds the config through
 * TransportModule and passes the result through Preconditions2.checkNotNull before returning it.
 */
package transport.scheduler;

import transport.time.Clock;

import inject.Provider;

import app.inject.Preconditions2;
import app.inject.ScopedProvider;

import app.scheduler.SchedulerConfig;

public final class BackendFactoryProvider implements ScopedProvider<SchedulerConfig> {
    public final Provider<Clock> clockProvider;

    public BackendFactoryProvider(Provider<Clock> clockProvider) {
        this.clockProvider = clockProvider;
    }

    /**
     * Same result as the constructor. It exists as a static entry point beside
     * provideBackendFactory.
     */
    public static BackendFactoryProvider create(Provider<Clock> clockProvider) {
        return new BackendFactoryProvider(clockProvider);
    }

    public static SchedulerConfig provideBackendFactory(Clock clock) {
        return Preconditions2.checkNotNull(TransportModule.provideTransportContext(clock));
    }

    @Override
    public SchedulerConfig get() {
        return provideBackendFactory(this.clockProvider.get());
    }
}
