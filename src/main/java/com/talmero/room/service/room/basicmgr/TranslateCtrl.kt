/*
 * Handles comment translation inside a room: it picks the messages that need translating, sends
 * them in one batch request, caches each result in the "translate" key-value store keyed by
 * TokenEncoder's encoding of the source text, and tracks the remaining translation count kept on
 * the room base info. That count is updated from three places: each translate response, a daily
 * sync coroutine that reschedules itself from the server's remaining seconds, and a resync after a
 * payment event while in a room. Auto-translate is a stored user preference mirrored in a lazily
 * loaded field. It is switched off whenever the count reaches zero or below.
 */
package com.talmero.room.service.room.basicmgr

import log.Logger
import app.util2.ResourceUtil
import app.util2.ScreenUtils
import app.util2.ThreadUtil
import app.util2.TimeFormatUtils
import app.util2.formatString
import storage.KeyValueStore
import Of.TokenEncoder
import pay.PaySuccessEvent
import org.greenrobot.eventbus.Subscribe
import app.locale.LanguageHelper
import app.report.ReportHub
import app.protocol.result.ContinueResult
import app.rpc.AssetsService
import app.rpc.RoomExtApi
import app.storage.UserPrefs
import callback.ResultCallback
import com.talmero.app.modules.room.R
import com.talmero.room.api.bean.TalkMessage
import com.talmero.room.widget.translate.RoomBaseTranslateDanMuView
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import db.TranslateCache
import room.RoomService2 as RoomService
import ha.AutoTranslateChangedEvent
import ha.TranslateAmountChangedEvent
import ha.TranslateApi
import app.config3.AppLogger
import app.user.ctrl.UserService2 as UserService
import org.greenrobot.eventbus.ThreadMode
import coroutines.CoroutineScopes
import android.content.Context
import android.view.View
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pelbevio.nano.AssetsExt
import pelbevio.nano.RoomExt
import kotlin.math.max

class TranslateCtrl : TranslateApi {
    companion object {
        /**
         * Passed to isUserGiftAccess in hasTranslatePermission.
         */
        const val ACCESS_FLAG = 8
    }

    /**
     * -1 means the preference has not been read yet; after the first isAutoTranslateOpen or
     * setAutoTranslate it holds 1 (on) or 0 (off) and the stored preference is no longer re-read.
     */
    private var autoTranslateState = -1

    init {
        // The first sync waits until the start of tomorrow; startSyncDailyAmount raises the wait
        // to at least 10 s, so a 5 s gap at 23:59:55 becomes 10 s.
        startSyncDailyAmount(TimeFormatUtils.getTomorrowStartSeconds() - TimeFormatUtils.getCurrentSeconds())
        // Registers this instance with AppLogger, the same object used below to post the change
        // events.
        AppLogger.registerSafely(this)
    }

    override fun createView(context: Context, platform: Int): View {
        return RoomBaseTranslateDanMuView(context).apply {
            setup(platform)
        }
    }

    /**
     * 是否有评论翻译功能权限
     */
    override fun hasTranslatePermission(): Boolean {
        // Permission depends only on isUserGiftAccess(ACCESS_FLAG) for the current user session.
        return (ServiceManager.getService(UserService::class.java).userSession.userHC().isUserGiftAccess(ACCESS_FLAG))
    }

    override fun getCachedTranslation(content: String): String {
        if (content.isEmpty()) {
            return ""
        }
        // Uses the same key derivation as saveTranslation, so a hit returns the stored text; a
        // miss returns "".
        val key = TokenEncoder.encode(content)
        return KeyValueStore.getInstance(BaseApp.getContext(), "translate").getString(key, "")
    }

    /**
     * 获取消息中需要翻译的内容
     */
    override fun filterTranslatable(list: List<TalkMessage>): List<TalkMessage> {
        // Builds a new list in input order; the input list is not modified.
        val tList = arrayListOf<TalkMessage>()
        for (msg in list) {
            if (msg.needTranslate()) {
                tList.add(msg)
            }
        }
        return tList
    }

