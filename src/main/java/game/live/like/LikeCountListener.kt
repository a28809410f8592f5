/*
 * Callback for the new like total and the latest added count.
 */
package game.live.like

interface LikeCountListener {
    fun onLikeUpdate(total: Long, addNum: Long)
}
