/*
 * What the taps on a post row do: open its topic, its detail (the gold badge), like or unlike it,
 * and take back what the post's settings dialog changed.
 */
package com.talmero.pcgo.dynamic

import androidx.compose.runtime.MutableState
import app.dynamic.compose.SolraFenUtil
import app.home.ActivityService
import app.ui.animation.AnimationState
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvenix.core.service.ServiceManager
import log.Logger
import pelbevio.nano.Common.TopicDetailModule
import pelbevio.nano.WebExt.UgcCommonModule
import pelbevio.nano.WebExt.UgcOverviewModule
import ui.helper.ToastUtils

private const val TAG = "DynamicItemActions"

/** A topic tag opens the topic page of that topic. */
internal fun onTopicClick(module: TopicDetailModule) {
    Logger.info(TAG, "onTopicClick topicId=${module.ugcTopicId}")
    ARouter.getInstance().build("/dynamic/DynamicTopicActivity")
        .withString("topic", module.topicName)
        .withInt("topic_id", module.ugcTopicId)
        .withInt("topic_type", module.kind)
        .navigation()
}

/** The gold badge opens the post's detail, where the gold it got is shown. */
internal fun onGoldClick(item: UgcOverviewModule) {
    val tag = item.uniqueTag ?: return
    SolraFenUtil.openDynamicDetail(tag, "gold", item.commonModule?.actUrl ?: "")
}

/**
 * Likes the post if the row shows it unliked, else takes the like back. The row changes at once
 * and goes back if the server refuses.
 */
internal suspend fun handleLike(
    hasLike: MutableState<Boolean>,
    item: UgcOverviewModule,
    common: UgcCommonModule,
    state: MutableState<AnimationState>
) {
    val like = !hasLike.value
    val oldNum = common.likeNum
    setLike(hasLike, common, state, like, if (like) oldNum + 1 else (oldNum - 1).coerceAtLeast(0))
    val result = ServiceManager.getService(ActivityService::class.java).commentCtrl.likeDynamic(item.uniqueTag, "list", like)
    if (result?.isSuccess != true) {
        Logger.warn(TAG, "handleLike like=$like error=${result?.error}")
        setLike(hasLike, common, state, !like, oldNum)
        ToastUtils.showText(result?.error?.message)
    }
}

private fun setLike(hasLike: MutableState<Boolean>, common: UgcCommonModule, state: MutableState<AnimationState>, like: Boolean, likeNum: Long) {
    common.isLike = like
    common.likeNum = likeNum
    // A fresh like plays the big animation; an unlike stops it.
    state.value = if (like) AnimationState.Ready else AnimationState.End
    hasLike.value = like
}

/** The settings dialog reports 0 with the post's new canComment value when comments are switched. */
internal fun settingCallback(item: UgcOverviewModule): (Int, Any?) -> Unit = { action, value ->
    Logger.info(TAG, "settingCallback action=$action value=$value")
    if (action == 0 && value is Boolean) {
        item.commonModule?.canComment = value
    }
}
