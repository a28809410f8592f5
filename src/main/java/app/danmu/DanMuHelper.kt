/*
 * Shows chat, gift and magic-gift room messages as danmaku on a DanmakuView. setupDanmaku must run
 * first: it builds the DanmakuContext, makes a parser from a raw resource, prepares the view and
 * registers this object so onMessageEvent receives TalkMessageEvent batches. Each message goes
 * through addTalkDanmaku, which picks text and color by message type and schedules the item half a
 * second after the view's current time. DanmakuEventListener is installed as the cache-stuffer
 * proxy; it swaps text holding an ImageSpan for a downloaded icon on a worker thread, and caches
 * the drawable for later items. pause and resume act only on a prepared view, and release
 * unregisters and clears the view.
 */
package app.danmu

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import org.greenrobot.eventbus.Subscribe
import app.config3.AppLogger
import app.util2.TimeFormatUtils
import app.util2.formatString
import app.util2.resolveResId
import app.vip.VipHelper
import ioutils.IoUtils
import log.Logger
import language.LanguageInitializer
import com.talmero.pcgo.modules_api.R
import com.talmero.room.api.bean.TalkMessage
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import master.flame.danmaku.danmaku.model.BaseDanmaku as BaseMotion
import master.flame.danmaku.danmaku.model.Duration as DanmakuDuration
import master.flame.danmaku.danmaku.model.DanmakuTimer
import roomapi.DanMuMessageEvent as TalkMessageEvent
import app.user.ctrl.UserService2
import master.flame.danmaku.danmaku.loader.IllegalDataException
import master.flame.danmaku.ui.widget.DanmakuView
import org.greenrobot.eventbus.ThreadMode
import master.flame.danmaku.controller.DrawHandler
import master.flame.danmaku.danmaku.loader.android.DanmakuLoaderFactory
import master.flame.danmaku.danmaku.model.android.DanmakuContext
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer
import master.flame.danmaku.danmaku.model.android.Danmakus
import app.text2.TextLayoutCache
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser as DanmakuParser
import pelbevio.nano.RoomExt.GainMagicReward
import java.io.IOException
import java.io.InputStream
import java.net.MalformedURLException
import java.net.URL

class DanMuHelper {

    companion object {

        private const val TAG    = "DanMuHelper"
    }

    /**
     * Set by setupDanmaku and cleared by release; addTalkDanmaku, pause, resume and release do
     * nothing while it is null.
     */
    private var danmakuView: DanmakuView?   = null
    /**
     * Created in setupDanmaku before the view is stored; addTalkDanmaku uses its factory with !!
     * once the view is set, so the two are always set together.
     */
    private var danmakuContext: DanmakuContext? = null
    private var danmakuParser: DanmakuParser? = null
    /**
     * One proxy per helper, passed to setCacheStuffer; its cachedDrawable is shared by every image
     * thread this helper starts.
     */
    private val eventListener               = DanmakuEventListener()

    fun setupDanmaku(danmakuView: DanmakuView) {
        Logger.info(TAG, "setupDanmaku hashcode:${hashCode()}", 174, "_DanMuHelper.kt")
        // 设置最大显示行数
        val maxLinesPair = HashMap<Int, Int>()
        maxLinesPair[1] = 2 // 最大显示2行

        // 设置是否禁止重叠
        val overlappingEnablePair = HashMap<Int, Boolean>()
        overlappingEnablePair[1] = false
        overlappingEnablePair[5]   = false

        // 初始化弹幕配置
        danmakuContext = DanmakuContext.create()
        // The context is fully configured here before the view is prepared with it; eventListener
        // is attached as the stuffer's proxy, which is how its prepareDanmaku hook is reached for
        // each item.
        danmakuContext!!.setScrollSpeed(2, 3.0f)
            .setDuplicateMerging(false)
            .setScaleTextSize(1.0f)
            .setTransparency(1.2f)
            .setCacheStuffer(TextLayoutCache(), eventListener)
            .setMaximumLines(maxLinesPair)
            .setPreventOverlapping(overlappingEnablePair)
            .setDanmakuMargin(0)

        // 设置弹幕布局视图
        this.danmakuView = danmakuView
        // The parameter is non-null, so this branch runs on every setupDanmaku call.
        if (this.danmakuView != null) {
            // The initial items come from raw resource a; createParser turns the stream into a
            // parser before prepare is called.
            danmakuParser = createParser(danmakuView.resources.openRawResource(com.talmero.pcgo.common.R.raw.a))
            this.danmakuView!!.setCallback(object : DrawHandler.Callback {
                override fun updateTimer(timer: DanmakuTimer) {}
                override fun danmakuShown(danmaku: BaseMotion) {}
                // Each time the view reports drawing finished, start() is called on whatever view
                // is current, so playback restarts; after release the view is null and nothing
                // happens.
                override fun drawingFinished() {
                    this@DanMuHelper.danmakuView?.start()
                }

                override fun prepared() {}
            })
            // The callback is set first so it is already attached when preparation runs; prepare
            // binds the parser and the context configured above.
            this.danmakuView!!.prepare(danmakuParser, danmakuContext)
            this.danmakuView!!.showFPS(false)
            this.danmakuView!!.enableDanmakuDrawingCache(true)
        }

        // 注册事件
        AppLogger.registerSafely(this)
    }

