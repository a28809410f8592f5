/*
 * Supplies the banner library with notice pages: createBannerView inflates one FrameLayout per
 * page, then displayBanner writes the bulletin's content into that layout's tvContent TextView.
 */
package home.notice

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import app.util2.ViewUtil
import com.talmero.pcgo.home.R
import com.youth.banner.loader.ImageLoaderInterface
import log.Logger
import pelbevio.nano.WebExt.CommunityBulletin

/**
 *@描述 首页公会详情的公告
 */
class HomeCommunityNoticeLoader : ImageLoaderInterface<FrameLayout> {

    override fun createBannerView(context: Context?): FrameLayout {
        Logger.d(TAG, "createBannerView", 26, "_HomeCommunityDetailNoticeLoader.kt")
        return ViewUtil.inflateView(context, R.layout.home_community_detail_notice, null, false) as FrameLayout
    }

    override fun displayBanner(context: Context?, path: Any?, view: FrameLayout?) {
        // A null path, or one that is not a CommunityBulletin, yields null content instead of a
        // cast failure, so the text is set to null.
        val content = ((path as? CommunityBulletin))?.content
        Logger.d(TAG, "displayBanner content:$content", 20, "_HomeCommunityDetailNoticeLoader.kt")
        view?.findViewById<TextView>(R.id.tvContent)?.text = content
    }

    companion object {
        private const val TAG = "HomeCommunityDetailNoticeLoader"
    }
}
