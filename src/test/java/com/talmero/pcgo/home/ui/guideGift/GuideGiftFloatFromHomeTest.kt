package com.talmero.pcgo.home.ui.guideGift

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.talmero.AppStart
import com.talmero.pcgo.home.HomeJobSupport
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * Once logged in, the home service asks GetTouchGiftInfo; an activated gift
 * with time left puts the gift float button on the home screen, and a tap on it opens the gift's
 * guide dialog with what the gift holds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GuideGiftFloatFromHomeTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun activatedGiftFloatsOnHomeAndOpensItsGuide() {
        val home = HomeJobSupport.toHome(
            tmp.newFolder("server"),
            "user.UserExtObj/GetTouchGiftInfo" to """{"giftList": [{"giftType": 0, "goodsId": 11, "status": 1, "remainingTime": 600, "gifts": [{"type": 1, "amount": 500}, {"type": 3, "amount": 2}]}]}"""
        ) as FragmentActivity
        // The login asks for the player first (off the main thread), so the gift answer may come after the
        // start's idle; the float's check runs a second after it, so the wait lets the clock run.
        HomeJobSupport.idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); find(home.window.decorView) != null }

        AppStart.tap(find(home.window.decorView)!!)
        fun guide() = home.supportFragmentManager.findFragmentByTag("HomeGiftGuideDialogFragment") as? DialogFragment
        HomeJobSupport.idleUntil { guide()?.dialog?.isShowing == true }
        val shown = AppStart.texts(guide()!!.dialog!!.window!!.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("+500", "x 2")))
    }

    private fun find(view: View): HomeGiftFloatView? {
        if (view is HomeGiftFloatView) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
        return null
    }
}
