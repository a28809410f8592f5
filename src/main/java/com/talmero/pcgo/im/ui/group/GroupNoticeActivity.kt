/*
 * The group notices page (route /im/GroupNoticeActivity, from the message centre's notices row):
 * each notice of the user's chat rooms, one line each; leaving the page clears the notices'
 * red dot (GroupNoticeViewModel).
 */
package com.talmero.pcgo.im.ui.group

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.ui.ViewModelUtils
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.talmero.pcgo.im.R

class GroupNoticeActivity : ComponentActivity() {
    private val viewModel by lazy { ViewModelUtils.getViewModelFromStore(viewModelStore, GroupNoticeViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val notices = viewModel.notices
            Column(Modifier.fillMaxSize()) {
                Text(stringResource(R.string.im_group_notice_title), Modifier.padding(16.dp))
                LazyColumn {
                    items(notices.itemCount) { index ->
                        Text(notices[index].homepageShowDesc.joinToString(""), Modifier.padding(16.dp, 8.dp))
                    }
                }
            }
        }
    }
}
