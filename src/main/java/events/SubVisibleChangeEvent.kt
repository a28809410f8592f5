package events

/** Posted when a sub-window's visibility changes (see SubVisibilityState). */
class SubVisibleChangeEvent(val visible: Boolean)
