/*
 * Supplies the JobScheduler as a new SqliteEventStore built from the Android context, the event
 * store and the scheduler config.
 */
package transport.scheduler;

import transport.time.Clock;

import android.content.Context;

import app.scheduler.JobScheduler;
import app.scheduler.SchedulerConfig;
import app.scheduler.SqliteEventStore;

import transport.store.EventStore;

public abstract class SchedulingModule {
    public static JobScheduler provideStore(Context context, EventStore eventStore, SchedulerConfig schedulerConfig, Clock clock) {
        return new SqliteEventStore(context, eventStore, schedulerConfig);
    }
}
