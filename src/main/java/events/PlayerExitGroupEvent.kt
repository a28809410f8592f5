/*
 * A member left the chat room; the room's screen refreshes.
 */
package events

class PlayerExitGroupEvent
