/*
 * Told of the community chat rooms' latest state (unread counts, last messages) whenever the
 * home community controller updates them.
 */
package callback2

import app.home.model.HomeChatRoomMessageBean

interface ResultListCallback {
    fun onResult(result: List<HomeChatRoomMessageBean>)
}
