/*
 * Posted when the user taps the room's talk entry; the room bottom bar shows its input field.
 */
package event

class RoomTalkClickedEvent
