package keyconfig

/** The key configs of the running game were loaded (the mouse-mode page resets its choice). */
class KeyConfigSuccessEvent
