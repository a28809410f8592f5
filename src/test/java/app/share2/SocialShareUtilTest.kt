/*
 * Checks the Intent that SocialShareUtil.shareWhatsApp starts from an activity, read back from
 * Robolectric's record of started activities: a plain-text send aimed at the com.whatsapp package,
 * whose text is the message and the link joined by a newline.
 */
package app.share2

import android.app.Application
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.dalvenix.core.app.BaseApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SocialShareUtilTest {

    @Test
    fun shareWhatsAppSendsTextAndLinkToWhatsApp() {
        BaseApp.gContext = ApplicationProvider.getApplicationContext()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        SocialShareUtil.shareWhatsApp(activity, "Join me", "https://example.com/room/7")

        // The intent passed to startActivity, or null if nothing was started, in which case
        // reading action fails the test.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, intent.action)
        assertEquals("com.whatsapp", intent.`package`)
        assertEquals("text/plain", intent.type)
        // "Join me" plus "\n" plus the link gives the expected text.
        assertEquals("Join me\nhttps://example.com/room/7", intent.getStringExtra(Intent.EXTRA_TEXT))
    }
}
