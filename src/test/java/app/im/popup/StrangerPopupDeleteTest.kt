/*
 * Deletes a stranger's chat through its long-press menu on the strangers page. Before the app's IM
 * login, the IM service is seeded with one message from 50005, so the page lists exactly one
 * stranger. The test then logs in, opens the page through its ARouter route, and waits for that
 * row. It long-presses the row, takes the newest popup as StrangerPopup and taps its a3 item.
 * Finally it expects the list to empty and the popup to be closed.
 */
package app.im.popup

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.talmero.AppStart
import com.talmero.pcgo.im.ImStart
import com.talmero.pcgo.im.R
import com.talmero.pcgo.im.ui.msgcenter.stranger.ImStrangersActivity
import com.talmero.setUpStartedActivity
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * On the strangers page (its route, after the IM login), a stranger's chat long-pressed gives the
 * stranger menu, whose delete takes the chat off the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class StrangerPopupDeleteTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun longPressDeletesStranger() {
        // the IM service holds a message that user 50005 sent to this user (IM id 10001) before
        V2TIMManager.getInstance().initSDK(null, 1, V2TIMSDKConfig())
        V2TIMManager.getInstance().login("50005", "sig-50005", null)
        V2TIMManager.getMessageManager().sendMessage(
            V2TIMManager.getMessageManager().createTextMessage("hello from 50005"), "10001", null, 0, false, null, null)
        // The seeding session is closed before imLoggedIn signs this user in.
        V2TIMManager.getInstance().logout(null)
        val app = ImStart.imLoggedIn(tmp.newFolder("server"))

        ARouter.getInstance().build("/im/ImStrangersActivity").navigation(app)
        val page = setUpStartedActivity(app, ImStrangersActivity::class.java)
        val list = page.findViewById<RecyclerView>(R.id.recycler_view)!!
        // The list fills asynchronously, so the test waits for exactly the one seeded row.
        ImStart.waitFor { (list.adapter?.itemCount ?: 0) == 1 }
        list.measure(1080, 1920)
        // Measuring and laying out the list makes it create the row's view holder; otherwise
        // findViewHolderForAdapterPosition finds none.
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        val menu = shadowOf(app).latestPopupWindow as StrangerPopup
        // The popup's content is laid out later, so the test waits until the delete item has a
        // width before tapping it.
        ImStart.waitFor { menu.contentView.findViewById<TextView>(R.id.a3)!!.width > 0 }
        AppStart.tap(menu.contentView.findViewById<TextView>(R.id.a3)!!)
        ImStart.waitFor { list.adapter!!.itemCount == 0 }
        // Deleting also dismisses the menu.
        assertEquals(false, menu.isShowing)
    }
}
