/*
 * Runs the room's translate ctrl with zero translation cards left and auto translate on, while an
 * AppCompat activity sits on BaseApp's stack as a started screen. The callback's error code, the
 * auto-translate flag and the fragment under the buy-guide tag are checked after the main looper
 * runs the posted work.
 */
package app.room.ui

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import callback.ResultCallback
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import com.talmero.pcgo.app.AppInit
import com.talmero.pcgo.common.dialog.DyCommonDialog
import com.talmero.pcgo.user.UserModuleInit
import com.talmero.room.RoomInit
import com.talmero.room.api.bean.TalkMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import room.RoomService2

/**
 * R-translate: with no translations left, the room's translate ctrl fails the request, turns auto
 * translate off and opens the buy guide (RoomTranslateDialogHelper) on the foreground activity.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomTranslateBuyGuideTest {

    @Test
    fun noTranslationsLeftOpensTheBuyGuide() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppInfo.init(app)
        BaseApp.gContext = app
        AppInit().registerServices()
        UserModuleInit().registerServices()
        RoomInit().registerServices()
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // AppCompatActivity needs an AppCompat theme when it is created, so the theme is set
        // before setup runs onCreate.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()
        // Pushing the activity and raising the started count make it the foreground activity the
        // buy guide is opened on.
        BaseApp.gStack.pushActivity(activity)
        BaseApp.gStack.incrementStartedCount()
        val room = ServiceManager.getService(RoomService2::class.java)
        // Zero cards left is the case in which translate fails.
        room.roomSession.roomBaseInfo.setTranslationCardLeft(0)
        room.roomBasicMgr.translateCtrl.setAutoTranslate(true)

        var error = 0
        // A single message is enough to reach the no-cards check; its content is not read by the
        // test.
        room.roomBasicMgr.translateCtrl.translate(listOf(TalkMessage(0L)), object : ResultCallback<List<TalkMessage>> {
            override fun onSuccess(data: List<TalkMessage>) {}
            override fun onError(code: Int, msg: String) {
                error = code
            }
        })
        // Runs the main-looper work posted by translate, including the dialog's fragment
        // transaction, before the asserts.
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(-1, error)
        assertFalse(room.roomBasicMgr.translateCtrl.isAutoTranslateOpen())
        assertTrue(activity.supportFragmentManager.findFragmentByTag("openTranslateBuyGuideDialog") is DyCommonDialog)
        // Undoes the started count raised above.
        BaseApp.gStack.decrementStartedCount()
    }
}
