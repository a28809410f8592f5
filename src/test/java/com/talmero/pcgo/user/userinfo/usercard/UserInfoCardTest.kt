/*
 * Prepares the app on a plain Application by hand: global context, app info, screen context,
 * Firebase, then the app and user modules. The user service is fetched only after both modules
 * load, and it gets only a login token. A bare AppCompatActivity is pushed on the app's stack
 * before the controller is asked for a card. The counts reach the dialog by writing the activity's
 * view model directly, with no server involved. The main looper is drained after each step so that
 * posted fragment work and LiveData observers run before the checks.
 */
package com.talmero.pcgo.user.userinfo.usercard

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import app.ui.ViewModelUtils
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
import pelbevio.nano.Common
import pelbevio.nano.UserExt
import user.model.UserInfoCard

/**
 * A logged-in user asks the user service's card controller for another user's card; the card
 * opens on the top activity and shows the counts of the card the server answers, and no flag when
 * the answer has no country image.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserInfoCardTest {

    @Test
    fun cardOpensForAUserAndShowsItsCounts() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        BaseApp.gContext = app
        AppInfo.init(app)
        // as LaunchHelper does at start
        ScreenUtils.setContextProvider { app }
        // Firebase is initialized before the modules load; the builder needs an application id,
        // project id and API key.
        FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("p").setApiKey("k").build())
        ModuleLoader.getInstance().loadModule("com.talmero.pcgo.app.AppInit")
        ModuleLoader.getInstance().loadModule("com.talmero.pcgo.user.UserModuleInit")
        val users = ServiceManager.getService(UserService2::class.java)
        // Only the token is set, and no login request is sent.
        users.userSession.loginInfo.token = "token-1"

        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme must be set before setup() creates the activity, because Material views need a
        // MaterialComponents theme when they inflate.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.setup().get()
        BaseApp.gStack.pushActivity(activity)

        val dialog = users.userCardCtrl.showUserInfoCard(UserInfoCard(42L, 3))
        // Idling runs the dialog's posted fragment transaction; until then isAdded stays false.
        shadowOf(Looper.getMainLooper()).idle()
        // The message names the returned object, so a wrong type or a null shows up in the
        // failure.
        assertTrue("card: $dialog", dialog is UserInfoCardDialog && dialog.isAdded)

        // The view model is fetched with the activity as owner, so the dialog reads this same
        // instance.
        val viewModel = ViewModelUtils.getOwnActivityViewModel(activity, UserInfoCardViewModel::class.java)
        // No country image is set on this answer, and that is what the GONE flag check below
        // relies on.
        viewModel.userCardLiveData.value = UserExt.UserCardV2Res().apply {
            player = Common.Player().apply { id = 42L; id2 = 4242L; nickname = "Mira"; sex = 1 }
            followNum = 12
            fansNum = 3
        }
        shadowOf(Looper.getMainLooper()).idle()

        val root = dialog!!.requireView()
        // Each count appears padded with one space on each side, so 12 shows as " 12 ".
        assertEquals(" 12 ", root.findViewById<TextView>(R.id.follow_num).text.toString())
        assertEquals(" 3 ", root.findViewById<TextView>(R.id.fans_num).text.toString())
        assertEquals(View.GONE, root.findViewById<View>(R.id.country_icon).visibility)
        // the sheet spans the screen's width in portrait
        assertEquals(app.resources.displayMetrics.widthPixels, (dialog as UserInfoCardDialog).getDialogWidth())
    }
}
