/*
 * Provider of JobScheduler. Each get pulls the context, event store, scheduler config and clock
 * from their providers, builds the scheduler through SchedulingModule and passes it through
 * Preconditions2.checkNotNull. create is a static shorthand for the constructor.
 * provideScopedStore is the same build path without providers.
 */
package transport.scheduler;

import transport.time.Clock;

import inject.Provider;

import android.content.Context;

import app.inject.Preconditions2;
import app.inject.ScopedProvider;

import app.scheduler.JobScheduler;
import app.scheduler.SchedulerConfig;

import transport.store.EventStore;

public final class SchedulingStoreFactory implements ScopedProvider<JobScheduler> {
    /**
     * Supplies the SchedulerConfig passed third to SchedulingModule.provideStore.
     */
    public final Provider<SchedulerConfig> backendProvider;
    public final Provider<Context> contextProvider;
    public final Provider<Clock> clockProvider;
    public final Provider<EventStore> eventStoreProvider;

    /**
     * Argument order here, context, event store, config, clock, is the order get() uses when
     * calling provideScopedStore.
     */
    public SchedulingStoreFactory(Provider<Context> contextProvider, Provider<EventStore> eventStoreProvider, Provider<SchedulerConfig> backendProvider, Provider<Clock> clockProvider) {
        this.contextProvider = contextProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.backendProvider = backendProvider;
        this.clockProvider = clockProvider;
    }

    public static SchedulingStoreFactory create(Provider<Context> contextProvider, Provider<EventStore> eventStoreProvider, Provider<SchedulerConfig> backendProvider, Provider<Clock> clockProvider) {
        return new SchedulingStoreFactory(contextProvider, eventStoreProvider, backendProvider, clockProvider);
    }

    public static JobScheduler provideScopedStore(Context context, EventStore eventStore, SchedulerConfig schedulerConfig, Clock clock) {
        return Preconditions2.checkNotNull(SchedulingModule.provideStore(context, eventStore, schedulerConfig, clock));
    }

    @Override
    public JobScheduler get() {
        // Reads every provider on each call. Because provideStore always constructs a new
        // SqliteEventStore, each get returns a new scheduler.
        return provideScopedStore(this.contextProvider.get(), this.eventStoreProvider.get(), this.backendProvider.get(), this.clockProvider.get());
    }
}
