package com.talmero.pcgo.game.ui.setting

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import app.util2.ScreenUtils
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import com.talmero.pcgo.app.AppInit
import com.talmero.pcgo.game.GameInit
import com.talmero.pcgo.user.UserModuleInit
import com.talmero.pcgo.game.R
import com.talmero.pcgo.game.service.GameSvr
import com.talmero.pcgo.game.ui.setting.tab.cheat.GameSettingCheatFragment
import com.talmero.pcgo.gamekey.GameKeyInit
import com.talmero.room.RoomInit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pelbevio.nano.NodeExt

/**
 * The in-game settings dialog: shown for the modifier tab's id, its tab row opens the cheat page
 * in the dialog's page container; the page lists the functions of a cheat that arrives after it opened.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GameSettingDialogFragmentTest {

    @Test
    fun dialogOpensTheSelectedPage() {
        val page = openSelectedPage()
        assertTrue("page: $page", page is GameSettingCheatFragment)
    }

    @Test
    fun theCheatPageListsTheFunctionsOfACheatThatArrivesLater() {
        val page = openSelectedPage() as GameSettingCheatFragment
        // No cheat was cached when the page opened; the cheat query's answer arrives afterwards.
        ServiceManager.getService(GameSvr::class.java).gameMgr.cheatManager.getGameCheat().value = NodeExt.GameCheat().apply {
            status = 1
            functions = Array(2) { i -> NodeExt.CheatFunction().apply { cloudInterfaceId = i + 1L; funcType = 2; desc = "function $i" } }
        }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(2, page.requireView().findViewById<ViewGroup>(R.id.function_layout)!!.childCount)
    }

    /** Shows the dialog for the modifier tab's id and gives the page in its page container. */
    private fun openSelectedPage(): Fragment? {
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
        return dialog!!.childFragmentManager.findFragmentById(R.id.game_setting_container)
    }
}
