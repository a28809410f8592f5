/*
 * Handles the leave request started by leaveCommunity. Every outcome posts not-joined through
 * setJoined, which also removes the community from homeCommunityCtrl when detail data is loaded.
 * Only a reply shows the quit toast, and only a failure shows the error. isRequesting is cleared
 * on every path.
 */
package com.talmero.pcgo.home.community.detail

import log.Logger
import app.rpc.WebExtCall
import app.util2.ErrorUtils
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.pcgo.home.R
import com.dalvenix.core.data.exception.DataException
import pelbevio.nano.WebExt.LeaveCommunityReq
import pelbevio.nano.WebExt.LeaveCommunityRes

private const val NAME = "HomeCommunityDetailViewModel"

class LeaveCommunityCallback(
    req: LeaveCommunityReq,
    private val model: HomeCommunityDetailViewModel
) :
    WebExtCall.LeaveCommunityCall(req) {
    override fun onResponse(response: LeaveCommunityRes?, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        if (response != null) {
            Logger.i(NAME, "leaveCommunity success ,response=$response")
            model.setJoined(false)
            ToastUtils.show(R.string.home_community_toast_quit)
        } else {
            Logger.i(NAME, "leaveCommunity failed")
            model.setJoined(false)
        }
        // Clearing this lets join and leave run again.
        model.isRequesting = false
    }

    override fun onFailure(dataException: DataException, fromCache: Boolean) {
        super.onFailure(dataException, fromCache)
        Logger.w(NAME, "leaveCommunity failed, exception=${dataException.message}")
        model.isRequesting = false
        model.setJoined(false)
        ErrorUtils.showError(dataException)
    }
}
