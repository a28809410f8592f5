/*
 * Shows a confirm dialog for a community wish choice on the foreground activity, and on confirm
 * sends the toggled answer. Any positive answer becomes 0; otherwise the answer sent is 1. On
 * success the new answer is logged and posted as a CommunityWishChoiceEvent. On failure the error
 * message is shown as a toast.
 */
package com.talmero.pcgo.common.ui.wish

import app.community.CommunityWishChoiceEvent
import app.config3.AppLogger
import app.rpc.WebExtCall
import app.util2.ActivityUtil2
import app.util2.ResourceUtil
import com.dalvenix.core.data.exception.DataException
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.talmero.pcgo.common.ui.widget.ToastUtils
import log.Logger
import pelbevio.nano.WebExt

/**
 * The wish question of a community game: confirming sends the answer (1, or 0 to take back an
 * answer already given) and tells the open pages through CommunityWishChoiceEvent.
 */
object WishChoiceHelper {
    private const val TAG = "WishChoiceHelper"

    fun showWishChoiceDialog(communityId: Int, gameInfoId: Int, wishChoice: WebExt.WishChoice) {
        // Without a foreground activity, no dialog is shown and nothing is sent.
        val activity = ActivityUtil2.getForegroundActivity() ?: return
        val answered = wishChoice.answer > 0
        NormalAlertDialogFragment.Builder()
            .setContent(ResourceUtil.getString(R.string.common_wish_choice_content))
            .setConfirmText(ResourceUtil.getString(
                if (answered) R.string.common_wish_option_selected else R.string.common_wish_option_unselected))
            .setCancelText(ResourceUtil.getString(R.string.common_cancel))
            .setConfirmClickListener { setAnswer(communityId, gameInfoId, if (answered) 0 else 1) }
            .show(activity, TAG)
    }

    private fun setAnswer(communityId: Int, gameInfoId: Int, answer: Int) {
        val req = WebExt.SetCommunityWishInfoReq().apply {
            this.answer = answer
            // A positive game id marks the request as being about a game; an id of 0 or less
            // leaves isSetGame false.
            this.isSetGame = gameInfoId > 0
            this.communityId = communityId
            this.gameInfoId = gameInfoId
        }
        object : WebExtCall.SetCommunityWishInfoCall(req) {
            override fun onResponse(response: WebExt.SetCommunityWishInfoRes?, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                Logger.info(TAG, "SetCommunityWishInfo communityId:$communityId, answer:$answer")
                // The event carries a new WishChoice with only the sent answer set, not the
                // content of the reply.
                AppLogger.postCallback(CommunityWishChoiceEvent(communityId, WebExt.WishChoice().also { it.answer = answer }))
            }

            override fun onFailure(error: DataException, fromCache: Boolean) {
                super.onFailure(error, fromCache)
                Logger.warn(TAG, "SetCommunityWishInfo error:$error")
                ToastUtils.showText(error.message ?: "")
            }
        }.execute()
    }
}
