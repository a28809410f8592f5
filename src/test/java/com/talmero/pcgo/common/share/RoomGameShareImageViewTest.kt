/*
 * Checks that a click on RoomGameShareImageView opens CommonShareBottomDialog and that its
 * WhatsApp target shares a text carrying the room id. Before the activity is built, the test
 * registers the app, room and IM services, loads the user module, and sets room 777 with a game on
 * RoomService2's room session. A com.whatsapp package is installed in the shadow package manager
 * before the click. The WhatsApp item is then found by its label after a manual measure and
 * layout, and tapping it must start an ACTION_SEND intent.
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
import app.share.ExternalAppShareView
import app.util2.ResourceUtil
import app.util2.ScreenUtils
import com.dalvenix.core.app.BaseApp
import module.ModuleLoader
import com.dalvenix.core.service.ServiceManager
import com.talmero.pcgo.app.AppInit
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.dialog.share.CommonShareBottomDialog
import com.talmero.pcgo.im.ImModuleInit
import com.talmero.room.RoomInit
import com.talmero.room.gameinfo.RoomGameShareImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pelbevio.nano.Common
import room.RoomService2

/**
 * The room's share button opens the share sheet for the room; WhatsApp shares the room's link
 * (the room id in the link) through Android's share intent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomGameShareImageViewTest {

    private inline fun <reified T : View> find(root: View): T? = find(root, T::class.java)

    /**
     * A depth-first search for the first view of the given type, root included; it returns null
     * when nothing matches.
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
    fun shareButtonSharesTheRoomLinkToWhatsApp() {
        BaseApp.gContext = ApplicationProvider.getApplicationContext()
        AppInfo.init(ApplicationProvider.getApplicationContext())
        ScreenUtils.setContextProvider { BaseApp.gContext }
        AppInit().registerServices()
        RoomInit().registerServices()
        ImModuleInit().registerServices()
        // The user module is loaded by its class name through ModuleLoader.
        ModuleLoader.getInstance().loadModule("com.talmero.pcgo.user.UserModuleInit")
        // The shared text must carry room id 777 as "room_id=777"; the game, named Chess with id
        // 9, is also set on the room's base info.
        ServiceManager.getService(RoomService2::class.java).roomSession.roomBaseInfo.apply {
            setRoomId(777L)
            setGame(Common.GameSimpleNode().apply {
                name = "Chess"
                gameId = 9
            })
        }
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val activity = controller.setup().get()
        BaseApp.gStack.pushActivity(activity)
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.whatsapp"
            applicationInfo = ApplicationInfo().apply { packageName = "com.whatsapp" }
        })
        val button = RoomGameShareImageView(activity)
        // The button is the activity's whole content, and the looper is idled before performClick.
        activity.setContentView(button)
        shadowOf(Looper.getMainLooper()).idle()

        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The sheet is looked up by its fragment tag, "CommonShareBottomDialog".
        val dialog = activity.supportFragmentManager.findFragmentByTag("CommonShareBottomDialog") as CommonShareBottomDialog?
        assertNotNull(dialog)
        val row = find<RecyclerView>(find<ExternalAppShareView>(dialog!!.requireView())!!)!!
        // It is measured at width 1080 and laid out, so the RecyclerView creates its item views
        // before they are searched.
        row.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        row.layout(0, 0, 1080, row.measuredHeight)
        AppStart.tap((0 until row.childCount).map { row.getChildAt(it) }
            .first { find<TextView>(it)?.text == ResourceUtil.getString(R.string.whatsapp) })
        shadowOf(Looper.getMainLooper()).idle()

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, intent.action)
        assertEquals("com.whatsapp", intent.`package`)
        // The extra text is also the failure message, so a missing room_id shows what was actually
        // sent.
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT), intent.getStringExtra(Intent.EXTRA_TEXT)!!.contains("room_id=777"))
    }
}
