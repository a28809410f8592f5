/*
 * Callback that receives each move request before the manager applies it to the list.
 */
package observers

interface ChannelMoveObserver {
    fun onMoved(item: HomeMoveItem)
}
