/*
 * Hosts the assistant chat screen and passes work to one assistant fragment. onCreate sets a chat
 * type on the activity-level chat input view model. It then shows the fragment if it is already
 * attached, or puts it in the container otherwise. Activity results, emoji layout toggles and
 * every touch event are forwarded to that fragment, so it can react even to touches outside its
 * own views.
 */
package com.talmero.pcgo.im.ui.msgcenter.assistant

import log.Logger
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import app.ui.ViewModelUtils
import app.util2.StatusBarUtils
import com.talmero.pcgo.im.R
import com.talmero.pcgo.im.ui.common.ChatInputViewModel
import com.dalvenix.core.ui.baseview.SupportActivity
import im.DiceMessageSender

class ImChikiiAssistantActivity : SupportActivity(), DiceMessageSender {
    companion object {}

    private var assistantFragment: IImChikiiAssistantFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.im_chikii_assistant_activity)
        StatusBarUtils.initStatusBar(this)
        // The chat type is set before the fragment transaction, so it is in place by the time the
        // fragment starts.
        ViewModelUtils.getOwnActivityViewModel(
            this,
            ChatInputViewModel::class.java
        ).setChatType(3)
        if (assistantFragment == null) {
            assistantFragment = IImChikiiAssistantFragment()
        }
        if (assistantFragment!!.isAdded) {
            supportFragmentManager.beginTransaction().run {
                show(assistantFragment!!)
                commitAllowingStateLoss()
            }
        } else {
            supportFragmentManager.beginTransaction().run {
                replace(R.id.assistant_fragment_container, assistantFragment!!)
                commitAllowingStateLoss()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        assistantFragment?.onActivityResult(requestCode, resultCode, data)
    }

    fun setEmojiLayoutVisible(isShow: Boolean) {
        Logger.info(
            "ImChikiiAssistantActivity",
            "setEmojiLayoutVisible isShow:$isShow",
            54,
            "_ImChikiiAssistantActivity.kt"
        )
        assistantFragment?.setEmojiLayoutVisible(isShow)
    }

    /**
     * The fragment sees each touch first but cannot consume it, because the return value always
     * comes from the normal dispatch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        assistantFragment?.handleTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }
}
