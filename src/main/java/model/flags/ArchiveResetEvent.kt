package model.flags

/** Posted when the user asks to repair (reset) the game after a save exception. */
class ArchiveResetEvent
