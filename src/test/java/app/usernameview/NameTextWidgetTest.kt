/*
 * The test builds view data for a red-name VIP in the room online list, creates and binds the
 * widget's TextView, and then rebinds that same view with an empty name.
 */
package app.usernameview

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import app.user.model.SourceType
import app.user.model.UserNameViewData
import app.vip.VipHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.Common

/**
 * The name part of a decorated user name: its size comes from where it is shown, a red-name
 * VIP gets the VIP color, and an empty name hides it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NameTextWidgetTest {

    @Test
    fun redNameVipInTheRoomListIsShownInTheVipColorAndAnEmptyNameHidesIt() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppInfo.init(app)
        // VIP level type 1 with the red-name flag; the test expects this pair to give the default
        // VIP color.
        val vip = Common.VipShowInfo().apply {
            vipLevelType = 1
            isRedName = true
        }
        val data = UserNameViewData(userName = "Ann", vipInfo = vip, fromType = SourceType.FROM_ROOM_ONLINE)
        val widget = NameTextWidget()

        // The view returned by createView is the one that later bindData calls update, so the
        // rebind is checked on this same TextView.
        val view = widget.createView(data, app) as TextView
        widget.bindData(data)

        assertEquals(View.VISIBLE, view.visibility)
        assertEquals("Ann", view.text.toString())
        // The expected size is 12 times the display density in pixels, e.g. 24 px at density 2.
        assertEquals(12f * app.resources.displayMetrics.density, view.textSize, 0.01f)
        assertEquals(app.resources.getColor(VipHelper.getDefaultColorRes()), view.currentTextColor)

        // copy() keeps the VIP info and the source, so only the name changes.
        widget.bindData(data.copy(userName = ""))
        assertEquals(View.GONE, view.visibility)
    }
}
