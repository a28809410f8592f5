package game.screenshot2

import android.graphics.Bitmap
import android.view.View
import com.dy.fenriria.render.VideoRenderMgr
import com.talmero.AppStart
import com.talmero.pcgo.game.R
import com.talmero.pcgo.gamekey.edit.KeyEditJobs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import pelbevio.nano.UresExt
import standin.server.StandInServer

/**
 * r3 G26's allowed case: on the play screen the floating screenshot button grabs the next frame of the stream and
 * saves it; the server allows screenshots, so the frame is uploaded (a storage token for the screenshot file,
 * upload type 3). The storage stand-in takes no upload: the player is told, and no share preview shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GameKeyScreenshotTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun anAllowedScreenshotGoesToTheUpload() {
        val dir = tmp.newFolder("data")
        KeyEditJobs.write(dir, "ures.UresExtObj/StsGetToken.json",
            """{"token": {"bucketName": "shots", "endpoint": "storage.test"}, "file": {"fileCdn": "https://cdn.test/", "filePath": "s/", "fileName": "f1"}}""")
        val play = KeyEditJobs.toPlayScreen(dir)
        play.findViewById<View>(R.id.game_screenshot_button)!!.performClick()
        VideoRenderMgr.getInstance().onFrame(Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888))

        KeyEditJobs.waitFor("token asked") { StandInServer.get().received().any { it.func == "StsGetToken" } }
        val asked = StandInServer.get().last("ures.UresExtObj", "StsGetToken").decode(UresExt.StsGetTokenReq::class.java)
        assertEquals(3, asked.uploadType)
        assertTrue(asked.fileName, asked.fileName.matches(Regex("Screenshot_\\d+\\.jpg")))
        KeyEditJobs.waitFor("told") { ShadowToast.getTextOfLatestToast()?.toString().orEmpty().contains("cloud storage") }
        assertTrue(StandInServer.get().received().any { it.func == "CheckCanScreenShot" })
    }
}
