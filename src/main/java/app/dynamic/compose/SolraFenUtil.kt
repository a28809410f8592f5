/*
 * Stateless helpers for posts: they turn a second-based timestamp into relative or dated text,
 * test bits of an allowOptFlag mask for each event type, build the detail page URL, append a
 * styled tag to tip text, open a post's detail screen, report a share and pass share text and link
 * to social apps. Every flag check goes through isFlagSet, and each one gates a different bit for
 * a fixed set of event types. Event type 8 is handled apart in both navigation and sharing:
 * openDynamicDetail routes it to the given actH5Url, and shareToApp shares its actUrl instead of
 * the built detail URL.
 */
package app.dynamic.compose

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Point
import android.graphics.Typeface
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import app.config.AppComponent
import app.config.WebUrls as ChikiiUrls
import app.locale.LanguageHelper
import app.navigation.RouterHelper
import app.report.ReportParams
import com.alibaba.android.arouter.launcher.ARouter
import app.share2.SocialShareUtil
import ui.span2.RoundBgSpan as RoundRectSpan
import app.util2.ActivityUtil2
import app.util2.AppUtils
import app.util2.ResourceUtil
import app.util2.TimeFormatUtils
import app.util2.reportEntry
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.pcgo.modules_api.R.color
import com.talmero.pcgo.modules_api.R.dimen
import com.google.protobuf.nano.MessageNano
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import pelbevio.nano.WebExt
import java.util.Calendar

object SolraFenUtil {

    /**
     * 帖子相关的时间显示转换文案
     * @param seconds: timestamp in second
     */
    fun formatRelativeTime(seconds: Long): String {
        // Truncates the current local time to today's midnight; MILLISECOND is not reset, but it
        // is under one second, so the division by 1000 below still lands exactly on midnight in
        // seconds.
        val calendar: Calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        val dayTime: Long = calendar.timeInMillis / 1000
        // Anything before local midnight shows a date, so 23:59 yesterday viewed at 00:01 shows a
        // date rather than "2 minutes ago".
        if (seconds - dayTime < 0) {
            // 早于今天零点，直接显示日期
            return TimeFormatUtils.formatDate(seconds * 1000)
        }
        // Only timestamps from today reach here, so the hour branch tops out near 23 hours; a
        // future timestamp gives a negative diff and takes the first branch.
        val nowTime = System.currentTimeMillis() / 1000
        val diff: Long = nowTime - seconds
        val time2: String
        // Under 120 seconds always reads as one minute, e.g. diff 90 gives 90/60 = 1; diff 150
        // gives 2 minutes, and diff 7300 gives 7300/3600 = 2 hours.
        time2 = if (diff < 60) { //一分钟
            ResourceUtil.getString(R.string.dynamic_time_minute_ago, 1)
        } else if (diff < 60 * 60) { //一小时
            if (diff / 60 < 2) {
                ResourceUtil.getString(R.string.dynamic_time_minute_ago, 1)
            } else {
                ResourceUtil.getString(R.string.dynamic_time_minutes_ago, diff / 60)
            }
        } else {
            if (diff / (60 * 60) < 2) {
                ResourceUtil.getString(R.string.dynamic_time_hour_ago, 1)
            } else {
                ResourceUtil.getString(R.string.dynamic_time_hours_ago, diff / (60 * 60))
            }
        }
        return time2
    }

    fun buildDetailH5Url(onlyTag : WebExt.DynamicOnlyTag) : String {
        // A null or empty config value falls back to articleShareUrl; buildUpon keeps any query
        // the base URL already has and appends these four after it.
        val build = ServiceManager.getService(AppComponent::class.java).dyConfigCtrl.getConfig("dynamic_detail_h5_url")
                .takeIf { !it.isNullOrEmpty() }?.let { Uri.parse(it).buildUpon() }
                ?: Uri.parse(ChikiiUrls.articleShareUrl).buildUpon()

        return build
            .appendQueryParameter("dynamic_owner_id", onlyTag.dynamicOwnerId.toString())
            .appendQueryParameter("event_id", onlyTag.eventId.toString())
            .appendQueryParameter("event_type", onlyTag.eventType.toString())
            .appendQueryParameter("lang", LanguageHelper.getAppLocale()?.toLanguageTag() ?: "")
            .toString()
    }

