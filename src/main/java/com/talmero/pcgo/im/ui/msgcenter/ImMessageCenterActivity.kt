/*
 * Hosts the message center screen: it sets up the status bar, binds the layout, sets the title
 * from a shared string resource, closes on the back icon, and puts a friend conversation fragment
 * in the container.
 */
package com.talmero.pcgo.im.ui.msgcenter

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.util2.StatusBarUtils
import click.setClickListener800
import com.talmero.pcgo.im.R
import com.talmero.pcgo.im.databinding.ImMessageCenterActivityBinding
import com.talmero.pcgo.im.ui.msgcenter.friend.ImFriendConversationFragment

class ImMessageCenterActivity : AppCompatActivity() {
    private lateinit var mBinding: ImMessageCenterActivityBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.initStatusBar(this)
        mBinding = ImMessageCenterActivityBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mBinding.titleBar.centerTitle.setText(com.talmero.pcgo.common.R.string.message_center_title)
        mBinding.titleBar.imgBack.setClickListener800 {
            finish()
        }
        // Replace swaps out any fragment already in the container. Committing with state loss
        // allowed avoids an exception if state was already saved.
        supportFragmentManager.beginTransaction().run {
            replace(R.id.fragment_container, ImFriendConversationFragment())
            this.commitAllowingStateLoss()
        }
    }

}
