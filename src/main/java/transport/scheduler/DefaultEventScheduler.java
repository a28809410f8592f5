/*
 * Schedules transport events off the calling thread. schedule hands work to the executor. dispatch
 * then finds the backend named by the context and lets it transform the payload. Inside the
 * synchronization guard, the transformed payload is stored in the event store and the job
 * scheduler is asked to run for that context. The callback gets null on success, or the exception
 * or error that stopped the work.
 */
package transport.scheduler;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import app.scheduler.JobScheduler;

import transport.api.SendCallback;

import transport.runtime.EventPayload;
import transport.runtime.TransportContext;
import transport.runtime.TransportRuntime;

import transport.backend.BackendRegistry;
import transport.backend.TransportBackend;

import transport.store.EventStore;

import transport.sync.SynchronizationGuard;

public class DefaultEventScheduler implements EventScheduler {
    /**
     * Named after TransportRuntime, so warnings here appear under that logger.
     */
    public static final Logger logger = Logger.getLogger(TransportRuntime.class.getName());
    public final BackendRegistry backendRegistry;
    public final Executor executor;
    public final JobScheduler jobScheduler;
    public final EventStore eventStore;
    public final SynchronizationGuard synchronizationGuard;

    public DefaultEventScheduler(Executor executor, BackendRegistry backendRegistry, JobScheduler jobScheduler, EventStore eventStore, SynchronizationGuard synchronizationGuard) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.jobScheduler = jobScheduler;
        this.eventStore = eventStore;
        this.synchronizationGuard = synchronizationGuard;
    }

    @Override
    public void schedule(TransportContext transportContext, EventPayload eventPayload, SendCallback sendCallback) {
        // Returns at once. Failures reach the caller only through the callback and are never
        // thrown from schedule.
        this.executor.execute(() -> dispatch(transportContext, sendCallback, eventPayload));
    }

    /**
     * Persists before scheduling, so a job started for this context can find the stored event.
     * Returns null only because the critical section must yield an Object.
     */
    public final Object persistAndSchedule(TransportContext transportContext, EventPayload eventPayload) {
        this.eventStore.persist(transportContext, eventPayload);
        this.jobScheduler.schedule(transportContext, 1);
        return null;
    }

    public final void dispatch(final TransportContext transportContext, SendCallback sendCallback, EventPayload eventPayload) {
        try {
            TransportBackend backend = this.backendRegistry.get(transportContext.getBackendName());
            // An unregistered backend ends the dispatch early. Nothing is transformed or stored,
            // and the callback gets an IllegalArgumentException that carries the same message that
            // was logged.
            if (backend == null) {
                String format = String.format("Transport backend '%s' is not registered", transportContext.getBackendName());
                logger.warning(format);
                sendCallback.onComplete(new IllegalArgumentException(format));
                return;
            }
            EventPayload transformedPayload = backend.transform(eventPayload);
            // Storing and job scheduling run together inside the guard, so no other guarded
            // section runs between them.
            this.synchronizationGuard.runCriticalSection(new SynchronizationGuard.CriticalSection() {
                @Override
                public final Object execute() {
                    return persistAndSchedule(transportContext, transformedPayload);
                }
            });
            sendCallback.onComplete(null);
        } catch (Exception e) {
            // Catches failures from lookup, transform, persist or schedule. Only the message is
            // logged, and the exception itself goes to the callback.
            logger.warning("Error scheduling event " + e.getMessage());
            sendCallback.onComplete(e);
        }
    }
}
