package ha

/** Posted when the room's auto-translate switch changed. */
class AutoTranslateChangedEvent
