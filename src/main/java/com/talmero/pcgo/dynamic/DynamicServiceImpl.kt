package com.talmero.pcgo.dynamic

import android.content.Context
import android.graphics.Rect
import app.navigation.RouterHelper
import app.protocol.result.ContinueResult
import app.rpc.WebExtCall
import androidx.compose.runtime.mutableLongStateOf
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvenix.core.service.ServiceBase
import com.dalvenix.core.service.ServiceParam
import com.google.protobuf.nano.MessageNano
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import log.Logger
import pelbevio.nano.WebExt

/**
 * The posts module's service: opens a post's detail and the image viewer, and sends the post
 * operations of the settings and pin dialogs to the server. The operations the user may do come
 * from the server's power reply, asked for when the service starts and after each login.
 */
class DynamicServiceImpl : ServiceBase(), IDynamicService {
    companion object {
        private const val TAG = "DynamicService"
    }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    // Snapshot state: a post menu opened before the answer (the first use starts this service)
    // reads it while composing, and shows the operations the answer allows when it comes.
    private val allowOptFlag = mutableLongStateOf(0L)

    override fun onStart(vararg args: ServiceParam?) {
        super.onStart(*args)
        queryPower()
    }

    override fun onLogin() {
        super.onLogin()
        queryPower()
    }

    private fun queryPower() {
        scope.launch {
            val result = WebExtCall.GetUgcPowerCall(WebExt.GetUgcPowerReq()).awaitResponse()
            result.data?.let { allowOptFlag.longValue = it.allowOptFlag }
            Logger.info(TAG, "queryPower success=${result.isSuccess} flag=${allowOptFlag.longValue}")
        }
    }

    override fun jumpToCommunityDynamicDetail(
        onlyTag: WebExt.DynamicOnlyTag,
        from: String,
        actH5Url: String,
        msgSeq: Long,
        groupId: String
    ) {
        Logger.info(TAG, "jumpToCommunityDynamicDetail tag=$onlyTag from=$from h5=$actH5Url")
        // Activity posts (type 8) are pages of their own; every other post opens the detail screen.
        if (onlyTag.eventType == 8 && actH5Url.isNotEmpty()) {
            RouterHelper.toWeb(actH5Url)
            return
        }
        ARouter.getInstance().build("/dynamic/post/DynamicDetailActivity")
            .withByteArray("dynamic_uni", MessageNano.toByteArray(onlyTag))
            .withString("from", from)
            .withLong("key_im_group_msg_seq", msgSeq)
            .withString("key_im_group_id", groupId)
            .navigation()
    }

    override fun previewImages(context: Context, urls: ArrayList<String>, index: Int, rect: Rect?) {
        ARouter.getInstance().build("/dynamic/zoom/ZoomImageActivity")
            .withStringArrayList("zoom_image_url", urls)
            .withInt("zoom_image_init_postion", index)
            .withParcelable("zoom_image_result_rect", rect)
            .navigation(context)
    }

    override fun getAllowOptFlag(): Long = allowOptFlag.longValue

    override fun deleteDynamic(tag: WebExt.DynamicOnlyTag) {
        scope.launch {
            val result = WebExtCall.DelUgcPostCall(WebExt.DelUgcPostReq().apply { uniqueTag = tag }).awaitResponse()
            Logger.info(TAG, "deleteDynamic tag=$tag success=${result.isSuccess}")
            // The open pages of this post (detail, topic lists) drop it when told.
            if (result.isSuccess) app.config3.AppLogger.postCallback(app.dynamic.compose.DynamicOnlyTagHolder(tag))
        }
    }

    override fun recommendPOst(tag: WebExt.DynamicOnlyTag) {
        scope.launch {
            val result = WebExtCall.RecommendEssenceCall(WebExt.RecommendEssenceReq().apply { uniqueTag = tag }).awaitResponse()
            Logger.info(TAG, "recommendPost tag=$tag success=${result.isSuccess}")
        }
    }

    override suspend fun closeComment(tag: WebExt.DynamicOnlyTag, isOpen: Boolean): ContinueResult<WebExt.SetCommentsHideStatusRes> {
        // Open comments get hidden; hidden ones get shown again.
        val req = WebExt.SetCommentsHideStatusReq().apply {
            uniqueTag = tag
            isHide = isOpen
        }
        return WebExtCall.SetCommentsHideStatusCall(req).awaitResponse()
    }

    override fun topDynamic(tag: WebExt.DynamicOnlyTag, ugcTopicId: Long, isTop: Boolean) {
        scope.launch {
            val result = if (isTop) {
                WebExtCall.SetUgcTopCall(WebExt.SetUgcTopReq().apply { uniqueTag = tag; this.ugcTopicId = ugcTopicId }).awaitResponse()
            } else {
                WebExtCall.DelUgcPostTopCall(WebExt.DelUgcPostTopReq().apply { uniqueTag = tag; this.ugcTopicId = ugcTopicId }).awaitResponse()
            }
            Logger.info(TAG, "topDynamic tag=$tag topic=$ugcTopicId isTop=$isTop success=${result.isSuccess}")
        }
    }
}
