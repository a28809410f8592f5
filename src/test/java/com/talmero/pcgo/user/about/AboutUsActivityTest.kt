package com.talmero.pcgo.user.about

import android.view.View
import android.widget.TextView
import com.talmero.AppStart
import com.talmero.pcgo.user.R
import com.talmero.pcgo.user.UserJobs
import com.talmero.pcgo.user.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Settings' About us row (the Me tab's settings entry) opens the About us page, which shows the
 * app's name and the version that AppInfo read from the package (the manifest's versionName).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class AboutUsActivityTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun aboutUsShowsTheAppsNameAndVersion() {
        val home = UserJobs.toHomeLoggedIn(tmp.newFolder("server"))
        UserJobs.fromMeTab(home, home.getString(R.string.s2))
        AppStart.tap(UserJobs.started(SettingActivity::class.java).requireViewById<View>(R.id.about_us_layout))

        val page = UserJobs.started(AboutUsActivity::class.java)
        assertEquals("PCGO", page.requireViewById<TextView>(R.id.tv_app_name).text.toString())
        assertEquals("Version 1.0", page.requireViewById<TextView>(R.id.tv_version).text.toString())
    }
}
