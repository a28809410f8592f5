/*
 * Shows the room chat as a scrolling list. The view builds a RecyclerView and a hidden "↓" tip,
 * hands both to a TalkRecordView, and registers one row maker per message type on its adapter. The
 * presenter is attached and created when the view is attached, and destroyed and detached when it
 * is detached. In between, the presenter calls back through the TalkView methods, which forward to
 * recordView. Lines that recordView reports through its message listener go to the room translate
 * ctrl, and the results are posted back to the view to be redrawn.
 */
package com.talmero.room.home.talk

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.room.talk.RoomTalkPresenter
import app.room.talk.TalkView
import callback.ResultCallback
import com.dalvenix.core.service.ServiceManager
import com.talmero.pcgo.common.chat.BaseViewHolder
import com.talmero.room.api.bean.TalkBean
import com.talmero.room.api.bean.TalkMessage
import com.talmero.room.home.talk.factorys.RoomFollowFactory
import com.talmero.room.home.talk.factorys.RoomUpChairTipsFactory
import com.talmero.room.home.talk.view.RoomTalkImageTextView
import com.talmero.room.home.talk.view.RoomWelcomeImageTextView
import log.Logger
import room.RoomService2

/**
 * The room's talk panel (the room layouts place it under the id N2): a TalkRecordView over a
 * RecyclerView, fed by a RoomTalkPresenter while the panel is attached. Text lines (type 1) and
 * other lines show as talk text, enter lines (10) as the welcome line, the up-chair tip (33)
 * through its factory.
 */
open class RoomTalkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), TalkView {

    /**
     * The RecyclerView is created here and shared with recordView, which drives it. This view only
     * adds it at full size.
     */
    val recyclerView = RecyclerView(context)
    val recordView: TalkRecordView
    private val presenter = RoomTalkPresenter()
    private val upChairTipsFactory = RoomUpChairTipsFactory()
    private val followFactory = RoomFollowFactory()

    init {
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // The tip starts GONE. recordView receives it through setNewMessageTip and controls it
        // from then on.
        val tip = LinearLayout(context).apply {
            gravity = Gravity.CENTER
            visibility = GONE
            addView(TextView(context).apply { text = "↓" })
        }
        addView(tip, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.START))
        recordView = TalkRecordView(context, recyclerView)
        recordView.setNewMessageTip(tip)
        // The listener gets the lines that recordView reports. translate sends them out, and the
        // results return through showTranslations.
        recordView.setMessageListener { messages -> translate(messages) }
        // Any type without a registered maker falls back to this default TextHolder. That covers
        // type 1 and every other unregistered type.
        recordView.adapter.setDefault { parent -> TextHolder(RoomTalkImageTextView(parent.context)) }
        recordView.adapter.register(TYPE_ENTER) { parent -> WelcomeHolder(RoomWelcomeImageTextView(parent.context)) }
        recordView.adapter.register(TYPE_UP_CHAIR_TIPS) { parent -> upChairTipsFactory.createViewHolder(parent) }
        recordView.adapter.register(TYPE_FOLLOW) { parent -> followFactory.createViewHolder(parent) }
        // Only these four types are passed to allowType. TYPE_TEXT has no register call of its own
        // because the default holder draws it.
        for (type in intArrayOf(TYPE_TEXT, TYPE_ENTER, TYPE_FOLLOW, TYPE_UP_CHAIR_TIPS)) {
            presenter.allowType(type)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // attachView runs before onCreate, so the presenter has its view when it starts. Detaching
        // reverses the order: onDestroy, then detachView.
        presenter.attachView(this)
        presenter.onCreate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.onDestroy()
        presenter.detachView()
    }

    override fun showWelcome(text: CharSequence) {
        // A welcome text is wrapped as a local type 1 line with id 0 and an empty TalkBean, so the
        // default text holder draws it like a chat line.
        recordView.addMessage(TalkMessage(0L).apply {
            type = TYPE_TEXT.toLong()
            content = text.toString()
            data = TalkBean()
        })
    }

    override fun appendMessage(msg: TalkMessage) {
        recordView.addMessage(msg)
    }

    override fun showMessages(messages: List<TalkMessage>) {
        // An empty list is ignored, so a refresh that brings no lines leaves the current ones on
        // screen.
        if (messages.isNotEmpty()) {
            recordView.setMessages(messages, false)
        }
    }

    override fun onSelfTextSent() {
        recordView.jumpToLatest()
    }

    override fun onSettingsChanged() {
        recordView.adapter.notifyDataSetChanged()
    }

    override fun clearMessages() {
        recordView.clear()
    }

    override fun onUserShielded(uid: Long) {
        // Every row whose message's sender id equals uid is removed. Rows that are not a
        // TalkMessage, or have no data, never match. filter builds a separate list first, so the
        // removals do not run over the list being iterated.
        recordView.adapter.getDataList().filter { (it as? TalkMessage)?.data?.sendId == uid }
            .forEach { recordView.adapter.remove(it) }
    }

    override fun showTranslations(messages: List<TalkMessage>) {
        recordView.notifyMessagesChanged(messages)
    }

    override fun showLiveGuide(msg: TalkMessage) {
        recordView.addMessage(msg)
    }

    /** The lines on screen go to the room's translate ctrl; the translated ones are redrawn. */
    private fun translate(messages: List<TalkMessage>) {
        // The room service is looked up on every call. post moves showTranslations onto the view's
        // UI thread. An error is only logged, so those lines keep their original text.
        ServiceManager.getService(RoomService2::class.java).roomBasicMgr.translateCtrl.translate(messages,
            object : ResultCallback<List<TalkMessage>> {
                override fun onSuccess(data: List<TalkMessage>) {
                    post { showTranslations(data) }
                }

                override fun onError(code: Int, msg: String) {
                    Logger.warn(TAG, "translate error $code $msg")
                }
            })
    }

    class TextHolder(private val textView: RoomTalkImageTextView) : BaseViewHolder<TalkMessage>(textView) {
        init {
            // The row is built in code with no parent, so it is given full-width, wrap-height
            // RecyclerView params here. WelcomeHolder does the same.
            textView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        override fun bindData(data: TalkMessage) {
            super.bindData(data)
            // The second argument is true only when translateContent has text; null or "" both
            // give false.
            textView.renderMessage(data, !data.translateContent.isNullOrEmpty())
        }
    }

    class WelcomeHolder(private val textView: RoomWelcomeImageTextView) : BaseViewHolder<TalkMessage>(textView) {
        init {
            textView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        override fun bindData(data: TalkMessage) {
            super.bindData(data)
            textView.setImageTextData(data)
        }
    }

    /**
     * These codes are compared with TalkMessage.type, which is a Long. That is why showWelcome
     * converts TYPE_TEXT with toLong.
     */
    companion object {
        private const val TAG = "RoomTalkView"
        const val TYPE_TEXT = 1
        const val TYPE_ENTER = 10
        const val TYPE_FOLLOW = 20
        const val TYPE_UP_CHAIR_TIPS = 33
    }
}
