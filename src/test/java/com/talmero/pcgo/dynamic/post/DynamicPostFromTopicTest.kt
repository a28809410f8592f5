package com.talmero.pcgo.dynamic.post

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import com.alibaba.android.arouter.launcher.ARouter
import com.google.protobuf.nano.MessageNano
import com.talmero.AppStart
import com.talmero.pcgo.dynamic.R
import com.talmero.pcgo.home.HomeJobSupport
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pelbevio.nano.Common
import pelbevio.nano.WebExt
import standin.server.StandInServer

/**
 * The post editor opened from a topic (its write-post button hands the topic over) sends the
 * typed text and one picked image with that topic through UsersPost and closes once the server took
 * it; the image goes to the storage first (kept under the token's key) and is sent by its URL.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class DynamicPostFromTopicTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun typedTextAndPickedImageArePostedInTheTopic() {
        // The device's photo picker, which the add-photo button opens.
        val picker = android.content.ComponentName("com.android.providers.media", "PhotoPicker")
        val pm = shadowOf(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>().packageManager)
        pm.addActivityIfNotPresent(picker)
        pm.addIntentFilterForActivity(picker, android.content.IntentFilter(android.provider.MediaStore.ACTION_PICK_IMAGES).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        pm.addIntentFilterForActivity(picker, android.content.IntentFilter(android.provider.MediaStore.ACTION_PICK_IMAGES, "image/*").apply { addCategory(Intent.CATEGORY_DEFAULT) })
        // StsGetToken supplies the bucket, CDN prefix, path and file name that the uploaded
        // image's URL and storage key are built from.
        val home = HomeJobSupport.toHome(
            tmp.newFolder("server"),
            "web.WebExtObj/RecommendUgcTopic" to """{"topics": [{"ugcTopicId": 4, "topicName": "drift"}]}""",
            "web.WebExtObj/UsersPost" to """{"uniqueTag": {"eventId": 501, "eventType": 1}}""",
            "ures.UresExtObj/StsGetToken" to """{"token": {"bucketName": "pics"}, "file": {"fileCdn": "https://cdn.test/", "filePath": "d/", "fileName": "i1"}}"""
        )
        // Id 9 is not the recommended topic (4), so the check on sent topics shows that the handed
        // topic was sent, not a recommended one.
        val topic = Common.TopicDetailModule().apply { ugcTopicId = 9; topicName = "racing" }
        ARouter.getInstance().build("/dynamic/post/DynamicPostActivity")
            .withByteArray("topic_item_key", MessageNano.toByteArray(topic)).navigation(home)
        val editor = HomeJobSupport.started(DynamicPostActivity::class.java)
        // Waiting for the recommendation request means the editor has finished its start before
        // the test types into it.
        HomeJobSupport.idleUntil { StandInServer.get().received().any { it.func == "RecommendUgcTopic" } }

        editor.findViewById<EditText>(R.id.content_edit)!!.setText("first lap")
        val image = tmp.newFile("lap.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        AppStart.tap(editor.findViewById<View>(R.id.add_photo_button)!!)
        // The picker's pending result is answered as if the user chose the file.
        shadowOf(editor).receiveResult(shadowOf(editor).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        AppStart.tap(editor.findViewById<View>(R.id.publish_button)!!)
        // Publishing uploads first and posts afterwards, so the test waits for the editor to close
        // instead of checking at once.
        HomeJobSupport.idleUntil { editor.isFinishing }

        val sent = StandInServer.get().last("web.WebExtObj", "UsersPost").decode(WebExt.UsersPostReq::class.java)
        assertEquals("first lap", sent.content)
        assertEquals(listOf(9), sent.topics.map { it.ugcTopicId })
        assertEquals(listOf("https://cdn.test/d/i1.png"), sent.imgs.map { it.imgUrl })
        // The storage key is the same path without the CDN prefix, and the stored bytes must equal
        // the picked file's 1, 2, 3.
        assertArrayEquals(image.readBytes(), StandInServer.get().stored("d/i1.png"))
        // idleUntil can end on a timeout, so this confirms the editor did close.
        assertTrue(editor.isFinishing)
    }
}
