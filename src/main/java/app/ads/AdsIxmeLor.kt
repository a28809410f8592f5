/*
 * AdsIxmeLor is a BaseConditionListener whose shouldShow always returns false and whose tag is its
 * class name.
 */
package app.ads

import app.net.protocol.BaseConditionListener

class AdsIxmeLor(type: Int): BaseConditionListener(type) {

    override fun shouldShow(): Boolean {
        return false
    }

    override fun getTag(): String {
        return "AdsIxmeLor"
    }
}
