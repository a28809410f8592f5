/*
 * Receives an Event of type T through its single onEvent method.
 */
package event;

public interface Callback<T> {

    /**
     * Callback event
     */
    void onEvent(Event<T> event);
}
