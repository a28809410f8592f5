/*
 * Event carrying a single isExit flag and no other state.
 */
package im.events

class ExitEvent(val isExit: Boolean)
