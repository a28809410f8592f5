package game.screenshot2

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.dy.fenriria.render.VideoRenderMgr
import com.talmero.AppStart
import com.talmero.pcgo.game.R
import com.talmero.pcgo.gamekey.edit.KeyEditJobs
import game.screenshot.ScreenshotShareView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.UresExt
import standin.server.StandInServer

/**
 * The screenshot's allowed case: on the play screen the floating screenshot button grabs the next frame of the stream and
 * saves it; the server allows screenshots, so the frame is uploaded (a storage token for the screenshot file,
 * upload type 3). The storage keeps the file under the token's key, and the share preview shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GameKeyScreenshotTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun anAllowedScreenshotIsUploadedAndOffered() {
        val dir = tmp.newFolder("data")
        KeyEditJobs.write(dir, "ures.UresExtObj/StsGetToken.json",
            """{"token": {"bucketName": "shots", "endpoint": "storage.test"}, "file": {"fileCdn": "https://cdn.test/", "filePath": "s/", "fileName": "f1"}}""")
        val play = KeyEditJobs.toPlayScreen(dir)
        val button = play.findViewById<View>(R.id.game_screenshot_button)!!
        AppStart.tap(button)
        VideoRenderMgr.getInstance().onFrame(Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888))

        KeyEditJobs.waitFor("token asked") { StandInServer.get().received().any { it.func == "StsGetToken" } }
        val asked = StandInServer.get().last("ures.UresExtObj", "StsGetToken").decode(UresExt.StsGetTokenReq::class.java)
        assertEquals(3, asked.uploadType)
        assertTrue(asked.fileName, asked.fileName.matches(Regex("Screenshot_\\d+\\.jpg")))
        KeyEditJobs.waitFor("share preview") { (button.parent as ViewGroup).children.any { it is ScreenshotShareView } }
        assertNotNull(StandInServer.get().stored("s/f1.jpg"))
        assertTrue(StandInServer.get().received().any { it.func == "CheckCanScreenShot" })
    }
}
