package app.util2

import app.util2.ResourceUtil

import storage.KeyValueStore
import com.talmero.pcgo.common.R
import com.dalvenix.core.app.BaseApp
import pelbevio.nano.WebExt

/**
 * 首页标签展示帮助类
 *
 * 统一管理标签显示逻辑，包括：
 * - 判断是否应该显示标签（时间检查 + 已显示过滤）
 * - 获取标签文案
 * - 标记标签为已显示
 */
object HomepageTagHelper {

    /**
     * 检查标签是否应该显示（时间有效性检查）
     *
     * @param tag 标签类型
     * @param tagStartTime 标签开始时间（秒级时间戳）
     * @param tagEndTime 标签结束时间（秒级时间戳）
     * @param cacheKey 缓存键
     * @return 是否应该显示标签
     */
    fun shouldShowCached(tag: Int?, tagStartTime: Long, tagEndTime: Long, cacheKey: String): Boolean {
        // Only 0 is rejected here; a null tag continues to the time checks.
        if (tag == 0) {
            return false
        }

        val now = System.currentTimeMillis() / 1000
        // Times are in seconds. A zero start time, a start not yet reached or an end time already
        // past hides the tag.
        if (tagStartTime == 0L || tagStartTime > now || tagEndTime < now) {
            return false
        }

        val lastShownTagStartTime = KeyValueStore.getInstance(BaseApp.getContext()).getLong(cacheKey, 0)
        // The tag is hidden only when the stored start time equals this one, so a tag with a new
        // start time shows again.
        return !(lastShownTagStartTime == tagStartTime)
    }

    /**
     * 检查首页标签是否应该显示（时间有效性检查）
     *
     * @param tag 标签信息
     * @return 是否应该显示标签
     */
    fun shouldShowHomepageTag(tag: WebExt.HomepageTag): Boolean {
        if (tag.tagStartTime == 0L || tag.tagEndTime < System.currentTimeMillis() / 1000) {
            return false
        }
        // This key must match the one built in markHomepageTagShown, or tags already shown would
        // reappear.
        val cacheKey = "home_page_tag_show-${tag.tag}-${tag.homepageType}"
        val lastShownTagStartTime = KeyValueStore.getInstance(BaseApp.getContext()).getLong(cacheKey, 0)
        return !(lastShownTagStartTime == tag.tagStartTime)
    }

    /**
     * 获取标签文案
     *
     * @param tag 标签类型
     * @return 对应的文案，如果标签类型未知则返回空字符串
     */
    fun getSignalText(tag: Int?): String {
        // Unknown or null tag types give an empty string.
        return when (tag) {
            1 -> ResourceUtil.getString(R.string.home_signal_sale)
            2 -> ResourceUtil.getString(R.string.home_signal_new)
            3 -> ResourceUtil.getString(R.string.home_signal_restock)
            4 -> ResourceUtil.getString(R.string.home_signal_event)
            else -> ""
        }
    }

    /**
     * 获取商场标签缓存键
     *
     * @param goodsId 商品ID
     * @return 缓存键
     */
    fun getMallSignalKey(goodsId: Int): String = "HOME_MALL_SIGNAL_SHOW-$goodsId"

    /**
     * 标记首页标签为已显示
     *
     * @param tag 标签信息
     */
    fun markHomepageTagShown(tag: WebExt.HomepageTag) {
        // The stored value is the start time, not a flag, so a later tag with a different start
        // time is shown again.
        val cacheKey = "home_page_tag_show-${tag.tag}-${tag.homepageType}"
        KeyValueStore.getInstance(BaseApp.getContext()).putLong(cacheKey, tag.tagStartTime)
    }
}
