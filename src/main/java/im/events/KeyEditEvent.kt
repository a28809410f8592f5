/*
 * Event carrying a key index and a flag saying whether only the zoom is refreshed.
 */
package im.events

class KeyEditEvent(val index: Int, val refreshZoomOnly: Boolean)
