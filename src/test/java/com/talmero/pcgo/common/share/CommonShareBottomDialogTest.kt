/*
 * Tests CommonShareBottomDialog on a plain AppCompatActivity after the app and IM module services
 * are registered. Each test creates the sheet with newInstance, idles the main looper, sets a
 * listener, taps one target and expects the sheet to be gone afterwards. The WhatsApp test
 * installs a com.whatsapp package in the shadow package manager before building the sheet, then
 * reads the ACTION_SEND intent that was started. The friend test puts a FriendItem into the IM
 * session and waits until the friend row fills. find walks the view tree to reach the first view
 * of a given type.
 */
package com.talmero.pcgo.common.share

import com.talmero.AppStart
import android.app.Application
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import app.share.CommonShare2GroupView
import app.share.ExternalAppShareView
import app.util2.ResourceUtil
import app.util2.ScreenUtils
import com.dalvenix.core.app.BaseApp
import com.talmero.pcgo.app.AppInit
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.dialog.share.CommonShareBottomDialog
import com.talmero.pcgo.im.ImModuleInit
import com.talmero.pcgo.im.api.bean.FriendItem
import com.dalvenix.core.service.ServiceManager
import app.im4.GroupService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import share.ImageLoader
import share.ShareListener

/**
 * The common share sheet: an external app target starts Android's share intent for that app and
 * tells the owner's listener; a friend from the IM friend list is handed on as JSON; the
 * screenshot's listener hears the group chat row as its chat room share.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommonShareBottomDialogTest {

    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        // The context, AppInfo and ScreenUtils' provider are set before any services are
        // registered or views built.
        BaseApp.gContext = ApplicationProvider.getApplicationContext()
        AppInfo.init(ApplicationProvider.getApplicationContext())
        ScreenUtils.setContextProvider { BaseApp.gContext }
        AppInit().registerServices()
        ImModuleInit().registerServices()
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        activity = controller.setup().get()
        // The activity is pushed on BaseApp.gStack before any sheet is created on it.
        BaseApp.gStack.pushActivity(activity)
    }

    private inline fun <reified T : View> find(root: View): T? = find(root, T::class.java)

    /**
     * A depth-first search that returns root itself when it has the type, otherwise the first
     * match in child order, or null when nothing in the tree matches. For example, searching from
     * ExternalAppShareView reaches the RecyclerView inside it.
     */
    private fun <T : View> find(root: View, type: Class<T>): T? {
        if (type.isInstance(root)) return type.cast(root)
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) {
                find(root.getChildAt(i), type)?.let { return it }
            }
        }
        return null
    }

    @Test
    fun whatsAppTargetStartsTheShareIntent() {
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.whatsapp"
            applicationInfo = ApplicationInfo().apply { packageName = "com.whatsapp" }
        })
        var told = ""
        val dialog = CommonShareBottomDialog.newInstance(activity, 2)
        // Idling runs the pending fragment work, so requireView can be called below.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(dialog)
        dialog!!.setShareListener(object : ShareListener {
            override fun shareToWhatsApp() {
                told = "whatsapp"
            }
        })

        val apps = find<ExternalAppShareView>(dialog.requireView())!!
        val row = find<RecyclerView>(apps)!!
        // The width is exactly 1080 and the height unspecified; the row is then laid out at its
        // measured height, so its item views exist.
        row.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        row.layout(0, 0, 1080, row.measuredHeight)
        // The WhatsApp item is picked by a label equal to the whatsapp string resource, not by its
        // position.
        val whatsApp = (0 until row.childCount).map { row.getChildAt(it) }
            .first { find<TextView>(it)?.text == ResourceUtil.getString(R.string.whatsapp) }
        AppStart.tap(whatsApp)
        shadowOf(Looper.getMainLooper()).idle()

        // nextStartedActivity gives the intent that the tap started: it must be ACTION_SEND aimed
        // at com.whatsapp, with non-empty text.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, intent.action)
        assertEquals("com.whatsapp", intent.`package`)
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT)!!.isNotEmpty())
        assertEquals("whatsapp", told)
        // The sheet must be dismissed once the share is done.
        assertFalse(dialog.isAdded)
    }

    @Test
    fun groupChatRowReachesTheScreenshotChatRoomShare() {
        var chatRoom = false
        val dialog = CommonShareBottomDialog.newInstance(activity, 7, "https://img.example/shot.png")
        shadowOf(Looper.getMainLooper()).idle()
        // The listener here is an ImageLoader, and the group chat row must reach its
        // onChatRoomClick.
        dialog!!.setShareListener(object : ImageLoader {
            override fun onChatRoomClick() {
                chatRoom = true
            }
        })

        AppStart.tap(find<CommonShare2GroupView>(dialog.requireView())!!)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(chatRoom)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun pickedFriendIsHandedOnAsJson() {
        // The friend goes into the IM session before the sheet is created, with id 42 so the
        // handed-on JSON can be checked for it.
        ServiceManager.getService(GroupService::class.java).getIImSession().addFriendItem(FriendItem().apply {
            id = 42L
            name = "Ann"
        })
        var friendJson = ""
        val dialog = CommonShareBottomDialog.newInstance(activity, 4)
        shadowOf(Looper.getMainLooper()).idle()
        dialog!!.setShareListener(object : ShareListener {
            override fun shareToFriend(json: String) {
                friendJson = json
            }
        })

        val row = find<RecyclerView>(dialog.requireView())!!
        val end = System.currentTimeMillis() + 5000
        // Polls for up to 5 seconds until the friend list's adapter has an item, idling the looper
        // between checks.
        while ((row.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        row.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        row.layout(0, 0, 1080, row.measuredHeight)
        assertEquals("Ann", find<TextView>(row.getChildAt(0))!!.text.toString())
        AppStart.tap(row.getChildAt(0))
        shadowOf(Looper.getMainLooper()).idle()

        // The JSON only has to contain "42", the friend's id; on failure, the assertion message
        // shows the whole JSON.
        assertTrue(friendJson, friendJson.contains("42"))
        assertFalse(dialog.isAdded)
    }
}