    /**
     * With no translations left it fails at once without a request: auto-translate is turned off,
     * the callback gets -1, and the buy guide opens on the UI thread. Otherwise the callback is
     * invoked later from the launched coroutine.
     */
    override fun translate(list: List<TalkMessage>, callback: ResultCallback<List<TalkMessage>>) {
        // 没有翻译次数
        if (getTranslateAmount() <= 0) {
            Logger.w("TranslateCtrl", "translateAmount is 0, openBuyGuide", 128, "_TranslateCtrl.kt")
            checkAndCloseAutoTranslate()
            callback.onError(-1, formatString(R.string.room_translate_failed))
            ThreadUtil.runOnUiThread {
                TranslateCache.openBuyGuide()
            }
            return
        }

        CoroutineScopes.getAppScope().launch {
            // One TranslateContent is built per message in the same order, so response item i
            // belongs to list[i].
            val contents = ArrayList<RoomExt.TranslateContent>()
            for (talk in list) {
                val content = RoomExt.TranslateContent()
                content.content = talk.getContent()
                content.lang = talk.getLang()
                contents.add(content)
            }

            val result: ContinueResult<List<String>> = requestTranslation(contents)
            if (result.isSuccess) {
                if (result.data.isNullOrEmpty()) {
                    callback.onError(-1, ResourceUtil.getString(R.string.room_translate_failed))
                } else if (list.size == result.data!!.size) {
                    result.data?.forEachIndexed { index, trans ->
                        saveTranslation(list[index].getContent(), trans)
                        list[index].setTranslateContent(trans)
                    }
                    callback.onSuccess(list)
                } else {
                    callback.onError(-1, ResourceUtil.getString(R.string.room_translate_failed))
                }
            } else {
                // Server errors are passed through, defaulting to code -1 and an empty message.
                callback.onError(
                    result.error?.code ?: -1,
                    result.error?.message ?: ""
                )
            }
            // requestTranslation has already stored the new count, so the buy guide also opens
            // when this request used the last translation, whether or not it succeeded.
            if (getTranslateAmount() <= 0) {
                Logger.w("TranslateCtrl", "translateAmount is 0, openBuyGuide", 158, "_TranslateCtrl.kt")
                ThreadUtil.runOnUiThread {
                    TranslateCache.openBuyGuide()
                }
            }
        }
    }

    /**
     * Reports the request, sends all contents with the current room id, and on success stores
     * translationCardLeft before returning. An empty reply becomes a success with an empty list,
     * which translate then reports as a failure. A failed call returns null data plus the error.
     */
    suspend fun requestTranslation(list: List<RoomExt.TranslateContent>): ContinueResult<List<String>> {
        // 上报房间内评论区翻译按钮点击上报，语言类型，是否横屏竖屏，是否房主或观众，是否开启自动翻译
        val language = LanguageHelper.getAppLocale().toLanguageTag()
        // The "auto" field comes from the translate controller that RoomService returns, not
        // necessarily this instance.
        ServiceManager.getService(ReportHub::class.java).report(
            "room_translate_request", mapOf(
                "language" to (language ?: ""),
                "isLandscape" to ScreenUtils.isLandscape(),
                "role" to if (ServiceManager.getService(RoomService::class.java).getRoomSession()
                        .getRoomBaseInfo().isOwner()
                ) "owner" else "viewer",
                "auto" to ServiceManager.getService(RoomService::class.java).getRoomBasicMgr().getTranslateCtrl()
                    .isAutoTranslateOpen()
            )
        )

        val req = RoomExt.TranslateReq().apply {
            roomId = ServiceManager.getService(RoomService::class.java).getRoomSession().getRoomBaseInfo().getRoomId()
            contents = list.toTypedArray()
        }
        var result = RoomExtApi.translate(req).awaitResponse()
        Logger.d("TranslateCtrl", "translate result: $result", 109, "_TranslateCtrl.kt")
        return when {
            result.isSuccess -> {
                // A missing body stores 0, so the checkAndCloseAutoTranslate call below then turns
                // auto-translate off.
                setTranslateAmount(result.data?.translationCardLeft ?: 0)
                val response = result.data?.contents?.toList()

                // 今天剩余翻译次数等于0时，取消自动翻译
                checkAndCloseAutoTranslate()
                if ((response?.size ?: 0) > 0) {
                    ContinueResult(data = response)
                } else {
                    Logger.w("TranslateCtrl", "translate result empty!!!", 118, "_TranslateCtrl.kt")
                    ContinueResult(data = emptyList())
                }
            }

            else -> {
                ContinueResult(null, result.error)
            }
        }
    }

    override fun getTranslateAmount(): Int {
        // The count is stored on the room base info; setTranslateAmount writes to the same place.
        return ServiceManager.getService(RoomService::class.java).getRoomSession().getRoomBaseInfo().getTranslateAmount()
    }

    override fun isAutoTranslateOpen(): Boolean {
        var autoTranslateOpen = false
        if (autoTranslateState == -1) {
            autoTranslateState = if (UserPrefs.getKeyBoolean("key_auto_translate_open", false)) 1 else 0
        }
        val owner = ServiceManager.getService(RoomService::class.java).getRoomSession().getRoomBaseInfo().isOwner()
        // The result is true only for the room owner: a viewer with the preference on still gets
        // false.
        if (autoTranslateState == 1 && owner) {
            autoTranslateOpen = true
        }
        return autoTranslateOpen
    }

