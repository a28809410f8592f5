/*
 * Result of sending one message.
 */
package imapi

import com.talmero.component.dyim.bean.ImBaseMsg

interface ImSendCallback {
    fun onSuccess(msg: ImBaseMsg?)

    fun onError(code: Int, msg: String?)
}
