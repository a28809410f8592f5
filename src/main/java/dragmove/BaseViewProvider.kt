package dragmove

/** A view whose floating icons can be dragged inside it; it hands out the parent that moves them. */
interface BaseViewProvider {
    fun getDragMoveParent(): CommunityUnReadState
}
