/*
 * Each test opens the detail page of post 77 through openPost. openPost seeds the StandInServer
 * with a post detail (commenting allowed, owner chosen by the test) and two comments, then routes
 * from the home screen with the post's tag serialized to bytes. menuTexts and menu open and locate
 * the DialogFragment tagged "DynamicSettingDialog", and find walks the view tree depth-first for
 * the first view of a type. The tests cover the layout and comment count, follow-button updates
 * from friendship events, menu items for another user's and the user's own post, deletion through
 * a confirm dialog, and sharing to an installed WhatsApp.
 */
package com.talmero.pcgo.dynamic.detail

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.test.core.app.ApplicationProvider

import android.view.View
import android.view.ViewGroup
import app.config3.AppLogger
import app.util2.ActivityUtil2
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.protobuf.nano.MessageNano
import com.talmero.AppStart
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.talmero.pcgo.dynamic.R
import com.talmero.pcgo.dynamic.detail.view.DynamicDetailTopUserView
import com.talmero.pcgo.dynamic.detail.view.DynamicDetailTopView
import com.talmero.pcgo.dynamic.detail.view.DynamicDetailView
import com.talmero.pcgo.home.HomeJobSupport
import friendevent.OperateListener
import friendship.FriendShipType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pelbevio.nano.WebExt
import standin.server.StandInServer

