package ads.proxy

import ads.api.AdLoadListener
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/**
 * The rewarded-ad factory the app's ad controller hands out (AppHooks -> Google Mobile Ads) gets no
 * fill from the stand-in ad server and tells its caller so, with the SDK's code and message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RewardAdNoFillTest {

    @Test
    fun rewardedLoadReportsNoFillToCaller() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val factory = AppHooks.getAdStats()
        val events = ArrayList<String>()
        factory.load("reward-unit", activity, object : AdLoadListener {
            override fun onAdLoaded() {
                events.add("loaded")
            }

            override fun onAdLoadFailed(errorCode: String, errorMsg: String) {
                events.add("failed $errorCode $errorMsg")
            }

            override fun onAdLoadTimeout() {
                events.add("timeout")
            }

            override fun onAdAborted() {
                events.add("aborted")
            }
        })
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("failed 3 No fill."), events)
        assertFalse(factory.isReady("reward-unit"))
    }
}