    override fun setAutoTranslate(enable: Boolean) {
        // Compares the previous effective state, owner check included, with the new raw state. For
        // example, a viewer with the preference off calling setAutoTranslate(true) goes from 0 to
        // 1, so the event is posted.
        val state = if (isAutoTranslateOpen()) 1 else 0
        autoTranslateState = if (enable) 1 else 0
        UserPrefs.putKeyBoolean("key_auto_translate_open", enable)
        if (state != autoTranslateState) {
            AppLogger.postCallback(AutoTranslateChangedEvent())
        }
    }

    private fun saveTranslation(content: String, translate: String) {
        // Empty source text or an empty result is never cached.
        if (content.isEmpty() || translate.isEmpty()) {
            return
        }
        val key = TokenEncoder.encode(content)
        KeyValueStore.getInstance(BaseApp.getContext(), "translate").putString(key, translate)
    }

    private fun startSyncDailyAmount(delaySec: Long) {
        CoroutineScopes.getAppScope().launch {
            // Negative or short delays are raised to 10 s.
            val realDelaySec = max(delaySec, 10L)
            Logger.d("TranslateCtrl", "syncDailyTranslateAmount delaySec:$realDelaySec", 187, "_TranslateCtrl.kt")
            delay(realDelaySec * 1000)
            Logger.d("TranslateCtrl", "syncDailyTranslateAmount", 189, "_TranslateCtrl.kt")
            val request = AssetsExt.GetResetResourceReq().also {
                it.resetResourceType = 1
            }
            val result = AssetsService.getResetResource(request).awaitResponse()
            Logger.d("TranslateCtrl", "syncDailyTranslateAmount result:$result", 194, "_TranslateCtrl.kt")
            // If there is no data, nothing is updated and no next sync is scheduled, which ends
            // the daily loop.
            result.data?.apply {
                val nextDaySeconds = remainingSeconds
                val translateAmount = currentResourceAmount
                // The change event is posted only when the server count differs from the local
                // one.
                if (getTranslateAmount() != translateAmount.toInt()) {
                    setTranslateAmount(translateAmount.toInt())
                    AppLogger.postCallback(TranslateAmountChangedEvent())
                }
                // The loop continues only while the reply is for resource type 1 and reports a
                // positive time to the next reset.
                if (resetResourceType == 1
                    && nextDaySeconds > 0
                ) {
                    startSyncDailyAmount(nextDaySeconds)
                }
            }
        }
    }

    override fun setTranslateAmount(amount: Int) {
        ServiceManager.getService(RoomService::class.java).getRoomSession().getRoomBaseInfo().setTranslateAmount(amount)
    }

    /** Free cards the enter flow's guide step claimed; -1 until a claim answered. */
    private var claimedFreeAmount = -1

    /**
     * -1 marks that no claim has been answered; any value of 0 or more counts as received.
     */
    override fun hasGetFreeAmount(): Boolean = claimedFreeAmount >= 0

    /**
     * Gives 0 while unanswered, instead of exposing -1.
     */
    override fun getFreeAmount(): Int = if (claimedFreeAmount < 0) 0 else claimedFreeAmount

    override fun setFreeAmount(amount: Int) {
        claimedFreeAmount = amount
    }

    private fun checkAndCloseAutoTranslate() {
        // 今天剩余翻译次数等于0时，取消自动翻译
        if (getTranslateAmount() <= 0) {
            Logger.d("TranslateCtrl", "syncTranslationStatus closeAutoTranslate", 179, "_TranslateCtrl.kt")
            setAutoTranslate(false)
        }
    }

    /**
     * Runs on the main thread and does nothing unless the user is in a room; the request itself
     * runs in the app coroutine scope.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccessEvent(event: PaySuccessEvent) {
        if (!ServiceManager.getService(RoomService::class.java).getRoomSession().isEnterRoom()) return

        CoroutineScopes.getAppScope().launch {
            val request = AssetsExt.GetResetResourceReq().also {
                it.resetResourceType = 1
            }
            val result = AssetsService.getResetResource(request).awaitResponse()
            Logger.d("TranslateCtrl", "onPaySuccessEvent syncDailyTranslateAmount result:$result", 246, "_TranslateCtrl.kt")
            result.data?.apply {
                val currentResourceAmount = currentResourceAmount
                // Only a positive amount is applied, so a reply of 0 leaves the local count as it
                // was.
                if (currentResourceAmount > 0) {
                    setTranslateAmount(currentResourceAmount.toInt())
                    AppLogger.postCallback(TranslateAmountChangedEvent())
                }
            }
        }
    }

}
