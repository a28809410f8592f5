/*
 * Sends a user's reply in the system assistant chat: the message is first shown locally as a bean
 * pushed to messageLiveData, then delivered to the server on a background coroutine. Text goes
 * straight into a reply-system-message request, while images are uploaded to OSS first and the
 * returned cosPath is sent as the image URL. Both paths share sendSystemNotice, and only a failed
 * request reaches updateSendStatus, which sets the bean's status and posts its id and outcome to
 * sendStatusLiveData.
 */
package com.talmero.pcgo.im.ui.msgcenter.model

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talmero.pcgo.im.api.bean.ImChikiiAssistantMsgBean
import com.talmero.pcgo.im.api.bean.ImTextMessageUtil
import com.dysdk.lib.oss.exception.OssException
import com.google.protobuf.nano.MessageNano
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.service.ServiceManager
import com.tencent.imsdk.v2.V2TIMMessage
import app.im4.GroupService as ImService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import log.Logger
import app.im.MessageHelper
import oss.upload.OssRequest
import oss.upload.OssUploadListener
import oss.upload.OssUploader
import app.protocol.result.ContinueResult
import app.rpc.UserExtCall
import app.user.ctrl.UserService2 as UserService
import pelbevio.nano.SystemExt
import pelbevio.nano.UserExt

class ChatSysAssistantMsgViewModel : ViewModel() {
    companion object {
        private const val TAG = "ChatSysAssistantMsgViewModel"
    }

    /**
     * Set synchronously with value, so sendMessage must be called on the main thread.
     */
    val messageLiveData = MutableLiveData<ImChikiiAssistantMsgBean>()

    /**
     * Pairs of bean id and send outcome, which observers use to find the bean to update.
     */
    val sendStatusLiveData = MutableLiveData<Pair<Long, Boolean>>()

    fun sendMessage(message: V2TIMMessage, context: Context) {
        Logger.debug(TAG, "sendMessage  $message", 49, "_ChatSysAssistantMsgViewModel.kt")
        val newBean = buildChikiiMsgBean(message, context)
        // Published before any network work so the message appears at once.
        messageLiveData.value = newBean
        viewModelScope.launch(Dispatchers.Default) {
            val msgType = message.elemType
            Logger.info(TAG, "sendMessage msgType $msgType", 54, "_ChatSysAssistantMsgViewModel.kt")
            // elem type 1 is text, 3 is image
            when (msgType) {
                // Messages of any other elem type are shown locally but never sent.
                1 -> sendTextMsg(context, message, newBean)
                3 -> sendImgMsg(message, newBean)
            }
            // For images this runs as soon as the upload is launched, not after it finishes,
            // because the upload runs in its own coroutine.
            val chikiiAssistantCtrl = ServiceManager.getService(ImService::class.java).getChikiiAssistantCtrl()
            chikiiAssistantCtrl.updateAssistantConversation()
        }
    }

    private fun buildChikiiMsgBean(msg: V2TIMMessage, context: Context): ImChikiiAssistantMsgBean {
        val newBean = ImChikiiAssistantMsgBean()
        newBean.senderAvator = ServiceManager.getService(UserService::class.java).userSession.userInfo.icon
        newBean.msgType = 2
        // This id is what sendStatusLiveData reports back.
        newBean.id = MessageHelper.getSeqFromMsgId(msg)
        // Seconds since the epoch, narrowed to Int.
        newBean.createDate = System.currentTimeMillis() / 1000
        newBean.content = ImTextMessageUtil.getTextStrFormTIMMessage(msg, context).toString()
        if (msg.elemType == 3) {
            // Keeps the local file so the picture can show before the upload completes.
            newBean.imgPath = msg.imageElem?.path
        }
        return newBean
    }

    private suspend fun sendTextMsg(context: Context, msg: V2TIMMessage, newBean: ImChikiiAssistantMsgBean) {
        val notice = SystemExt.SystemMsgNotice()
        notice.msg = ImTextMessageUtil.getTextStrFormTIMMessage(msg, context).toString()
        val result = sendSystemNotice(notice)
        Logger.info(TAG, "sendMessage sendTextMsg result " + result.isSuccess, 67, "_ChatSysAssistantMsgViewModel.kt")
        // Only a failure changes the status; a successful send leaves sendStatus untouched.
        if (!result.isSuccess) {
            newBean.updateSendStatus(false)
        }
    }

