/*
 * Handles the join request started by joinCommunity and feeds its outcome back into the model. A
 * reply marks the community joined and shows a toast. When the reply carries a message, it also
 * opens a welcome dialog over the foreground activity. A missing reply or a failure marks the
 * community not joined, and a failure also shows the error. isRequesting is cleared on every path
 * so that the next join or leave can start.
 */
package com.talmero.pcgo.home.community.detail

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.util2.ActivityUtil2
import com.google.protobuf.nano.MessageNano
import com.talmero.pcgo.home.community.dialogs.HomeCommunityWelcomeNoticeDialogFragment
import log.Logger
import app.rpc.WebExtCall
import app.util2.ErrorUtils
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.pcgo.home.R
import com.dalvenix.core.data.exception.DataException
import pelbevio.nano.WebExt.JoinCommunityReq
import pelbevio.nano.WebExt.JoinCommunityRes

/**
 * Same tag as the model's own log lines.
 */
private const val NAME = "HomeCommunityDetailViewModel"

/**
 * @Description:  加入圈子
 *
 */
class JoinCommunityCallback(req: JoinCommunityReq, private val model: HomeCommunityDetailViewModel) :
    WebExtCall.JoinCommunityCall(req) {

    override fun onResponse(response: JoinCommunityRes?, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        if (response != null) {
            Logger.i(NAME, "joinCommunity success ,response=$response")
            model.setJoined(true)
            ToastUtils.show(R.string.home_community_toast_join)
            // The community's welcome notice (its text and the joining player) shows over the page.
            (ActivityUtil2.getForegroundActivity() as? FragmentActivity)?.takeIf { response.msg.isNotEmpty() }?.let {
                HomeCommunityWelcomeNoticeDialogFragment().apply {
                    // The whole reply travels as serialized bytes under key_join_community_res for
                    // the dialog to read.
                    arguments = Bundle().apply { putByteArray("key_join_community_res", MessageNano.toByteArray(response)) }
                }.show(it.supportFragmentManager, "HomeCommunityWelcomeNoticeDialogFragment")
            }
        } else {
            Logger.i(NAME, "joinCommunity failed")
            model.setJoined(false)
        }
        // Cleared after setJoined, so isJoined has been posted before another request can start.
        model.isRequesting = false
    }

    override fun onFailure(dataException: DataException, fromCache: Boolean) {
        super.onFailure(dataException, fromCache)
        Logger.w(NAME, "joinCommunity failed, exception=${dataException.message}")
        model.isRequesting = false
        model.setJoined(false)
        ErrorUtils.showError(dataException)
    }
}
