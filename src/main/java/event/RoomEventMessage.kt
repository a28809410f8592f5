/*
 * Posted when the room home page's root view is touched (ACTION_UP); the room bottom bar hides.
 */
package event

class RoomEventMessage