    private suspend fun sendImgMsg(msg: V2TIMMessage, newBean: ImChikiiAssistantMsgBean) {
        // Without a local path, nothing is uploaded or sent and the bean keeps its status.
        val imgPath = msg.imageElem?.path ?: return
        Logger.info(TAG, "sendMessage sendImgMsg imgPath $imgPath", 75, "_ChatSysAssistantMsgViewModel.kt")
        val ossCallback = object : OssUploadListener {
            // An upload failure is only logged, so the bean's send status is not changed.
            override fun onFailure(cosPath: String?, localPath: String?, exception: OssException) {
                Logger.info(TAG, "sendMessage sendImgMsg onFailure var1 $cosPath var2 $localPath", 78, "_ChatSysAssistantMsgViewModel.kt")
            }

            override fun onStart(cosPath: String?, localPath: String?) {
                Logger.info(TAG, "sendMessage sendImgMsg onStart", 82, "_ChatSysAssistantMsgViewModel.kt")
            }

            override fun onSuccess(cosPath: String?, cdnUrl: String?, localPath: String?) {
                Logger.info(TAG, "sendMessage sendImgMsg onSuccess var1 $cosPath var2 $localPath", 87, "_ChatSysAssistantMsgViewModel.kt")
                // A null cosPath means no notice is sent.
                if (cosPath != null) {
                    // A new coroutine is needed to call the suspending sendSystemNotice from this
                    // plain callback, and it is cancelled if the ViewModel is cleared.
                    viewModelScope.launch {
                        val notice = SystemExt.SystemMsgNotice()
                        notice.imageUrl = cosPath
                        val result = sendSystemNotice(notice)
                        Logger.info(TAG, "sendMessage sendImgMsg result " + result.isSuccess, 93, "_ChatSysAssistantMsgViewModel.kt")
                        // Set whether or not the request succeeded.
                        newBean.imageUrl = cosPath
                        if (!result.isSuccess) {
                            newBean.updateSendStatus(false)
                        }
                    }
                }
            }
        }
        // sendImgMsg returns without waiting for this upload.
        viewModelScope.launch(Dispatchers.IO) {
            uploadImgToOss(imgPath, ossCallback)
        }
    }

    private suspend fun sendSystemNotice(systemMsgNotice: SystemExt.SystemMsgNotice): ContinueResult<UserExt.ReplySystemMsgRes> {
        val req = UserExt.ReplySystemMsgReq()
        req.msg = systemMsgNotice
        // The result comes from executeSuspend; the subclass only adds logging.
        return SysMsgReplyCallback(req).executeSuspend()
    }

    // send status: 2 when sent, 1 when sending failed
    private fun ImChikiiAssistantMsgBean.updateSendStatus(isSendSuccess: Boolean) {
        // For example, false gives a status of 1.
        sendStatus = if (isSendSuccess) 2 else 1
        // postValue is used because this runs on background coroutines.
        sendStatusLiveData.postValue(Pair(id, isSendSuccess))
    }

    private fun uploadImgToOss(imgPath: String, callback: OssUploadListener) {
        Logger.infoFormat(TAG, "uploadImgToOss cropAvatarPath=%s", arrayOf<Any?>(imgPath), 143, "_ChatSysAssistantMsgViewModel.kt")
        try {
            // The payload is a serialized UserExt.IconReq carrying the current user's id.
            val req = OssRequest()
            req.setObjectName("chikii.user.UserIntObj")
            req.setFunctionName("ReplySysMsgImage")
            val iconReq = UserExt.IconReq()
            iconReq.playerId = ServiceManager.getService(UserService::class.java).userSession.userInfo.userId
            iconReq.icon = ""
            req.setData(MessageNano.toByteArray(iconReq))
            OssUploader.getInstance().uploadFile(7, imgPath, req, callback)
        } catch (e: OssException) {
            Logger.errorFormat(TAG, "uploadImgToOss error %s", arrayOf<Any?>(e.message), 154, "_ChatSysAssistantMsgViewModel.kt")
        }
    }

    /**
     * Calls super first in each handler, then only logs the response or the error code and
     * message.
     */
    class SysMsgReplyCallback(req: UserExt.ReplySystemMsgReq) : UserExtCall.UserExtReplySystemMsgCall(req) {
        override fun onResponse(response: UserExt.ReplySystemMsgRes?, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            Logger.info(TAG, "sendMessage success", 113, "_ChatSysAssistantMsgViewModel.kt")
        }

        override fun onError(dataException: DataException, fromCache: Boolean) {
            super.onError(dataException, fromCache)
            Logger.warn(TAG, "sendMessage error code " + dataException.getCode() + " msg " + dataException.message, 118, "_ChatSysAssistantMsgViewModel.kt")
        }
    }
}
