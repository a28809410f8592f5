package com.talmero.pcgo.user.userinfo.usercard.more

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import app.user.ctrl.UserService2
import app.util2.ScreenUtils
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.talmero.pcgo.user.R
import module.ModuleLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import user.model.UserInfoCard

/**
 * U38: the card's more button (userCardCtrl.show) opens the more menu; for another user seen
 * outside a channel its ban row offers to block them, and the chat-only shield row is hidden.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserInfoCardMoreMenuTest {

    @Test
    fun moreMenuOffersToBlockAnotherUser() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        BaseApp.gContext = app
        AppInfo.init(app)
        ScreenUtils.setContextProvider { app }
        FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("p").setApiKey("k").build())
        ModuleLoader.getInstance().loadModule("com.talmero.pcgo.app.AppInit")
        ModuleLoader.getInstance().loadModule("com.talmero.pcgo.im.ImModuleInit")
        ModuleLoader.getInstance().loadModule("com.talmero.pcgo.user.UserModuleInit")
        val users = ServiceManager.getService(UserService2::class.java)

        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.setup().get()
        BaseApp.gStack.pushActivity(activity)

        val menu = users.userCardCtrl.show(UserInfoCard(42L, 3))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("menu: $menu", menu is UserInfoCardMoreMenuDialog && menu.isAdded)

        val root = menu!!.requireView()
        assertEquals(app.getString(R.string.user_info_block), root.findViewById<TextView>(R.id.tv_ban).text.toString())
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.fl_ban).visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.fl_shield).visibility)
    }
}
