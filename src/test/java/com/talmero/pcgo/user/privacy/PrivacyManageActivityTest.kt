package com.talmero.pcgo.user.privacy

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.provider.Settings
import android.view.View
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Settings' privacy row (the Me tab's settings entry) opens the privacy page, which lists the
 * four permissions it explains (storage, audio, camera, phone state, in that order) and sends the
 * user to this app's system settings.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class PrivacyManageActivityTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun privacyRowListsPermissionsAndOpensAppSettings() {
        val home = UserJobs.toHomeLoggedIn(tmp.newFolder("server"))
        UserJobs.fromMeTab(home, home.getString(R.string.s2))
        AppStart.tap(UserJobs.started(SettingActivity::class.java).requireViewById<View>(R.id.privacy_layout))
        val page = UserJobs.started(PrivacyManageActivity::class.java)
        assertEquals(
            listOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO",
                "android.permission.CAMERA", "android.permission.READ_PHONE_STATE"),
            page.permissionEntities.map { it.permission })
        // The device's Settings app, which shows an app's details page.
        val details = ComponentName("com.android.settings", "com.android.settings.applications.InstalledAppDetails")
        shadowOf(page.packageManager).addActivityIfNotPresent(details)
        shadowOf(page.packageManager).addIntentFilterForActivity(details, IntentFilter(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("package") })
        page.openAppSettings(page)
        val next: Intent = shadowOf(page).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next.action)
        assertEquals("package:" + page.packageName, next.dataString)
    }
}
