/*
 * Event carrying a key index and a flag saying whether only the zoom is refreshed.
 */
package im.events

class KeyEditEvent(val index: Int, val refreshZoomOnly: Boolean) {
    // The key views read the flag as "the edited key is the copy in the add-key (zoom) dialog",
    // and the index under another name.
    val isAdding: Boolean get() = refreshZoomOnly
    val adding: Boolean get() = refreshZoomOnly
    val isKeyModelAdding: Boolean get() = refreshZoomOnly
    val keyIndex: Int get() = index
}
