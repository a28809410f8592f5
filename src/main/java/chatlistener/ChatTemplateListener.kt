/*
 * What a chat template (one-to-one, group, topic or room conversation) reports to the message
 * panel: start and join, page loads, added and sent messages, quit and close. The templates call
 * some steps under shorter names; those forward to the panel's names.
 */
package chatlistener

import android.os.Bundle
import com.talmero.component.dyim.bean.ImBaseMsg

interface ChatTemplateListener {
    fun onInit(bundle: Bundle)

    fun onStart()

    fun onStartCompleted(code: Int, msg: String?)

    fun onLoadingHistoryMessage()

    fun onLoadingNewMessage()

    fun onLoadingFindMessage()

    fun onHistoryMessageCompleted(code: Int, msg: String, result: Pair<List<ImBaseMsg>, Boolean>)

    fun onLoadNewMessageCompleted(code: Int, msg: String, result: Pair<List<ImBaseMsg>, Boolean>)

    fun onLoadFindMessageCompleted(code: Int, msg: String, result: Pair<List<ImBaseMsg>, Long>)

    fun onAddMessage(message: ImBaseMsg)

    fun onSendMessageCompleted(code: Int, msg: String, sendMsg: ImBaseMsg)

    fun onQuit()

    fun onPageClose()

    fun onJoinResult(code: Int, msg: String?) = onStartCompleted(code, msg)

    fun onIncomingMessage(message: ImBaseMsg) = onAddMessage(message)

    fun onSendResult(code: Int, msg: String, sendMsg: ImBaseMsg) = onSendMessageCompleted(code, msg, sendMsg)

    fun onLoadHistoryStart() = onLoadingHistoryMessage()

    fun onLoadNewStart() = onLoadingNewMessage()

    fun onLoadFindStart() = onLoadingFindMessage()

    fun onHistoryLoaded(code: Int, msg: String, result: Pair<List<ImBaseMsg>, Boolean>) =
        onHistoryMessageCompleted(code, msg, result)

    fun onNewLoaded(code: Int, msg: String, result: Pair<List<ImBaseMsg>, Boolean>) =
        onLoadNewMessageCompleted(code, msg, result)

    fun onFindLoaded(code: Int, msg: String, result: Pair<List<ImBaseMsg>, Long>) =
        onLoadFindMessageCompleted(code, msg, result)

    fun onPageClosed() = onPageClose()
}