/**
 * The post detail page, opened from the home screen by its route with the post's tag (as a
 * post's tap opens it), asks the server for the post, shows its title, and with commenting on
 * lists the post's comments under it; its more button opens the post's menu.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class DynamicDetailPageTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun routeOpensPostWithComments() {
        val page = openPost(ownerId = 5)
        // The comment list's adapter reaching two items means both replies from the
        // GetDynamicComment answer are bound.
        HomeJobSupport.idleUntil { find<RecyclerView>(page.mBinding.contentLayout)?.adapter?.itemCount == 2 }

        assertTrue(page.mBinding.contentLayout.getChildAt(0) is DynamicDetailView)
        assertEquals("Boss guide", find<DynamicDetailTopView>(page.mBinding.contentLayout)!!.binding.titleTv.text.toString())
        assertEquals(2, find<RecyclerView>(page.mBinding.contentLayout)!!.adapter!!.itemCount)
        assertEquals(77L, StandInServer.get().last("web.WebExtObj", "GetUgcDetail")!!.decode(WebExt.GetUgcDetailReq::class.java).uniqueTag.eventId)
    }

    /** Following some other user elsewhere leaves the follow button of the post's author shown. */
    @Test
    fun followOfAnotherUserKeepsTheAuthorsFollowButton() {
        val page = openPost(ownerId = 5)
        HomeJobSupport.idleUntil { find<DynamicDetailTopView>(page.mBinding.contentLayout)?.binding?.titleTv?.text?.toString() == "Boss guide" }
        // requireViewById throws if the author view has no follow_view, so a missing button fails
        // here rather than at the visibility check.
        val follow = find<DynamicDetailTopUserView>(page.mBinding.contentLayout)!!.requireViewById<View>(R.id.follow_view)
        assertEquals(View.VISIBLE, follow.visibility)

        // User 9 is not the post's owner (5), so its follow event must leave the button; the event
        // for user 5 must hide it. Visibility is read straight after each post, with no looper
        // idling in between.
        AppLogger.postCallback(OperateListener.FriendShipChangeEvent(9, FriendShipType.FOLLOW))
        assertEquals(View.VISIBLE, follow.visibility)
        AppLogger.postCallback(OperateListener.FriendShipChangeEvent(5, FriendShipType.FOLLOW))
        assertEquals(View.GONE, follow.visibility)
    }

    /** The page's more button opens the post's menu: another user's post can be reported, not deleted. */
    @Test
    fun menuOfAnotherUsersPost() {
        val menu = menuTexts(openPost(ownerId = 5))
        assertTrue(menu.toString(), menu.containsAll(listOf("Share to group", "Shield", "Report")))
        assertFalse(menu.toString(), "Delete" in menu)
    }

    /** The signed-in user's own post can be deleted (confirmed, DelUgcPost), not reported or shielded. */
    @Test
    fun menuOfOwnPost() {
        // Giving the post the signed-in user's id as its owner makes the page treat it as the
        // user's own post.
        val page = openPost(ownerId = HomeJobSupport.USER_ID)
        val menu = menuTexts(page)
        assertTrue(menu.toString(), menu.containsAll(listOf("Share to group", "Delete")))
        assertFalse(menu.toString(), "Report" in menu || "Shield" in menu)

        assertTrue(HomeJobSupport.click(menu(page)!!.dialog!!.window!!.decorView, "Delete"))
        // the confirm shows on the app's top activity (its activity stack is kept across this class's tests)
        fun confirm() = (ActivityUtil2.getTopActivity() as FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<NormalAlertDialogFragment>().firstOrNull()
        // confirm() is evaluated again on each poll, because the dialog fragment appears only
        // after the Delete tap is processed.
        HomeJobSupport.idleUntil { confirm()?.confirmButton != null }
        AppStart.tap(confirm()!!.confirmButton)
        HomeJobSupport.idleUntil { StandInServer.get().last("web.WebExtObj", "DelUgcPost") != null }
        assertEquals(77L, StandInServer.get().last("web.WebExtObj", "DelUgcPost")!!.decode(WebExt.DelUgcPostReq::class.java).uniqueTag.eventId)
    }

    /** With WhatsApp on the device, the menu's WhatsApp item sends the post's title, text and page link to it. */
    @Test
    fun menuSharesThePostToWhatsApp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Installs a WhatsApp package with an activity that answers ACTION_SEND for text/plain, so
        // a check for the app finds it and the share intent can resolve.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.whatsapp"; applicationInfo = ApplicationInfo().apply { packageName = "com.whatsapp" }
        })
        val share = ComponentName("com.whatsapp", "com.whatsapp.ContactPicker")
        shadowOf(app.packageManager).addActivityIfNotPresent(share)
        shadowOf(app.packageManager).addIntentFilterForActivity(share,
            IntentFilter(Intent.ACTION_SEND, "text/plain").apply { addCategory(Intent.CATEGORY_DEFAULT) })
        val page = openPost(ownerId = 5)
        menuTexts(page)
        // Drains the activity starts already recorded, such as the detail page's own, so the next
        // one read is the share intent.
        while (shadowOf(app).nextStartedActivity != null) Unit
        assertTrue(HomeJobSupport.click(menu(page)!!.dialog!!.window!!.decorView, "Share whatsapp"))
        var started: Intent? = null
        // Keeps the first non-null intent across polls, since nextStartedActivity removes each
        // intent it returns.
        HomeJobSupport.idleUntil { started = shadowOf(app).nextStartedActivity ?: started; started != null }
        val sent = started!!
        assertEquals(listOf(Intent.ACTION_SEND, "com.whatsapp"), listOf(sent.action, sent.`package`))
        val text = sent.getStringExtra(Intent.EXTRA_TEXT)!!
        // The shared text must begin with the title and content from GetUgcDetail, each followed
        // by a newline, and carry the post's event id as a link parameter.
        assertTrue(text, text.startsWith("Boss guide\nUse the shield\n") && "event_id=77" in text)
    }

    private fun openPost(ownerId: Long): DynamicDetailActivity {
        val home = HomeJobSupport.toHome(
            tmp.newFolder("server"),
            "web.WebExtObj/GetUgcDetail" to """{"detail": {"commonModule": {"title": "Boss guide", "content": "Use the shield", "canComment": true, "uid": $ownerId}}}""",
            "web.WebExtObj/GetDynamicComment" to """{"@class": "pelbevio.nano.WebExt${'$'}GetCommentReplyRes",
                "listReply": [{"msgId": 1, "userId": 8, "content": "Thanks"}, {"msgId": 2, "userId": 9, "content": "Nice"}]}"""
        )
        val tag = WebExt.DynamicOnlyTag().apply { eventId = 77; eventType = 1; dynamicOwnerId = ownerId }
        ARouter.getInstance().build("/dynamic/post/DynamicDetailActivity").withByteArray("dynamic_uni", MessageNano.toByteArray(tag)).navigation(home)
        return HomeJobSupport.started(DynamicDetailActivity::class.java)
    }

    /**
     * Waits for GetUgcDetail before tapping the title bar's right image, then returns every text
     * in the menu dialog's window once it shows.
     */
    private fun menuTexts(page: DynamicDetailActivity): List<String> {
        HomeJobSupport.idleUntil { StandInServer.get().last("web.WebExtObj", "GetUgcDetail") != null }
        AppStart.tap(page.mBinding.titleBar.getImgRight())
        HomeJobSupport.idleUntil { menu(page)?.dialog?.isShowing == true }
        return AppStart.texts(menu(page)!!.dialog!!.window!!.decorView)
    }

    private fun menu(page: DynamicDetailActivity) = page.supportFragmentManager.findFragmentByTag("DynamicSettingDialog") as? DialogFragment

    private inline fun <reified T : View> find(view: View): T? = findOf(T::class.java, view)

    /**
     * Checks the view itself before its children, so the first match in depth-first order is
     * returned, or null if there is none.
     */
    private fun <T : View> findOf(type: Class<T>, view: View): T? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) findOf(type, view.getChildAt(i))?.let { return it }
        return null
    }
}
