package com.talmero.pcgo.home.community.setting

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.talmero.AppStart
import com.talmero.pcgo.home.HomeJobSupport
import com.talmero.pcgo.home.R
import com.talmero.pcgo.home.community.detail.HomeJoinCommunityActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import pelbevio.nano.WebExt
import standin.server.StandInServer

/**
 * A community page's "more" button (on its game row) opens the settings menu:
 * a notice (AnnounceCommunity with the typed text and the notify option), leave (confirm,
 * LeaveCommunity) and rename (the name page with the name). One test: the app keeps its screens in
 * statics, so each start runs in its own class (admins: CommunityAdminsFromPageTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class CommunitySettingsFromPageTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun menuPostsANoticeLeavesAndRenames() {
        val page = openPage(tmp)
        pickSetting(page, 0)
        fun note() = page.supportFragmentManager.findFragmentByTag("HomeCommunityEditNoteDialogFragment") as? DialogFragment
        HomeJobSupport.idleUntil { note()?.dialog?.isShowing == true }
        val dialog = note()!!.dialog!!
        AppStart.tap(dialog.findViewById<View>(R.id.push_check)!!)
        dialog.findViewById<EditText>(R.id.note_input)!!.setText("Race night at 8")
        AppStart.tap(dialog.findViewById<View>(R.id.confirm_button)!!)
        HomeJobSupport.idleUntil { note() == null && StandInServer.get().received().any { it.func == "AnnounceCommunity" } }
        val sent = StandInServer.get().last("web.WebExtObj", "AnnounceCommunity").decode(WebExt.AnnounceCommunityReq::class.java)
        assertEquals(listOf(31, "Race night at 8", true), listOf(sent.communityId, sent.content, sent.isNoticeMember))
        assertEquals(null, note())

        // A leave the server refuses posts no exit event: the page still shows the user as joined.
        fun confirm() = page.supportFragmentManager.findFragmentByTag("tag_community_exit_dialog") as? HomeCommunityExitDialog
        val refused = File(StandInServer.get().dataDir, "web.WebExtObj/LeaveCommunity.json").apply { writeText("""{"@ret": 1, "@desc": "not left"}""") }
        pickSetting(page, 3)
        HomeJobSupport.idleUntil { confirm()?.dialog?.isShowing == true }
        AppStart.tap(confirm()!!.dialog!!.findViewById<View>(com.talmero.pcgo.common.R.id.g)!!)
        assertTrue(HomeJobSupport.idleUntil { ShadowToast.getTextOfLatestToast()?.contains("not left") == true && confirm() == null })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.drawable.home_community_joined, shadowOf(page.findViewById<ImageView>(R.id.favour_img)!!.drawable).createdFromResId)
        refused.delete()
        StandInServer.get().clearReceived()

        pickSetting(page, 3)
        HomeJobSupport.idleUntil { confirm()?.dialog?.isShowing == true }
        assertTrue(AppStart.texts(confirm()!!.dialog!!.window!!.decorView).contains("Racers"))
        AppStart.tap(confirm()!!.dialog!!.findViewById<View>(com.talmero.pcgo.common.R.id.g)!!)
        HomeJobSupport.idleUntil { StandInServer.get().received().any { it.func == "LeaveCommunity" } }
        assertEquals(31, StandInServer.get().last("web.WebExtObj", "LeaveCommunity").decode(WebExt.LeaveCommunityReq::class.java).communityId)

        pickSetting(page, 1)
        val names = HomeJobSupport.started(HomeCommunitySettingNameActivity::class.java)
        assertEquals("Racers", names.findViewById<TextView>(R.id.tv_content)!!.text.toString())
    }

    companion object {
        /** Starts the app and opens community 31's page (with a game row) from the home screen. */
        fun openPage(tmp: TemporaryFolder, vararg answers: Pair<String, String>): FragmentActivity {
            val home = HomeJobSupport.toHome(
                tmp.newFolder("server"),
                "web.WebExtObj/GetCommunityDetail" to """{"data": {"baseInfo": {"communityId": 31, "name": "Racers", "isJoined": true}, "gameInfo": {}}}""",
                *answers
            )
            ARouter.getInstance().build("/home/HomeJoinCommunityActivity").withInt("community_id", 31).navigation(home)
            val page = HomeJobSupport.started(HomeJoinCommunityActivity::class.java)
            HomeJobSupport.idleUntil { page.findViewById<View>(R.id.more_iv) != null }
            return page
        }

        /** Taps the page's "more" button and row [row] of the settings menu it opens. */
        fun pickSetting(page: FragmentActivity, row: Int) {
            Thread.sleep(900) // the button takes one tap in 800 ms
            AppStart.tap(page.findViewById<View>(R.id.more_iv)!!)
            fun menu() = page.supportFragmentManager.findFragmentByTag("HomeCommunitySettingDialogFragment") as? DialogFragment
            HomeJobSupport.idleUntil { menu()?.dialog?.isShowing == true }
            (menu()!!.dialog as AlertDialog).listView.performItemClick(null, row, row.toLong())
        }
    }
}
