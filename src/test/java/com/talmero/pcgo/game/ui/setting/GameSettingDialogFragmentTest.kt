package com.talmero.pcgo.game.ui.setting

import android.app.Application
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import app.util2.ScreenUtils
import com.dalvenix.core.app.BaseApp
import com.talmero.pcgo.app.AppInit
import com.talmero.pcgo.game.GameInit
import com.talmero.pcgo.user.UserModuleInit
import com.talmero.pcgo.game.R
import com.talmero.pcgo.game.ui.setting.tab.cheat.GameSettingCheatFragment
import com.talmero.pcgo.gamekey.GameKeyInit
import com.talmero.room.RoomInit
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The in-game settings dialog: shown for the modifier tab's id, its tab row opens the cheat page
 * in the dialog's page container.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GameSettingDialogFragmentTest {

    @Test
    fun dialogOpensTheSelectedPage() {
        BaseApp.gContext = ApplicationProvider.getApplicationContext()
        AppInfo.init(ApplicationProvider.getApplicationContext())
        ScreenUtils.setContextProvider { BaseApp.gContext }
        AppInit().registerServices()
        RoomInit().registerServices()
        GameKeyInit().registerServices()
        UserModuleInit().registerServices()
        GameInit().registerServices()

        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()
        BaseApp.gStack.pushActivity(activity)

        GameSettingDialogFragment.show(activity, Bundle().apply { putInt("key_select_id", R.id.z2) })
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = activity.supportFragmentManager.findFragmentByTag("GameSettingDialogFragment") as GameSettingDialogFragment?
        assertNotNull(dialog)
        val page = dialog!!.childFragmentManager.findFragmentById(R.id.game_setting_container)
        assertTrue("page: $page", page is GameSettingCheatFragment)
    }
}
