/*
 * Which last messages keep a conversation out of the list: none at all, or one that the IM
 * service's converter cannot turn into an app message (a type this app does not show).
 */
package filter

import com.dalvenix.core.service.ServiceManager
import com.tencent.imsdk.v2.V2TIMMessage
import imservice.ImServiceProvider

object MessageFilter {
    fun isHiddenMessage(message: V2TIMMessage?): Boolean {
        if (message == null) return true
        return ServiceManager.getService(ImServiceProvider::class.java).imMsgConverterCtrl().convert(message) == null
    }
}
