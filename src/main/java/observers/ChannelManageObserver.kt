/*
 * Callback for manage-mode toggles and for the start and end of drags.
 */
package observers

interface ChannelManageObserver {
    fun onManageChanged(isManage: Boolean)
    fun onDragStart()
    fun onDragEnd()
}
