/*
 * Shows a community's bulletins as an auto-rotating banner inside the detail list. bind sizes and
 * configures the banner, hands it the bulletin list and starts it. Tapping a page opens that
 * bulletin's content in a scrolling text dialog and logs an event. onVisibilityChanged pauses
 * autoplay when the row leaves view and resumes it when the row comes back, using the same view id
 * that bind configured.
 */
package com.talmero.pcgo.home.community.detail.adapter.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talmero.pcgo.common.floatview.dialog.ScrollTextDialogFragment
import com.talmero.pcgo.common.ui.widget.CommonLimitHeightBanner
import com.talmero.pcgo.home.R
import com.dalvenix.core.app.BaseApp
import com.youth.banner.Banner
import com.youth.banner.BannerConfig
import com.youth.banner.Transformer
import app.common.visibility.VisibilityListener
import log.Logger
import home.notice.HomeCommunityNoticeLoader
import app.util2.reportEventWithMap
import pelbevio.nano.WebExt

class HomeCommunityDetailNoticeGroupsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), VisibilityListener {
    companion object {
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        val dvwNoticeGroups = itemView.findViewById<Banner>(R.id.dvwNoticeGroups)
        if (isVisible) {
            dvwNoticeGroups.startAutoPlay()
        } else {
            dvwNoticeGroups.stopAutoPlay()
        }
    }

    fun bind(communityData: WebExt.CommunityDetail) {
        val dvwNoticeGroups = itemView.findViewById<CommonLimitHeightBanner>(R.id.dvwNoticeGroups)
        // The heights are 40dp and 54dp converted to pixels, rounded by adding 0.5 before
        // truncation. At density 3.0 that gives 120 and 162 pixels.
        dvwNoticeGroups.setLimitHeight((40 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt(), (54 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt())
        dvwNoticeGroups
            .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
            .setImageLoader(HomeCommunityNoticeLoader())
            .setBannerAnimation(Transformer.Default)
            .isAutoPlay(true)
            .setDelayTime(10000)
            .setIndicatorGravity(BannerConfig.CENTER)
            .setPageMargin((4 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt())
        // start comes after setImages and the style calls, so the banner is built with these
        // settings and items.
        dvwNoticeGroups.setImages(communityData.bulletins.toList())
        dvwNoticeGroups.start()
        dvwNoticeGroups.setOnBannerListener { pos ->
            Logger.info(
                "HomeCommunityDetailNoticeGroupsViewHolder",
                "setOnBannerListener it:$pos, count:${communityData.bulletins.size}",
                40,
                "_HomeCommunityDetailNoticeGroupsViewHolder.kt"
            )
            // Ignores a position outside the bulletin list. A null entry at a valid position is
            // skipped by let, so no dialog opens and nothing is reported.
            if (pos >= 0 && pos < communityData.bulletins.size) {
                val bulletin = communityData.bulletins[pos]
                bulletin?.let {
                    ScrollTextDialogFragment.show(it.content)
                    reportEventWithMap(
                        "home_community_notice_display",
                        mapOf(
                            "community_id" to communityData.baseInfo?.communityId.toString(),
                            "notice_id" to it.noticeId.toString(),
                            "isTop" to it.isTop.toString()
                        )
                    )
                }
            }
        }
    }
}
