/*
 * A condition listener whose shouldShow is fixed at false and that handles no events, so it never
 * signals a change itself.
 */
package ixmelor

import app.net.protocol.BaseConditionListener

class EnterGameActivityIxmeLor(type: Int) : BaseConditionListener(type) {

    companion object {
        private const val TAG = "EnterGameActivityIxmeLor"
    }

    override fun shouldShow(): Boolean {
        return false
    }

    override fun getTag(): String = TAG
}
