package com.talmero.pcgo.im.ui

import android.widget.CheckBox
import android.graphics.Bitmap
import android.net.Uri
import app.im.chatinput.PhotoPickerCallback
import com.talmero.AppStart
import com.talmero.component.dyim.ui.ImMessagePanelView
import com.talmero.pcgo.im.ImStart
import com.talmero.pcgo.im.R
import com.talmero.pcgo.im.ui.image.ImagePreviewActivity
import com.talmero.pcgo.im.ui.view.ImTemplateTitle
import com.talmero.pcgo.im.ui.msgGroup.input.GameChatInputView
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageListGetOption
import com.tencent.imsdk.v2.V2TIMValueCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The chat room input's image: the picked image opens its preview (request 400), which shows the "original" box
 * with the image's size; the preview's confirmed result (original ticked) comes back to the chat room screen, whose input sends the image to the room.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class ChatRoomImagePickTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun pickedImageIsSentToRoom() {
        val dir = tmp.newFolder("server")
        val room = ImStart.room77(dir, """"canSendImage": true""")
        ImStart.joinRoomGroup()

        val image = tmp.newFile("pick.png")
        image.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val input = room.findViewById<GameChatInputView>(R.id.chat_input_view)!!
        // the system photo picker's answer
        PhotoPickerCallback(input).onActivityResult(Uri.fromFile(image))
        val preview = shadowOf(room).nextStartedActivityForResult
        assertEquals(400, preview.requestCode)
        assertEquals(ImagePreviewActivity::class.java.name, preview.intent.component!!.className)
        // the preview shows the "original" box with the image's size; ticked and confirmed, its result goes back
        val shown = Robolectric.buildActivity(ImagePreviewActivity::class.java, preview.intent).setup().get()
        val ori = shown.findViewById<CheckBox>(R.id.d1)!!
        assertEquals("a(${image.length()}B)", ori.text.toString())
        ori.isChecked = true
        AppStart.tap(shown.findViewById<ImTemplateTitle>(R.id.A0)!!.moreView)
        val result = shadowOf(shown).resultIntent
        assertEquals(listOf(Uri.fromFile(image).toString(), true), listOf(result.getStringExtra("path"), result.getBooleanExtra("isOri", false)))
        shadowOf(room).receiveResult(preview.intent, shadowOf(shown).resultCode, result)

        val list = room.findViewById<ImMessagePanelView>(R.id.messagePanelView)!!.recyclerView
        ImStart.waitFor { (list.adapter?.itemCount ?: 0) >= 1 }
        // the room's IM group holds the image
        var sent: List<V2TIMMessage> = emptyList()
        V2TIMManager.getMessageManager().getHistoryMessageList(V2TIMMessageListGetOption().apply {
            groupID = ImStart.ROOM_GROUP; count = 10; getType = V2TIMMessageListGetOption.V2TIM_GET_LOCAL_OLDER_MSG
        }, object : V2TIMValueCallback<List<V2TIMMessage>> {
            override fun onSuccess(t: List<V2TIMMessage>) { sent = t }
            override fun onError(code: Int, desc: String?) = Unit
        })
        assertEquals(1, sent.size)
        assertNotNull(sent[0].imageElem)
    }
}
