package com.talmero.pcgo.user.userinfo.edit

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import app.user.ctrl.UserService2
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import com.talmero.pcgo.user.R
import com.talmero.pcgo.user.UserJobs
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
import org.robolectric.shadows.ShadowToast
import pelbevio.nano.UserExt
import standin.server.StandInServer
import java.io.File

/**
 * Me tab → edit icon → the avatar opens the device's photo picker. A pick the
 * storage cannot read (a folder) shows the upload-failed message and the old avatar stays; a picked
 * picture is stored by the storage (under the token's key), the avatar shows its URL and Save sends
 * it as the icon. One test: the edit icon routes without a context, so only a class's first test
 * (whose application the router keeps) sees the page start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class UserInfoEditAvatarTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun unreadablePickFailsThenAPickedPictureIsUploadedShownAndSaved() {
        val page = editorFromMeTab()
        val avatar = page.requireViewById<ImageView>(R.id.iv_avatar)
        pick(page, Uri.fromFile(tmp.newFolder("album")))
        val failed = page.getString(com.talmero.pcgo.common.R.string.common_avatar_upload_fail)
        UserJobs.waitFor { ShadowToast.getTextOfLatestToast()?.toString() == failed }
        assertTrue("model=https://old.test/me.png," in shownRequest(avatar))

        Thread.sleep(900) // the avatar takes one tap in 800 ms
        val picture = tmp.newFile("face.png").apply { writeBytes(byteArrayOf(7, 8, 9)) }
        pick(page, Uri.fromFile(picture))
        val url = "http://pics.storage.test/av/a1.png"
        UserJobs.waitFor { "model=$url," in shownRequest(avatar) }
        assertArrayEquals(picture.readBytes(), StandInServer.get().stored("av/a1.png"))

        AppStart.tap(page.requireViewById<View>(R.id.btn_next))
        UserJobs.waitFor { page.isFinishing }
        val sent = StandInServer.get().last("user.UserExtObj", "SetUserInfo").decode(UserExt.UserInfoReq::class.java)
        assertEquals(url, sent.icon)
        assertEquals("Mia Lee", sent.nickname)
    }

    /** The returning user's start, with the picker installed, to the editor through the Me tab's edit icon. */
    private fun editorFromMeTab(): UserInfoEditActivity {
        val picker = ComponentName("com.android.providers.media", "PhotoPicker")
        val pm = shadowOf(ApplicationProvider.getApplicationContext<Application>().packageManager)
        pm.addActivityIfNotPresent(picker)
        pm.addIntentFilterForActivity(picker, IntentFilter(MediaStore.ACTION_PICK_IMAGES).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        pm.addIntentFilterForActivity(picker, IntentFilter(MediaStore.ACTION_PICK_IMAGES, "image/*").apply { addCategory(Intent.CATEGORY_DEFAULT) })
        val data = tmp.newFolder("server")
        UserJobs.answer(data, "user.UserExtObj", "GetPlayer",
            """{"@class": "pelbevio.nano.UserExt${'$'}PlayerRes", "player": {"id": 42, "nickname": "Mia Lee", "icon": "https://old.test/me.png", "birthday": "2000-01-05", "sex": 2}}""")
        UserJobs.answer(data, "user.UserExtObj", "GetUserCenterV2", """{"playerInfo": {"player": {"id": 42, "nickname": "Mia Lee"}}}""")
        UserJobs.answer(data, "ures.UresExtObj", "StsGetToken",
            """{"token": {"bucketName": "pics", "endpoint": "storage.test"}, "file": {"fileCdn": "https://cdn.test/", "filePath": "av/", "fileName": "a1"}}""")
        val root = UserJobs.meTab(UserJobs.toHomeLoggedIn(data))
        UserJobs.waitFor { "Mia Lee" in UserJobs.texts(root) }
        UserJobs.waitFor { ServiceManager.getService(UserService2::class.java).userSession.userInfo.nickname == "Mia Lee" }
        UserJobs.clickDescribed(root, "user_edit_info_ic")
        return UserJobs.started(UserInfoEditActivity::class.java)
    }

    /** Taps the avatar and answers the picker with [uri]. */
    private fun pick(page: Activity, uri: Uri) {
        AppStart.tap(page.requireViewById<View>(R.id.iv_avatar))
        val picked = shadowOf(page).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_PICK_IMAGES, picked.action)
        shadowOf(page).receiveResult(picked, Activity.RESULT_OK, Intent().setData(uri))
    }

    /** The image load the view was given last (Glide's request, which names its model). */
    private fun shownRequest(view: ImageView): String = DrawableImageViewTarget(view).request?.toString().orEmpty()
}
