/*
 * Writes a four-byte file, signs in to IM and opens a one-to-one chat with user 50005 by its
 * ARouter path. The IM message converter turns an image message for that file into a chat message.
 * Sending it through the panel's ImMessagePanelViewModel puts one row in the panel list. Tapping
 * that row's image view must start ChatBigImageActivity, whose localPath is the file and whose
 * save button shows while its loading view is gone. find walks the view tree depth-first for the
 * first view of a class.
 */
package com.talmero.pcgo.im.ui.image

import android.view.View
import android.view.ViewGroup
import app.im.MessageHelper
import app.ui.getViewViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import com.talmero.component.dyim.bean.ImBaseMsg
import com.talmero.component.dyim.ui.ImMessagePanelView
import com.talmero.component.dyim.viewmodel.ImMessagePanelViewModel
import com.talmero.pcgo.im.ImStart
import com.talmero.pcgo.im.R
import com.talmero.pcgo.im.ui.chat.ChatActivity
import com.talmero.pcgo.im.ui.msgGroup.widget.view.ImChatImgView
import com.talmero.setUpStartedActivity
import imservice.ImServiceProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * An image in a one-to-one chat, tapped, opens full size on the big-image screen from its file. (The
 * image picker's result is not joined to the chat yet, so the image is sent as the chat input sends one: converted,
 * then through the chat panel's model.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class ChatBigImageActivityTest {
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * Returns v if it is an instance of cls; otherwise it searches each child in order and returns
     * the first hit. A non-matching view that is not a ViewGroup gives null.
     */
    private fun find(v: View, cls: Class<out View>): View? = if (cls.isInstance(v)) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), cls) } }

    @Test
    fun tappedChatImageOpensFullSize() {
        val png = tmp.newFile("photo.png").apply { writeBytes(byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47)) }
        val app = ImStart.imLoggedIn(tmp.newFolder("server"))
        ARouter.getInstance().build("/im/chatActivity")
            .withString("FriendBean", """{"id":50005,"name":"Ava","icon":""}""").navigation(app)
        val chat = setUpStartedActivity(app, ChatActivity::class.java)
        val panel = chat.findViewById<ImMessagePanelView>(R.id.messagePanelView)!!
        val model = panel.getViewViewModel(ImMessagePanelViewModel::class.java)
        // The converter takes the message, the panel's current message count and the draft text; a
        // null draft is passed as an empty string.
        val image = ServiceManager.getService(ImServiceProvider::class.java).imMsgConverterCtrl()
            .convertWithConversation(MessageHelper.buildImageMessage(png.path), model.messageCount, model.draftText ?: "")
        model.sendMessage(image as ImBaseMsg)
        val list = panel.recyclerView
        ImStart.waitFor { list.adapter!!.itemCount == 1 }
        // The sizes are passed as raw ints, which read as UNSPECIFIED specs of those sizes; the
        // layout call then gives bounds, so the first row's holder exists.
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        // The tap goes to the inner image view of the row's ImChatImgView, found by class anywhere
        // in the row's tree.
        AppStart.tap((find(list.findViewHolderForAdapterPosition(0)!!.itemView, ImChatImgView::class.java) as ImChatImgView).imageView)

        val page = setUpStartedActivity(app, ChatBigImageActivity::class.java)
        // The save button turning visible is what the test waits for; after it, the path and the
        // hidden loading view are checked.
        ImStart.waitFor { page.binding.saveButton.visibility == View.VISIBLE }
        assertEquals(png.path, page.localPath)
        assertEquals(View.GONE, page.binding.loadingView.visibility)
    }
}
