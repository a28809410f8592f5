/*
 * Writes one group notice as the answer: type 1, a description in two parts and room 7. It then
 * signs in, navigates to the notices page by its ARouter path and sets up the started activity. It
 * reads the notices list from GroupNoticeViewModel in the page's ViewModelStore, waits for one
 * item and checks the joined description.
 */
package com.talmero.pcgo.im.ui.group

import com.talmero.AppStart
import app.ui.ViewModelUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.talmero.pcgo.im.ImStart
import com.talmero.setUpStartedActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The group notices route opens the page, whose list holds the notices the server sends. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GroupNoticeActivityTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun routeListsServerNotices() {
        val dir = tmp.newFolder("server")
        ImStart.write(dir, "chat.ChatRoomExtObj/GetChatRoomNotifyList.json",
            """{"list": [{"notifyType": 1, "homepageShowDesc": ["Ann joined ", "Room 7"], "chatRoomId": 7}], "pageIndex": ""}""")
        val app = ImStart.signedIn(dir, loginId = 1000101, accountId = 10001)
        ARouter.getInstance().build("/im/GroupNoticeActivity").navigation(app)
        val page = setUpStartedActivity(app, GroupNoticeActivity::class.java)
        // Taken from the page's own ViewModelStore, so this is the model instance the page fills,
        // not a new one.
        val notices = ViewModelUtils.getViewModelFromStore(page.viewModelStore, GroupNoticeViewModel::class.java).notices
        ImStart.waitFor { notices.itemCount == 1 }
        // The parts are joined with no separator, so the trailing space of "Ann joined " keeps the
        // words apart: "Ann joined Room 7".
        assertEquals("Ann joined Room 7", notices.items[0].homepageShowDesc.joinToString(""))
    }
}
