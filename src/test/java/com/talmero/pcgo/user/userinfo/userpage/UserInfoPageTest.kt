package com.talmero.pcgo.user.userinfo.userpage

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.user.ctrl.UserService2
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvenix.core.service.ServiceManager
import com.talmero.pcgo.StartRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pelbevio.nano.Common
import pelbevio.nano.UserExt

/**
 * U39: in the started app, the profile route opens UserInfoActivity for the user in key_user_id; the page is another
 * user's (the user service's signed-in user differs) and shows the name of the card it is given.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = StartRunner.HostedApplication::class)
class UserInfoPageTest {

    @Test
    fun routeOpensTheProfileAndShowsTheCardName() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ServiceManager.getService(UserService2::class.java).userSession.userInfo.userId = 7L

        ARouter.getInstance().build("/user/userinfo/UserInfoActivity").withLong("key_user_id", 42L)
            .greenChannel().navigation(app)
        val started = shadowOf(app).nextStartedActivity
        assertNotNull(started)
        assertEquals(UserInfoActivity::class.java.name, started.component!!.className)

        val controller = Robolectric.buildActivity(UserInfoActivity::class.java, started)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_NoActionBar)
        val page = controller.setup().get()
        assertFalse(page.viewModel.isSelf())

        page.viewModel.userCard.value = UserExt.UserCardV2Res().apply {
            player = Common.Player().apply { id = 42L; id2 = 4242L; nickname = "Mira Lopes" }
        }
        shadowOf(Looper.getMainLooper()).idle()

        val shown = texts(page.window.decorView)
        assertTrue("texts: $shown", shown.contains("Mira Lopes"))
    }

    private fun texts(v: View): List<String> {
        val out = ArrayList<String>()
        if (v is ViewRootForTest) {
            v.semanticsOwner.getAllSemanticsNodes(false).forEach { n ->
                n.config.getOrNull(SemanticsProperties.Text).orEmpty().forEach { out += it.text }
            }
        }
        if (v is ViewGroup) for (i in 0 until v.childCount) out += texts(v.getChildAt(i))
        return out
    }
}
