/*
 * Makes a bare AppCompat activity the app's foreground activity and registers proxies for four
 * services of other modules. It then calls GameTryPlayDialogFragment.show twice. With goods id 7,
 * the fragment is found under its tag with the id in its arguments. With 0, no fragment remains
 * after the looper runs. The first dialog is dismissed before the second show, so the tag lookup
 * cannot find it.
 */
package com.talmero.pcgo.game.dialog

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import app.home.ActivityService
import app.pay3.GameMallService
import app.report.ReportHub
import app.room3.RoomModuleService
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceHub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/**
 * The try-play dialog the game router opens after a trial ends: show() puts it in the foreground
 * activity with the goods id (no goods card outside the group/community/room/game screens), and a
 * dialog shown for an invalid goods id takes itself away when it draws.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GameTryPlayDialogFragmentTest {

    @Test
    fun showPacksGoodsIdAndInvalidIdDismisses() {
        AppInfo.init(ApplicationProvider.getApplicationContext())
        BaseApp.gContext = ApplicationProvider.getApplicationContext()
        // Each proxy answers false, 0, 0L, an empty string or null, so calls into these services
        // have no effect.
        registerProxy(ActivityService::class.java)
        registerProxy(RoomModuleService::class.java)
        registerProxy(ReportHub::class.java)
        registerProxy(GameMallService::class.java)
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The AppCompat theme must be set before setup runs onCreate, because AppCompat views need
        // it.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()
        BaseApp.gStack.pushActivity(activity)
        // The activity is pushed and counted as started so that show() has a foreground activity.
        // The count is undone at the end because gStack is shared state.
        BaseApp.gStack.incrementStartedCount()

        GameTryPlayDialogFragment.show(7)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("GameTryPlayDialogFragment") as GameTryPlayDialogFragment?
        assertNotNull(dialog)
        assertEquals(7, dialog!!.requireArguments().getInt("key_goods_id"))
        assertFalse(dialog.requireArguments().getBoolean("key_need_display_goods"))
        dialog.dismissAllowingStateLoss()
        shadowOf(Looper.getMainLooper()).idle()

        GameTryPlayDialogFragment.show(0)
        shadowOf(Looper.getMainLooper()).idle()
        // The looper is idled twice, since the dialog has to be added and drawn before it can
        // remove itself.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("GameTryPlayDialogFragment"))
        BaseApp.gStack.decrementStartedCount()
    }

    /** Puts a stand-in for a service of another module that this test does not build. */
    private fun <T> registerProxy(api: Class<T>) {
        val proxy = Proxy.newProxyInstance(api.classLoader, arrayOf(api)) { _, m, _ ->
            when (m.returnType) {
                java.lang.Boolean.TYPE -> false
                Integer.TYPE -> 0
                java.lang.Long.TYPE -> 0L
                String::class.java -> ""
                else -> null
            }
        }
        val hub = ServiceHub.getInstance()
        // The proxy is put into ServiceHub's private map under a made-up name, and the interface
        // is then registered to that name. A lookup therefore finds the instance already there.
        val services = ServiceHub::class.java.getDeclaredField("mServices").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        (services.get(hub) as MutableMap<String, Any>)["test." + api.name] = proxy
        hub.register(api, "test." + api.name)
    }
}
