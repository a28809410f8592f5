/*
 * Walks the same editor path as a normal post, but picks a folder instead of an image. The test
 * then checks for the upload-failure toast, that no UsersPost request reached the server, and that
 * the editor is still open. Only the storage token is answered, so any post request would stand
 * out in the server's record.
 */
package com.talmero.pcgo.dynamic.post

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.talmero.AppStart
import com.talmero.pcgo.dynamic.R
import com.talmero.pcgo.home.HomeJobSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer

/**
 * A picked image the storage cannot read (here a folder): the upload fails, the editor tells the
 * user so and stays open, and no post is sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class DynamicPostUnreadableImageTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun unreadableImageFailsThePost() {
        // The device's photo picker, which the add-photo button opens.
        val picker = android.content.ComponentName("com.android.providers.media", "PhotoPicker")
        val pm = shadowOf(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>().packageManager)
        pm.addActivityIfNotPresent(picker)
        pm.addIntentFilterForActivity(picker, android.content.IntentFilter(android.provider.MediaStore.ACTION_PICK_IMAGES).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        pm.addIntentFilterForActivity(picker, android.content.IntentFilter(android.provider.MediaStore.ACTION_PICK_IMAGES, "image/*").apply { addCategory(Intent.CATEGORY_DEFAULT) })
        val home = HomeJobSupport.toHome(tmp.newFolder("server"),
            "ures.UresExtObj/StsGetToken" to """{"token": {"bucketName": "pics"}, "file": {"fileCdn": "https://cdn.test/", "filePath": "d/", "fileName": "i1"}}""")
        // No topic is handed over, so the failure does not depend on the topic path.
        ARouter.getInstance().build("/dynamic/post/DynamicPostActivity").navigation(home)
        val editor = HomeJobSupport.started(DynamicPostActivity::class.java)
        AppStart.tap(editor.findViewById<View>(R.id.add_photo_button)!!)
        // The URI points to a directory, so reading it as an image fails during upload.
        shadowOf(editor).receiveResult(shadowOf(editor).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(tmp.newFolder("lap"))))
        AppStart.tap(editor.findViewById<View>(R.id.publish_button)!!)

        // The expected text comes from the resource, so the check follows the string's
        // translation.
        val failed = editor.getString(R.string.dynamic_post_upload_fail)
        // The toast appears only after the upload attempt fails, so the test polls for it.
        HomeJobSupport.idleUntil { ShadowToast.getTextOfLatestToast()?.toString() == failed }
        assertEquals(failed, ShadowToast.getTextOfLatestToast()?.toString())
        // null means the server never received a UsersPost, so the failed upload stopped the post.
        assertNull(StandInServer.get().last("web.WebExtObj", "UsersPost"))
        // The editor stays open, so the typed post is not lost.
        assertFalse(editor.isFinishing)
    }
}
