/*
 * GroupService.reportCtrl: a chat item's report opens the report dialog on the top screen; the
 * dialog's filled request is sent as the chat-room ReportUser call, carrying the picked reason and
 * the reported target and user.
 */
package app.im4

import app.community2.ReportRequest
import app.im.dialog.ImDialogManager
import app.rpc.ChatRoomRequest
import chat.dialog.DialogChatItem
import com.dalvenix.core.app.BaseApp
import log.Logger
import pelbevio.nano.ChatRoomExt

class ImReportCtrl : ReportController {
    override fun reportEvent(request: ReportRequest) {
        Logger.i(TAG, "report $request")
        object : ChatRoomRequest.ReportUserRequest(ChatRoomExt.ReportUserReq().apply {
            reason = request.reason ?: ""
            targetId = request.targetId
            userId = request.userId
        }) {
            override fun onResponse(response: ChatRoomExt.ReportUserRes, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                Logger.i(TAG, "report sent, target:${request.targetId} user:${request.userId}")
            }
        }.execute()
    }

    override fun reportValue(dialogChatItem: DialogChatItem) {
        ImDialogManager.showReportDialog(BaseApp.gStack.topActivity, dialogChatItem)
    }

    companion object {
        private const val TAG = "ImReportCtrl"
    }
}
