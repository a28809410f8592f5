/*
 * Loads a community's channel groups and sends a game image into a chosen chat room.
 * loadCommunityChannelGroups fetches the groups in a coroutine, records the community id and
 * joined flag, then publishes the response or null through channelGroups. Sending goes
 * downloadGameImageAndSend, then joinChatRoom, then sendImageToChatRoom: a file already on disk
 * skips the download, and ImageDownloadCallback saves a fresh download before handing back to
 * joinChatRoom. Each outcome ends in a toast, from StepListener, ImageDownloadCallback or
 * SendImageCallback.
 */
package com.talmero.pcgo.home.community.channel

import log.Logger
import util.FileUtils2
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.home.ActivityService
import app.im4.GroupService
import app.image.ImageLoader
import app.image.ImageTarget
import app.rpc.WebExtCall
import app.util2.ImagePathUtils
import callback.ResultCallback
import com.talmero.pcgo.common.R
import com.talmero.pcgo.dywidgets.R as WidgetsR
import com.dalvenix.core.service.ServiceManager
import kotlinx.coroutines.launch
import listener.StepListener
import ui.helper.ToastUtils
import pelbevio.nano.WebExt.GetCommunityChannelGroupReq
import pelbevio.nano.WebExt.GetCommunityChannelGroupRes

class HomeSelectChannelViewModel : ViewModel() {
    /**
     * Holds the latest successful response, or null after a failed request or an empty body, so
     * observers must handle null.
     */
    private val channelGroups = MutableLiveData<GetCommunityChannelGroupRes>()
    /**
     * Stays false and communityId stays 0 until a load succeeds; a later failed load leaves both
     * at their previous values.
     */
    private var joined = false
    private var communityId = 0

    fun getChannelGroups(): MutableLiveData<GetCommunityChannelGroupRes> = channelGroups

    fun isJoined(): Boolean = joined

    fun getCommunityId(): Int = communityId

    /**
     * get community channel group by communityId and gameId
     */
    fun loadCommunityChannelGroups(communityId: Int, gameId: Int) {
        Logger.i(TAG, "getCommunityChannelGroups(),id=$communityId gameId:$gameId", 40, FILE_NAME)
        // 使用 viewModelScope 启动协程方便管理生命周期，ViewModel销毁时会自动取消这个协程
        viewModelScope.launch {
            val getCommunityChannelGroupReq = GetCommunityChannelGroupReq().also {
                it.communityId = communityId
                it.gameId = gameId
            }
            // 使用协程处理请求
            WebExtCall.GetCommunityChannelGroupCall(getCommunityChannelGroupReq).awaitResponse().also { res ->
                if (!res.isSuccess) {
                    Logger.w(
                        TAG,
                        "getCommunityChannelGroups(),failed,code=${res.error?.code},msg=${res.error?.message}",
                        58,
                        FILE_NAME,
                    )
                    // Null tells observers the load failed, since no separate error state is
                    // exposed.
                    channelGroups.postValue(null)
                    return@launch
                }
                val data = res.data ?: run {
                    Logger.w(TAG, "getCommunityChannelGroups(),failed,data is null", 54, FILE_NAME)
                    channelGroups.postValue(null)
                    return@launch
                }
                Logger.i(TAG, "getCommunityChannelGroups(),success", 49, FILE_NAME)
                // The stored id is read from the response's baseInfo, not from the argument, so
                // the two may differ.
                this@HomeSelectChannelViewModel.communityId = data.baseInfo.communityId
                // communityId and joined are set before postValue, so observers that call
                // isJoined() or getCommunityId() on the new value see the matching community.
                joined = ServiceManager.getService(ActivityService::class.java).homeCommunityCtrl
                    .checkJoined(this@HomeSelectChannelViewModel.communityId)
                channelGroups.postValue(data)
            }
        }
    }

    /**
     * The image is sent only after the join succeeds; a failed join shows the send-fail toast and
     * sends nothing.
     */
    fun joinChatRoom(imgPath: String, channelId: Long) {
        ServiceManager.getService(GroupService::class.java)
            .groupModule
            .joinGroup(channelId, 7, object : StepListener {
                override fun onError(code: Int, msg: String?) {
                    Logger.e(TAG, "joinChatRoom  onJoinFail code $code msg $msg ", 110, FILE_NAME)
                    ToastUtils.showResId(R.string.send_fail)
                }

                override fun onSuccess(groupId: Long, convId: String) {
                    Logger.i(TAG, "joinChatRoom ", 105, FILE_NAME)
                    sendImageToChatRoom(imgPath, channelId)
                }
            })
    }

