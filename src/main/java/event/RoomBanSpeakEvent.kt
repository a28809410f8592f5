package event

/** Speaking in the room was banned or allowed again (the room module service only logs it). */
class RoomBanSpeakEvent
