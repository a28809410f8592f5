/*
 * Writes a 12x6 solid blue PNG into the activity's cache dir. It loads the file through
 * ImageLoader into an ImageTarget that wraps a ResultCallback, then polls the main looper until
 * either callback fires or 10 s pass. Native graphics mode makes compression, decoding and
 * getPixel run on real bitmaps, so the size and colour checks read actual decoded pixels.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import callback.ResultCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * ImageLoader.load(context, url, target), the form the image-saving callers (community channel
 * images, the web index API) use: the loaded drawable reaches the ImageTarget's callback.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageLoaderTargetTest {

    @Test
    fun loadsLocalFileIntoImageTargetCallback() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val file = File(activity.cacheDir, "blue_12x6.png")
        file.outputStream().use { out ->
            Bitmap.createBitmap(12, 6, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
                .compress(Bitmap.CompressFormat.PNG, 100, out)
        }
        // Either value ends the wait below; error keeps the failure code for the assertion
        // message.
        var loaded: Drawable? = null
        var error: Int? = null

        ImageLoader.load(activity, file, ImageTarget(object : ResultCallback<Drawable> {
            override fun onSuccess(data: Drawable?) {
                loaded = data
            }

            override fun onError(code: Int, msg: String?) {
                error = code
            }
        }))

        val deadline = System.currentTimeMillis() + 10_000
        // Stops as soon as either callback fires, so an error ends the loop early instead of
        // waiting out the 10 s.
        while (loaded == null && error == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The message carries the error code, so a failed load shows its cause.
        assertTrue("no drawable loaded (error $error): $loaded", loaded is BitmapDrawable)
        val bitmap = (loaded as BitmapDrawable).bitmap
        // the target asks for the original size, so the file's 12x6 pixels arrive unscaled
        assertEquals(12, bitmap.width)
        assertEquals(6, bitmap.height)
        // (6, 3) is the centre pixel of the 12x6 image.
        assertEquals(Color.BLUE, bitmap.getPixel(6, 3))
    }
}
