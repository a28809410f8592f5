/*
 * Event carrying the new mouse mode as a plain Int.
 */
package im.events

class MouseModeChangedEvent(val mode: Int)
