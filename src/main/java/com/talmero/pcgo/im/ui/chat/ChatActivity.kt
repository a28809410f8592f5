/*
 * Hosts the chat screen's single ChatFragment, which is declared in the layout, and forwards touch
 * events and activity results to it. onAttachFragment copies the launching intent's extras into
 * the fragment's arguments, and the fragment later reads its friend data and view-model start
 * arguments from them. onCreate sets the chat type on the activity-scoped ChatInputViewModel
 * before it looks up the fragment.
 */
package com.talmero.pcgo.im.ui.chat

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.talmero.pcgo.im.R
import com.talmero.pcgo.im.ui.common.ChatInputViewModel
import app.util2.StatusBarUtils
import log.Logger
import app.ui.ViewModelUtils

class ChatActivity : AppCompatActivity() {
    private lateinit var fragment: ChatFragment

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The field is assigned only after the layout has been inflated in onCreate, so until then
        // touches are not forwarded.
        if (this::fragment.isInitialized) {
            fragment.handleTouchEvent(ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (this::fragment.isInitialized) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Runs while setContentView inflates the layout, before the fragment field is assigned.
     */
    override fun onAttachFragment(fragment: Fragment) {
        val dataBundle = Bundle().apply {
            putAll(intent.extras)
        }
        // Existing arguments get the extras merged in. Otherwise arguments are set only when the
        // fragment's state has not been saved, because Fragment.setArguments throws once state is
        // saved.
        fragment.arguments?.let {
            Logger.i(TAG, "onAttachFragment  putAll")
            it.putAll(dataBundle)
        } ?: run {
            if (!fragment.isStateSaved) {
                Logger.i(TAG, "onAttachFragment  setArgument")
                fragment.arguments = dataBundle
            }
        }
        super.onAttachFragment(fragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.im_activity_chat)
        ViewModelUtils.getActivityViewModel(this, ChatInputViewModel::class.java).setChatType(2)
        fragment = supportFragmentManager.findFragmentById(R.id.chat_fragment) as ChatFragment
        StatusBarUtils.setStatusBarStyle(this)
    }

    companion object {
        private const val TAG = "ChatActivity"
    }
}
