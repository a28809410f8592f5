package com.talmero.pcgo.user.userinfo

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.util2.ResourceUtil
import com.talmero.AppStart
import com.talmero.pcgo.user.UserJobs
import com.talmero.pcgo.user.R
import com.talmero.pcgo.user.userinfo.dialog.UserInfoSexChooseDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.StandInServer

/**
 * The new-user profile form takes the random names the user server sends (the dice button
 * fills the nickname with the first one), and the sex field opens the sex choice and shows the
 * label of the picked value.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class UserInfoSetActivityTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun randomNameFillsNicknameAndSexChoiceShowsLabel() {
        val data = tmp.newFolder("server")
        UserJobs.answer(data, "user.UserExtObj", "RandPlayerName", """{"randNames": ["Alice", "Bob"]}""")
        val home = UserJobs.toHomeLoggedIn(data)
        // Nothing in the program opens the form yet (no route, no caller), so the manifest leaves it out: the test
        // installs it and starts it over the home screen.
        shadowOf(home.packageManager).addActivityIfNotPresent(android.content.ComponentName(home, UserInfoSetActivity::class.java))
        home.startActivity(Intent(home, UserInfoSetActivity::class.java))
        val page = UserJobs.started(UserInfoSetActivity::class.java)

        waitFor { StandInServer.get().last("user.UserExtObj", "RandPlayerName") != null }
        val nickname = page.requireViewById<EditText>(R.id.et_nickname)
        val dice = page.requireViewById<TextView>(R.id.iv_random_name)
        val end = System.currentTimeMillis() + 10000
        while (nickname.text.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(850) // a tap within 800 ms of the one before is dropped (and restarts the wait)
            AppStart.tap(dice)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("Alice", nickname.text.toString())

        AppStart.tap(page.requireViewById<TextView>(R.id.tv_sex_content))
        waitFor { page.supportFragmentManager.fragments.any { it is UserInfoSexChooseDialogFragment } }
        val sheet = page.supportFragmentManager.fragments.first { it is UserInfoSexChooseDialogFragment } as UserInfoSexChooseDialogFragment
        val dialog = sheet.dialog as AlertDialog
        dialog.listView.performItemClick(null, 1, 1)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ResourceUtil.getString(R.string.q1), page.requireViewById<TextView>(R.id.tv_sex_content).text.toString())
    }

    private fun waitFor(done: () -> Boolean) = UserJobs.waitFor(done)
}
