package model.flags

/** Posted by the game dialog's register button (GameEventRegistrar.registerEvents). */
class RouterEvent
