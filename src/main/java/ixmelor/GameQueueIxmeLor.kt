/*
 * A condition listener whose shouldShow is fixed at false and that handles no events, so it never
 * signals a change itself.
 */
package ixmelor

import app.net.protocol.BaseConditionListener

class GameQueueIxmeLor(type: Int) : BaseConditionListener(type) {

    companion object {
        private const val TAG = "GameQueueIxmeLor"
    }

    override fun shouldShow(): Boolean {
        return false
    }

    override fun getTag(): String = TAG
}
