package com.talmero.chikii.aigc.ui.index

import aigc.ui.index.Homepage
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import app.ui.ViewModelUtils
import app.util2.StatusBarUtils

/**
 * The AI chat home (route /aigc/index/AIGCIndexActivity, opened from the home screen's AI
 * recommendation popup and the IM conversation list): the character and chat tabs of Homepage, with
 * the server's character categories and the user's dialogs; the "jump_tab" extra picks the first tab.
 */
class AIGCIndexActivity : AppCompatActivity() {
    val viewModel: AIGCIndexViewModel by lazy {
        ViewModelUtils.getOwnActivityViewModel(this, AIGCIndexViewModel::class.java)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setup(this)
        viewModel.readJumpTab(intent)
        setContent {
            Homepage(viewModel)
        }
        viewModel.loadCharacterLists()
        viewModel.loadUserDialogs()
    }
}