    /**
     * send image to chat room
     */
    fun sendImageToChatRoom(imgPath: String, channelId: Long) {
        Logger.i(TAG, "sendImgToChatRoom imgPath $imgPath channelId $channelId ", 117, FILE_NAME)
        // The result is reported only through SendImageCallback toasts, and nothing is returned to
        // the caller.
        ServiceManager.getService(GroupService::class.java).groupModule.sendImage(channelId, imgPath, SendImageCallback())
    }

    /**
     * download game image and send to chat room
     */
    fun downloadGameImageAndSend(context: Context, imgUrl: String, chatRoomId: Long) {
        val imgSaveDir = ImagePathUtils.getAlbumDir(context)
        // The local path comes from the URL's file name, so a second request for the same URL
        // finds the saved file and skips the download.
        val imgPath = imgSaveDir + FileUtils2.getFileName(imgUrl)
        val isExist = FileUtils2.exists(imgPath)
        Logger.i(
            TAG,
            "downloadGameImgAndSendToChatRoom imgUrl $imgUrl" + " \n imgPath $imgPath isExist $isExist" + " chatRoomId:$chatRoomId",
            76,
            FILE_NAME,
        )
        // An existing file goes straight to the join-and-send step, and only a missing file is
        // downloaded first.
        if (isExist) {
            joinChatRoom(imgPath, chatRoomId)
        } else {
            ImageLoader.load(
                context,
                imgUrl,
                ImageTarget(
                    ImageDownloadCallback(
                        imgSaveDir,
                        imgUrl,
                        this@HomeSelectChannelViewModel,
                        imgPath,
                        chatRoomId,
                    ),
                ),
            )
        }
    }

    companion object {
        private const val TAG = "HomeSelectChannelViewModel"
        private const val FILE_NAME = "_HomeSelectChannelViewModel.kt"
    }

    /**
     * 下载图片回调
     */
    private class ImageDownloadCallback(
        private val albumDir: String,
        private val imgUrl: String,
        private val model: HomeSelectChannelViewModel,
        private val imgPath: String,
        private val chatRoomId: Long,
    ) : ResultCallback<Drawable> {

        override fun onSuccess(data: Drawable) {
            val drawable = data
            // Only a BitmapDrawable yields a bitmap; any other drawable type is reported as a
            // download failure and nothing is sent.
            val bitmap = if (drawable is BitmapDrawable) drawable.bitmap else null
            if (bitmap == null) {
                Logger.i(TAG, "downloadGameImgAndSendToChatRoom downloadImg fail", 90, FILE_NAME)
                ToastUtils.showResId(WidgetsR.string.dy_widgets_download_fail)
            } else {
                Logger.i(TAG, "downloadGameImgAndSendToChatRoom downloadImg success", 94, FILE_NAME)
                // Saves under the same directory and file name that downloadGameImageAndSend used
                // to build imgPath, so joinChatRoom receives the path of the file just written.
                FileUtils2.saveBitmap(bitmap, albumDir, FileUtils2.getFileName(imgUrl))
                // 加入聊天室发送图片
                model.joinChatRoom(imgPath, chatRoomId)
            }
        }

        override fun onError(code: Int, msg: String?) {
            Logger.w(TAG, "downloadGameImgAndSendToChatRoom downloadImg error code $code msg $msg", 198, FILE_NAME)
            ToastUtils.showResId(WidgetsR.string.dy_widgets_download_fail)
        }
    }

    /**
     * 发送图片回调
     */
    class SendImageCallback : ResultCallback<Boolean> {
        /**
         * The success toast is shown whatever the Boolean value is.
         */
        override fun onSuccess(data: Boolean) {
            Logger.w(TAG, "sendImgToChatRoom onSuccess", 128, FILE_NAME)
            ToastUtils.showResId(R.string.send_success)
        }

        override fun onError(code: Int, msg: String?) {
            // Send errors are logged with the code and message, and the user sees only the generic
            // send-fail toast.
            Logger.w(TAG, "sendImgToChatRoom  error code $code msg $msg", 123, FILE_NAME)
            ToastUtils.showResId(R.string.send_fail)
        }
    }
}
