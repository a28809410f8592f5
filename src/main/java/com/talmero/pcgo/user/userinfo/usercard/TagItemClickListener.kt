/*
 * Handles a tap on a user-card tag. Taps without a positive tag id are dropped. Otherwise the
 * click is reported with the tag id, and the home game-tag screen opens with that id and name.
 */
package com.talmero.pcgo.user.userinfo.usercard

import com.alibaba.android.arouter.launcher.ARouter
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import com.dalvenix.core.service.ServiceManager
import log.Logger
import app.report.ReportHub
import app.report.ReportParams
import pelbevio.nano.Common

private const val TAG = "UserInfoCardDialog"

class TagItemClickListener : BaseRecyclerAdapter.ItemClickListener<Common.LabelInfo> {
    override fun onItemClick(item: Common.LabelInfo?, position: Int) {
        // A null item falls back to id 0, which the check below turns into an early return, so
        // nothing is reported or opened.
        val tagId = item?.tagId ?: 0
        val tagName = item?.tagName ?: ""
        if (tagId <= 0) {
            Logger.w(TAG, "click tags item return, cause tagId <= 0")
            return
        }
        Logger.d(TAG, "click tag item tagId=$tagId, tagName=$tagName")
        // The report is sent before navigation, and it carries only the tag id as a string, not
        // the name.
        val params = ReportParams("dy_usre_card_game_tag_click")
            .apply {
                putParam("dy_game_tag_id", tagId.toString())
            }
        ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(params)
        ARouter.getInstance()
            .build("/home/HomeGameTagActivity")
            .withInt("label_id", tagId.toInt())
            .withString("label_name", tagName)
            .navigation()
    }

}
