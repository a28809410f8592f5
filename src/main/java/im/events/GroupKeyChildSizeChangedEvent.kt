/*
 * Event carrying a size; its toString prints the name OnGroupKeyChildSizeChangedEvent.
 */
package im.events

data class GroupKeyChildSizeChangedEvent(val size: Int) {
    override fun toString(): String {
        return "OnGroupKeyChildSizeChangedEvent(size=$size)"
    }
}
