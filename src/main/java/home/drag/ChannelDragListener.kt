package home.drag

/** Told when the user starts dragging a channel's chat-room row (to reorder it). */
interface ChannelDragListener {
    fun onDragStart()
}
