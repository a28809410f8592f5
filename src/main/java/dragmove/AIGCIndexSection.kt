package dragmove

import android.view.ViewGroup

/** The drag-move parent of a view group, holding the repository set last for its icons' places. */
class AIGCIndexSection(val parent: ViewGroup, var repository: IconMoveListener?) : CommunityUnReadState {

    override fun updateRepository(repository: IconMoveListener?) {
        this.repository = repository
    }
}
