package dragmove

/** The drag-move parent of a [BaseViewProvider]: moves its icons and keeps their places in a repository. */
interface CommunityUnReadState {
    fun updateRepository(repository: IconMoveListener?)
}
