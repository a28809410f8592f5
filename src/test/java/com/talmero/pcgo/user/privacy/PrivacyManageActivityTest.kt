package com.talmero.pcgo.user.privacy

import android.app.Application
import android.content.Intent
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.router.RouteTable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * U22: the privacy page opens by its route, lists the four permissions it explains (storage,
 * audio, camera, phone state, in that order) and sends the user to this app's system settings.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrivacyManageActivityTest {

    @Test
    fun routeOpensPageThatListsPermissionsAndOpensSettings() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        BaseApp.gContext = app
        AppInfo.init(app)
        RouteTable.install()
        ARouter.init(app)

        // green channel: past the login interceptor (no user is signed in here)
        ARouter.getInstance().build("/user/privacy/PrivacyManageActivity").greenChannel().navigation(app)
        val started = shadowOf(app).nextStartedActivity
        assertNotNull(started)
        assertEquals(PrivacyManageActivity::class.java.name, started.component!!.className)

        val controller = Robolectric.buildActivity(PrivacyManageActivity::class.java, started)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val page = controller.setup().get()
        assertEquals(
            listOf(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO",
                "android.permission.CAMERA", "android.permission.READ_PHONE_STATE"
            ),
            page.permissionEntities.map { it.permission }
        )

        page.openAppSettings(page)
        val settings: Intent = shadowOf(page).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + page.packageName, settings.dataString)
    }
}
