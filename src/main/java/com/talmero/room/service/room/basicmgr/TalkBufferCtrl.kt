/*
 * Collects chat messages from local and incoming talk events and releases them to the
 * bullet-comment display in batches. Each event adds to a 16-entry buffer on the UI thread and
 * schedules drainBuffer 200 ms later. With auto-translate off, drainBuffer posts everything at
 * once. With it on, flush sends at most one batch to the translate controller every 2 seconds, and
 * only when no batch is in flight. After success, or after a single retry fails, it posts the
 * batch as DanMuMessageEvent and, on success, as TranslatedTalkEvent.
 */
package com.talmero.room.service.room.basicmgr

import log.Logger
import app.util2.ThreadUtil
import app.util2.TimeFormatUtils
import storage.KeyValueStore
import callback.ResultCallback
import com.talmero.room.api.bean.TalkMessage
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import room.RoomService2
import roomapi.AIGCIndexSection
import app.room.model.TalkMessageEvent
import app.room.model.TalkMessagesEvent
import roomapi.DanMuMessageEvent
import roomapi.TranslatedTalkEvent
import app.config3.AppLogger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// 弹幕
class TalkBufferCtrl : AIGCIndexSection {
    companion object {
        private const val TAG = "AntoTranslateCtrl"
    }

    /**
     * Time of the last translate batch start, used to space batches at least 2000 ms apart.
     */
    private var lastFlushTime: Long = 0L
    /**
     * Messages waiting to be shown or translated, holding at most 16.
     */
    private var messageBuffer = ArrayDeque<TalkMessage>(16)
    /**
     * Batch currently being translated. It stays non-empty until the translation finishes or
     * finally fails, which flush reads as "in flight".
     */
    private var translateList = mutableListOf<TalkMessage>()

    override fun isTranslateOn() = ServiceManager.getService(RoomService2::class.java).roomBasicMgr.translateCtrl.isAutoTranslateOpen()

    init {
        AppLogger.registerSafely(this)
    }

    //缓冲区最多保留16条，超出时丢弃最早的
    private fun appendToBuffer(newList: List<TalkMessage>) {
        newList.forEach {
            if (messageBuffer.size >= 16) {
                messageBuffer.removeFirst()
            }
            messageBuffer.addLast(it)
        }
    }

    /**
     * Does nothing on an empty buffer. Otherwise it either reschedules itself or starts a
     * translate batch.
     */
    private fun flush() {
        if (messageBuffer.isEmpty()) {
            return
        }
        //两次刷新至少间隔2秒，上一批翻译未完成时延后
        val realMessageDeltaTime = TimeFormatUtils.getCurrentMillis() - lastFlushTime
        // Example: last flush 500 ms ago, so it retries after 1500 ms.
        if (realMessageDeltaTime < 2000L) {
            ThreadUtil.postDelayed(
                2,
                {
                    flush()
                },
                2000L - realMessageDeltaTime
            )
            return
        }
        if (translateList.isNotEmpty()) {
            ThreadUtil.postDelayed(
                2,
                {
                    flush()
                },
                2000L
            )
            return
        }

        lastFlushTime = TimeFormatUtils.getCurrentMillis()
        translateBuffer()
    }

    /**
     * Defaults to on when the key has never been stored.
     */
    fun isDanMuOpen(): Boolean {
        return KeyValueStore.getInstance(BaseApp.getContext()).getBoolean("key_game_dan_mu_open", true)
    }

    /**
     * Every call schedules its own drain. A burst of events can queue several drains, and the
     * timing and in-flight checks in flush keep their batches from overlapping.
     */
    private fun enqueue(newList: List<TalkMessage>) {
        ThreadUtil.runOnUiThread {
            appendToBuffer(newList)
            ThreadUtil.postDelayed(
                2,
                {
                    drainBuffer()
                },
                200L
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLocalMessage(event: TalkMessageEvent) {
        enqueue(listOf(event.message))
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTalkMessage(event: TalkMessagesEvent) {
        enqueue(event.messages)
    }

    private fun drainBuffer() {
        if (isTranslateOn()) {
            flush()
        } else {
            //未开启翻译直接显示弹幕
            val batch = mutableListOf<TalkMessage>()
            // Leftovers of an unfinished translate batch go first, so they still show before newer
            // messages.
            if (translateList.isNotEmpty()) {
                batch.addAll(translateList)
                translateList.clear()
            }
            batch.addAll(messageBuffer)
            messageBuffer.clear()
            postDanMu(batch)
        }
    }

    private fun postDanMu(list: List<TalkMessage>) {
        if (isDanMuOpen()) {
            AppLogger.postCallback(
                DanMuMessageEvent(
                    list
                )
            )
        }
    }

    private fun postTalkList(list: List<TalkMessage>) {
        AppLogger.postCallback(TranslatedTalkEvent(list))
    }

    /**
     * If translateList still holds a batch, as on retry, that batch is reused and no new messages
     * are taken from the buffer. Only the entries returned by filterTranslatable are sent. When
     * that result is empty, the batch is shown at once.
     */
    private fun translateBuffer(isRetry: Boolean = false) {
        val batch = mutableListOf<TalkMessage>()
        if (translateList.isEmpty()) {
            translateList.addAll(messageBuffer)
            messageBuffer.clear()
        }
        batch.addAll(translateList)
        val translateSize = ServiceManager.getService(RoomService2::class.java).roomBasicMgr.translateCtrl.filterTranslatable(batch)

        if (translateSize.isEmpty()) {
            translateList.clear()
            postDanMu(batch)
            return
        }
        Logger.info(
            TAG,
            "translateBuffer size:${batch.size} translateSize:${translateSize.size}",
            130,
            "_AntoTranslateCtrl.kt"
        )
        ServiceManager.getService(RoomService2::class.java).roomBasicMgr.translateCtrl
            .translate(translateSize, object : ResultCallback<List<TalkMessage>> {
                override fun onSuccess(data: List<TalkMessage>) {
                    ThreadUtil.runOnUiThread {
                        translateList.clear()
                        // The full batch is posted, including messages that filterTranslatable
                        // left out.
                        postDanMu(batch)
                        postTalkList(batch)
                    }
                }

                override fun onError(code: Int, msg: String?) {
                    ThreadUtil.runOnUiThread {
                        // Only one retry is made. On the second failure the untranslated batch is
                        // shown and cleared, so flush can move on.
                        if (isRetry) {
                            Logger.warn(
                                TAG,
                                "translate retry failed, code:$code msg:$msg",
                                143,
                                "_AntoTranslateCtrl.kt"
                            )
                            postDanMu(batch)
                            translateList.clear()
                        } else {
                            Logger.warn(TAG, "translate retry", 147, "_AntoTranslateCtrl.kt")
                            translateBuffer(true)
                        }
                    }
                }
            })
    }

}
