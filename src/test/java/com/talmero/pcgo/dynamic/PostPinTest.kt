package com.talmero.pcgo.dynamic

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.google.protobuf.nano.MessageNano
import com.talmero.AppStart
import com.talmero.pcgo.dynamic.detail.DynamicDetailActivity
import com.talmero.pcgo.home.HomeJobSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import pelbevio.nano.WebExt
import standin.server.StandInServer

/**
 * Pinning: the post menu offers "Top" on a post of type 11 when the server's power answer
 * (GetUgcPower) has bit 0; its pin dialog lists the post's topics (GetUgcSetTopDetail) and pins the
 * post in the tapped one (SetUgcTop). The menu is the first to use the posts service here, so the
 * answer comes after the menu opened.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class PostPinTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun powerBitZeroOffersTopAndPinsThePostInATopic() {
        val page = openPinPost(tmp.newFolder("server"), allowOptFlag = 1)
        val menu = postMenuOf(page)
        assertTrue(HomeJobSupport.idleUntil { "Top" in AppStart.texts(menu.dialog!!.window!!.decorView) })

        HomeJobSupport.click(menu.dialog!!.window!!.decorView, "Top")
        HomeJobSupport.idleUntil { pinDialog(page, "DynamicTopDialog")?.dialog?.isShowing == true }
        val pin = pinDialog(page, "DynamicTopDialog")!!.dialog!!.window!!.decorView
        assertTrue(HomeJobSupport.idleUntil { "#Racing" in AppStart.texts(pin) })
        assertEquals(77L, StandInServer.get().last("web.WebExtObj", "GetUgcSetTopDetail")
            .decode(WebExt.GetUgcSetTopDetailReq::class.java).uniqueTag.eventId)

        tapOnlyButton(pin)
        HomeJobSupport.idleUntil { StandInServer.get().last("web.WebExtObj", "SetUgcTop") != null }
        val sent = StandInServer.get().last("web.WebExtObj", "SetUgcTop").decode(WebExt.SetUgcTopReq::class.java)
        assertEquals(9L, sent.ugcTopicId)
        assertEquals(77L, sent.uniqueTag.eventId)
    }

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    /** Taps the one clickable item of [v]'s Compose content (a topic's pin button has no text). */
    private fun tapOnlyButton(v: View) {
        if (v is ViewRootForTest) {
            v.measureAndLayoutForTest()
            val buttons = v.semanticsOwner.getAllSemanticsNodes(true).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
            assertEquals(1, buttons.size)
            buttons[0].config[SemanticsActions.OnClick].action!!.invoke()
            return
        }
        if (v is ViewGroup) for (i in 0 until v.childCount) tapOnlyButton(v.getChildAt(i))
    }
}

/** A post of type 11 by another user, opened from the home screen by its route, with this power answer. */
fun openPinPost(dir: File, allowOptFlag: Long): DynamicDetailActivity {
    val home = HomeJobSupport.toHome(
        dir,
        "web.WebExtObj/GetUgcPower" to """{"allowOptFlag": $allowOptFlag}""",
        "web.WebExtObj/GetUgcDetail" to """{"detail": {"commonModule": {"title": "Boss guide", "content": "Use the shield", "uid": 5}}}""",
        "web.WebExtObj/GetUgcSetTopDetail" to """{"topics": [{"ugcTopicId": 9, "ugcTopicContent": "Racing", "isTop": false}]}"""
    )
    val tag = WebExt.DynamicOnlyTag().apply { eventId = 77; eventType = 11; dynamicOwnerId = 5 }
    ARouter.getInstance().build("/dynamic/post/DynamicDetailActivity").withByteArray("dynamic_uni", MessageNano.toByteArray(tag)).navigation(home)
    return HomeJobSupport.started(DynamicDetailActivity::class.java)
}

/** The page's more button opens the post's menu. */
fun postMenuOf(page: DynamicDetailActivity): DialogFragment {
    HomeJobSupport.idleUntil { StandInServer.get().last("web.WebExtObj", "GetUgcDetail") != null }
    AppStart.tap(page.mBinding.titleBar.getImgRight())
    HomeJobSupport.idleUntil { pinDialog(page, "DynamicSettingDialog")?.dialog?.isShowing == true }
    return pinDialog(page, "DynamicSettingDialog")!!
}

private fun pinDialog(page: FragmentActivity, tag: String) = page.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment
