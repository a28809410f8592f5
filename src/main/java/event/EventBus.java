/*
 * Declares subscribing a Callback to an event class, in one form with no Executor and in another
 * with an Executor.
 */
package event;

import java.util.concurrent.Executor;

public interface EventBus {

    <T> void subscribe(final Class<T> eventClass,
                       final Callback<? super T> callback);

    <T> void subscribe(final Class<T> eventClass,
                       final Executor onWhich,
                       final Callback<? super T> callback);

}
