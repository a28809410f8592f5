/*
 * Wraps one mutable Int event code; its companion object is empty.
 */
package app.event.model

class EventWrapper(var event: Int) {
    companion object
}
