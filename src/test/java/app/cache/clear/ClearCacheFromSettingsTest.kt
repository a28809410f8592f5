package app.cache.clear

import android.view.View
import com.talmero.AppStart
import com.talmero.pcgo.common.R as CommonR
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.talmero.pcgo.user.R
import com.talmero.pcgo.user.UserJobs
import com.talmero.pcgo.user.setting.SettingActivity
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * Settings' clear-cache row asks first; once confirmed, the app's cache files are deleted
 * and the user is told the cache was cleared.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class ClearCacheFromSettingsTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun confirmedClearDeletesTheCacheFiles() {
        val home = UserJobs.toHomeLoggedIn(tmp.newFolder("server"))
        val cached = File(home.cacheDir, "pages/cover.jpg").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(2048)) }
        UserJobs.fromMeTab(home, home.getString(R.string.s2))
        val settings = UserJobs.started(SettingActivity::class.java)
        AppStart.tap(settings.requireViewById<View>(R.id.clear_cache_layout))

        val ask = { settings.supportFragmentManager.fragments.filterIsInstance<NormalAlertDialogFragment>().firstOrNull() }
        UserJobs.waitFor { ask()?.dialog?.findViewById<View>(CommonR.id.g) != null }
        // A plain alert shows its own views only: no input box (the account helper's fields are the game module's layout).
        assertFalse(com.talmero.room.RoomStart.find(ask()!!.dialog!!.window!!.decorView, android.widget.EditText::class.java).any { it.isShown })
        AppStart.tap(ask()!!.dialog!!.findViewById<View>(CommonR.id.g))
        UserJobs.waitFor { ShadowToast.getTextOfLatestToast() == home.getString(R.string.user_clear_cache_success) }
        assertFalse(cached.exists())
    }
}