    /**
     * With no stream it returns EmptyDanmakuParser, which yields an empty Danmakus. Otherwise the
     * default loader reads the stream; an IllegalDataException is printed, and the parser is still
     * built from whatever data source the loader then returns.
     */
    private fun createParser(stream: InputStream?): DanmakuParser {
        if (stream == null) {
            return EmptyDanmakuParser()
        }
        val loader = DanmakuLoaderFactory.create(DanmakuLoaderFactory.DEFAULT_LOADER)
        try {
            loader.load(stream)
        } catch (e: IllegalDataException) {
            e.printStackTrace()
        }
        val parser = StreamDanmakuParser()
        parser.setDataSource(loader.getDataSource())
        return parser
    }

    class EmptyDanmakuParser : DanmakuParser() {
        override fun createDanmakus(): Danmakus = Danmakus()
    }

    /**
     * MAIN_ORDERED makes EventBus queue delivery onto the main thread, so addTalkDanmaku runs
     * there; each message in the batch is added in list order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onMessageEvent(event: TalkMessageEvent) {
        val messages = event.getTalkMessages()
        for (msg in messages) {
            addTalkDanmaku(msg)
        }
    }

    /**
     * Builds one item from the message: text by type, then shared timing, size and shadow, and a
     * stroke for the current user's own messages.
     */
    fun addTalkDanmaku(talkMessage: TalkMessage) {
        if (danmakuView != null) {
            val danmaku = danmakuContext!!.danmakuFactory.createDanmaku(1)
            // A message without data is dropped; the branches below read data fields without
            // further null checks.
            if (danmaku == null || talkMessage.getData() == null) {
                return
            }

            // textColor is the base color for chat and other types, and VIP senders get the
            // highlight value instead; gift types keep the highlight in danmakuColor whatever the
            // VIP state.
            var textColor = R.color.M.resolveResId()
            val isVip = VipHelper.hasVipLevel(talkMessage.data.vipInfo)
            if (isVip) {
                textColor = Color.parseColor("#99FFE449")
            }
            // 礼物与魔法礼物弹幕固定使用高亮色，其余使用 textColor
            var danmakuColor = Color.parseColor("#99FFE449")
            // Types 2 and 29 become gift lines, 32 a magic-gift notice, 0 a chat line, and any
            // other type shows the sender name plus content.
            when (talkMessage.type.toInt()) {
                2, 29 -> {
                    val giftNum = talkMessage.data.giftNum
                    // For 29 the room's whoseRoom replaces the sender name, or a single space when
                    // it is null or empty; e.g. whoseRoom "R", tip T, gift G and count 3 give "RTG
                    // x3 ".
                    if (talkMessage.type == 29L) {
                        // 打call礼物的时候，提示语改为包含所在的房间品牌名
                        val sendAnCallTip = formatString(com.talmero.pcgo.common.R.string.h)
                        val brandName = if (talkMessage.data.whoseRoom.isNullOrEmpty())
                            " "
                        else
                            talkMessage.data.whoseRoom

                        danmaku.text = brandName + sendAnCallTip + talkMessage.data.giftName + " x" + giftNum + " "
                    } else {
                        val sendString = formatString(R.string.b)
                        danmaku.text = talkMessage.data.name + sendString + talkMessage.data.giftName + " x" + giftNum + " "
                    }
                }

                // 魔法礼物赠送通知
                32 -> {
                    // Gift and reward names come from the first entry whose language equals the
                    // current language code; with no match, or a null list, they stay empty and
                    // the format string gets empty strings.
                    val rewardGiftData: GainMagicReward? = talkMessage.data?.magicGiftData
                    if (rewardGiftData != null) {
                        val languageCode = LanguageInitializer.currentLanguage()
                        var giftName = ""
                        var rewardName = ""

                        rewardGiftData.giftNameLangNameList?.let { giftNames ->
                            for (giftNameItem in giftNames) {
                                if (giftNameItem.language == languageCode) {
                                    giftName = giftNameItem.name ?: ""
                                    break
                                }
                            }
                        }
                        // 查找对应语言的奖励名称
                        rewardGiftData.magicRewardLangNameList?.let { rewardNames ->
                            for (rewardNameItem in rewardNames) {
                                if (rewardNameItem.language == languageCode) {
                                    rewardName = rewardNameItem.name ?: ""
                                    break
                                }
                            }
                        }

                        // 构建展示文本
                        val displayText = formatString(
                            R.string.q,
                            rewardGiftData.name,
                            giftName,
                            rewardName,
                            TimeFormatUtils.formatDurationCn(rewardGiftData.timeSecond)
                        )

                        // 构建带格式的Spannable文本
                        val spannable = SpannableStringBuilder(displayText)
                        // The span covers the whole text, while the item's textColor is left at
                        // the highlight value.
                        val firstColor = Color.parseColor("#80A6FF")
                        spannable.setSpan(ForegroundColorSpan(firstColor), 0, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                        danmaku.text = spannable
                    } else {
                        // Without magic data no text is set in this branch; only the color
                        // changes.
                        danmakuColor = textColor
                    }
                }

                0 -> {
                    var prefix = ""
                    // Only VIP chat lines carry the sender prefix, and the translation is used
                    // when non-empty; e.g. VIP name "A", translation "" and content "hi" give "A:
                    // hi".
                    if (talkMessage.type == 0L && isVip) {
                        prefix = "${talkMessage.data.name}: "
                    }
                    danmaku.text = prefix + talkMessage.translateContent.ifEmpty { talkMessage.content }
                    danmakuColor = textColor
                }
                else -> {
                    // An empty name leaves only the content; otherwise name and content are joined
                    // by one space.
                    danmaku.text = if (talkMessage.data?.name.isNullOrEmpty()) {
                        talkMessage.content
                    } else {
                        "${talkMessage.data.name} ${talkMessage.content}"
                    }
                    danmakuColor = textColor
                }
            }

            danmaku.paddingX = 5
            danmaku.paddingY = 10
            danmaku.shadow = true
            // Items are scheduled 500 ms after the view's current time and stay for 8000 ms.
            danmaku.setTime(danmakuView!!.currentTime + 500)
            danmaku.duration = DanmakuDuration(8000L)
            // Converts 10 dp to pixels with a 0.5 rounding bias; at density 3.0 this gives 30.5.
            danmaku.textSize = 10f * (BaseApp.gContext.resources.displayMetrics.density) + 0.5f
            danmaku.textColor = danmakuColor
            danmaku.shadowColor = Color.parseColor("#99000000")
            // When the sender id equals the logged-in account's userId, the stroke takes the text
            // color, so the user's own messages get an outline in the same color.
            if (talkMessage.data.sendId == ServiceManager.getService(UserService2::class.java).userSession.account.userId) {
                danmaku.strokeColor = danmaku.textColor
            }

            Logger.debug(TAG, "addDanmaku hashcode:${hashCode()} type:${talkMessage.type} text:${danmaku.text}", 311, "_DanMuHelper.kt")
            danmakuView!!.addDanmaku(danmaku)
        }
    }

    /**
     * 图文混排的Span
     */
    fun buildBitmapSpannable(drawable: Drawable): SpannableStringBuilder? {
        // The six-character placeholder is fully covered by the ImageSpan, so the drawable is
        // drawn in its place; the builder returned is never null.
        val text = "bitmap"
        val spannableString = SpannableStringBuilder(text)
        val span = ImageSpan(drawable)
        spannableString.setSpan(span, 0, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        val suffix = "图文混排"
        spannableString.append(suffix)
        // Applied after the suffix is appended, so the background covers placeholder and suffix
        // alike.
        val span2 = BackgroundColorSpan(Color.parseColor("#8A2233B1"))
        spannableString.setSpan(span2, 0, spannableString.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        return spannableString
    }

    /**
     * Cache-stuffer hook for this helper; releaseDanmaku does nothing, and only prepareDanmaku
     * acts.
     */
    private inner class DanmakuEventListener : BaseCacheStuffer.Proxy() {

        /**
         * Written by the first ImageLoadThread that loads the icon; later threads reuse it and
         * skip the download.
         */
        private var cachedDrawable: Drawable? = null

        override fun releaseDanmaku(danmaku: BaseMotion) {}

        override fun prepareDanmaku(danmaku: BaseMotion, fromWorkerThread: Boolean) {
            // Spanned text that already holds an image span starts a new thread per danmaku.
            val text = danmaku.text
            // Only this span check decides; plain strings and spans without an ImageSpan are left
            // as they are.
            if (text is Spanned && text.getSpans(0, text.length, ImageSpan::class.java).isNotEmpty()) { // 粗略判断（可能会有误差）
                ImageLoadThread(this@DanMuHelper, danmaku).start()
            }
        }

        inner class ImageLoadThread(private val danMuHelper: DanMuHelper, private val danmaku: BaseMotion?) : Thread() {

            /**
             * Downloads the icon only while nothing is cached; a malformed URL or I/O error is
             * printed, the stream is closed, and with no drawable the danmaku keeps its old text.
             */
            override fun run() {
                val url: URL
                var drawable = cachedDrawable
                if (drawable == null) {
                    var iStream: InputStream? = null
                    try {
                        url = URL("http://www.bilibili.com/favicon.ico")
                        iStream = url.openConnection().getInputStream()
                        drawable = Drawable.createFromStream(iStream, "bitmap")
                        cachedDrawable = drawable
                    } catch (e: MalformedURLException) {
                        e.printStackTrace()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    } finally {
                        IoUtils.closeQuietly(iStream)
                    }
                }
                if (drawable != null) {
                    // Fixes the image at 100 by 100 before it enters the span, then replaces the
                    // danmaku text and asks the view, if still set, to redraw that item.
                    drawable.setBounds(0, 0, 100, 100)
                    val spannable = danMuHelper.buildBitmapSpannable(drawable)
                    danmaku?.text = spannable
                    if (danMuHelper.danmakuView != null) {
                        danMuHelper.danmakuView!!.invalidateDanmaku(danmaku, false)
                    }
                }
            }
        }
    }

    /**
     * 暂停弹幕
     */
    fun pause() {
        // Acts only on a prepared view, so calls made before preparation or after release are
        // ignored.
        if (danmakuView != null && danmakuView!!.isPrepared()) {
            Logger.info(TAG, "onPause hashcode:${hashCode()}", 343, "_DanMuHelper.kt")
            danmakuView?.pause()
        }
    }

    /**
     * 恢复弹幕
     */
    fun resume() {
        if (danmakuView != null && danmakuView!!.isPrepared()) {
            Logger.info(TAG, "onResume hashcode:${hashCode()}", 350, "_DanMuHelper.kt")
            danmakuView?.resume()
        }
    }

    /**
     * 退出时候消耗弹幕
     */
    fun release() {
        // Unregisters from events before releasing the view; nulling the view makes a second
        // release, and any later addTalkDanmaku, pause or resume, a no-op.
        if (danmakuView != null) {
            Logger.info(TAG, "onDestroy hashcode:${hashCode()}", 357, "_DanMuHelper.kt")
            AppLogger.unregisterSafely(this)
            danmakuView?.release()
            danmakuView = null
        }
    }
}