    // allowOptFlag 的第 bitMove 位是否为 1
    fun isFlagSet(allowOptFlag: Long, bitMove: Int): Boolean {
        // Tests a single bit; the callers here only use bits 0 to 4, e.g. mask 10 (binary 1010)
        // has bits 1 and 3 set.
        return (allowOptFlag and (1L shl bitMove)) > 0
    }

    fun buildPosterTips(beforeTips : String?, isPoster : Boolean) : CharSequence{
        // Null or empty tips short-circuits to an empty result before any styling is built.
        val tips = beforeTips.takeIf { !it.isNullOrEmpty() } ?: return ""

        if (!isPoster){
            return tips
        }
        val spanString = SpannableStringBuilder()
        spanString.append(tips)
        spanString.append("  ")
        // Start is taken after the two spaces, so both spans below cover only the tag text.
        val start = spanString.length
        val s = ResourceUtil.getString(R.string.dynamic_poster_tag)
        spanString.append(s)
        // Dp values are converted to pixels with +0.5 rounding; at density 3 this gives 6.5f and
        // Point(6, 18).
        spanString.setSpan(RoundRectSpan(
            ResourceUtil.getColor(color.dy_color_gradient_end),
            2 * BaseApp.gContext.resources.displayMetrics.density + 0.5f,
            Point(
                (2 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt(),
                (6 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
            )
        ), start, spanString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        // INCLUSIVE_EXCLUSIVE means text appended after the range does not pick up these spans.
        spanString.setSpan(
            TextAppearanceSpan(
                null,
                Typeface.BOLD_ITALIC,
                ResourceUtil.getDimension(dimen.dy_text_size_10).toInt(),
                ColorStateList.valueOf(ResourceUtil.getColor(color.dy_bg_light_text)),
                null), start, spanString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // These trailing spaces fall outside both spans because of the exclusive end.
        spanString.append("  ")

        return spanString
    }

    /**
     * Checks bit 3 for event types 3, 5, 7 and 11 only; with mask 10, type 5 returns true.
     */
    fun canShareByFlag3(allowOptFlag: Long, eventType: Int): Boolean {
        if (eventType == 3
                || eventType == 5
                || eventType == 7
                || eventType == 11
        ) {
            return isFlagSet(allowOptFlag, 3)
        }
        return false
    }

    /**
     * Checks bit 2 for event types 3, 5 and 11; with mask 10 every type here returns false.
     */
    fun canShareByFlag2(allowOptFlag: Long, eventType: Int): Boolean {
        if (eventType == 11 || eventType == 3 || eventType == 5) {
            return isFlagSet(allowOptFlag, 2)
        }
        return false
    }

    /**
     * Only type 11 qualifies, and isSelf grants it even when bit 1 is clear.
     */
    fun canOperateByFlag1(allowOptFlag: Long, eventType: Int, isSelf: Boolean): Boolean {
        if (eventType == 11) {
            return isFlagSet(allowOptFlag, 1) || isSelf
        }
        return false
    }

    /**
     * Bit 4 is consulted only for event type 11; all other types return false.
     */
    fun canUseFlag4(allowOptFlag: Long, eventType: Int): Boolean {
        if (eventType != 11) {
            return false
        }
        return isFlagSet(allowOptFlag, 4)
    }

    /**
     * Checks bit 0 for event types 7 and 11.
     */
    fun canUseFlag0(allowOptFlag: Long, eventType: Int): Boolean {
        if (eventType == 11 || eventType == 7) {
            return isFlagSet(allowOptFlag, 0)
        }
        return false
    }

    fun openDynamicDetail(
        tag : WebExt.DynamicOnlyTag,
        from : String,
        actH5Url : String = "",
        msgSeq : Long = 0, groupId : String = "",
        isJumpComment : Boolean = false) {
        // For type 8, msgSeq, groupId, from and isJumpComment are ignored and only actH5Url is
        // routed.
        if (tag.eventType == 8){
            RouterHelper.instance.jumpRouter(actH5Url, null, null)
        }else {
            // The tag travels as serialized protobuf bytes, so the receiving screen must parse
            // "dynamic_uni" back into a DynamicOnlyTag.
            ARouter.getInstance().build("/dynamic/post/DynamicDetailActivity")
                .withByteArray("dynamic_uni", MessageNano.toByteArray(tag))
                .withLong("key_im_group_msg_seq", msgSeq)
                .withString("key_im_group_id", groupId)
                .withString("from", from)
                .withBoolean("jump", isJumpComment)
                .navigation()
        }
    }

    fun reportShareEvent(tag : WebExt.DynamicOnlyTag, name : String) {
        // Ids and event type are sent as strings under the "dynamic_share" event.
        ReportParams(
            "dynamic_share"
        ).apply {
            putParam("name", name)
            putParam("event_id", tag.eventId.toString())
            putParam("event_type", tag.eventType.toString())
            putParam("owner_id", tag.dynamicOwnerId.toString())
        }.reportEntry()
    }

    fun shareToApp(
        context: Context,
        shareType: String,
        ugcCommonModule : WebExt.UgcCommonModule,
        onlyTag : WebExt.DynamicOnlyTag,
    ) {
        // Only three packages get a not-installed toast; a missing Discord returns silently.
        if (!AppUtils.isPackageInstalled(shareType)) {
            when (shareType) {
                "com.whatsapp" -> {
                    ToastUtils.showToast(R.string.share_whatsapp_not_installed)
                }
                "com.facebook.katana" -> {
                    ToastUtils.showToast(R.string.share_facebook_not_installed)
                }
                "com.facebook.orca" -> {
                    ToastUtils.showToast(R.string.share_messenger_not_installed)
                }
            }

            return
        }
        val headImg = ugcCommonModule.cover.takeIf { !it.isNullOrEmpty() }
            ?: ugcCommonModule.imgs?.takeIf { it.isNotEmpty() }?.let {
                it[0].imgUrl.takeIf { !it.isNullOrEmpty() }
            }

        // Event type 8 keeps its actUrl; every other type is shared through the built detail URL.
        var shareLink = ugcCommonModule.actUrl
        if (onlyTag.eventType != 8){
            shareLink = SolraFenUtil.buildDetailH5Url(onlyTag)
        }

        // Types 7 and 12 share rawContent, while others share content.
        val content = if (onlyTag.eventType == 12 || onlyTag.eventType == 7)
            ugcCommonModule.rawContent else ugcCommonModule.content

        // A null or empty title is replaced by the fixed fallback text, with the content on the
        // next line.
        val shareContent = "${ugcCommonModule.title.takeIf { !it.isNullOrEmpty() } 
            ?: "Chikii-Let\u2019s hang out!"}\n$content"
        val activity = ActivityUtil2.getActivity(context)
        // Argument order differs per target: WhatsApp takes content then link, while Discord and
        // Messenger take link then content; an installed package not listed here does nothing.
        when (shareType) {
            "com.whatsapp" -> {
                SocialShareUtil.shareWhatsApp(activity, shareContent, shareLink )
            }
            "com.discord" -> {
                SocialShareUtil.shareDiscord(activity, shareLink , shareContent)
            }
            "com.facebook.katana" -> {
                SocialShareUtil.shareFacebook(activity, "", shareContent, shareLink, "", 3)
            }
            "com.facebook.orca" -> {
                SocialShareUtil.shareMessenger(activity, shareLink , shareContent)
            }
        }
    }

}
