/*
 * Declares scheduling one event payload for a transport context, with the outcome reported through
 * a SendCallback.
 */
package transport.scheduler;

import transport.api.SendCallback;

import transport.runtime.EventPayload;
import transport.runtime.TransportContext;

public interface EventScheduler {
    void schedule(TransportContext transportContext, EventPayload eventPayload, SendCallback sendCallback);
}
