/*
 * Posted when the room's input is done (message sent or keyboard closed); the room bottom bar hides.
 */
package event

class HiddenKeyboardEvent
