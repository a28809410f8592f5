package event

/** Posted when a finger leaves the room's talk list (TalkRecordView). */
class TalkTouchUpEvent
