package app.image

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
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
 * Checks that ImageLoader.loadWithTransformations applies a Glide RoundedCorners transformation to
 * a local 100x100 red PNG shown in a 100x100 ImageView. The test polls the main looper until a
 * BitmapDrawable is set or 10 s pass, then reads corner alpha and the centre pixel from the real
 * bitmap under native graphics mode.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageLoaderTransformationsTest {

    @Test
    fun loadWithTransformationsRoundsTheCornersOfALocalImage() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The source is the same 100x100 as the view, so the pixel coordinates read back match the
        // file's.
        val file = File(activity.cacheDir, "red_100.png")
        file.outputStream().use { out ->
            Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                .compress(Bitmap.CompressFormat.PNG, 100, out)
        }
        val view = ImageView(activity)
        activity.setContentView(view, ViewGroup.LayoutParams(100, 100))
        val exactly100 = View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY)
        view.measure(exactly100, exactly100)
        view.layout(0, 0, 100, 100)

        // The spread operator passes the array as the transform vararg; RoundedCorners takes its
        // radius in pixels.
        ImageLoader.loadWithTransformations(activity, file, view, transform = *arrayOf(RoundedCorners(50)))

        val deadline = System.currentTimeMillis() + 10_000
        // Waits past any non-bitmap drawable until the transformed bitmap is set.
        while (view.drawable !is BitmapDrawable && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val drawable = view.drawable
        assertTrue("no bitmap loaded: $drawable", drawable is BitmapDrawable)
        val bitmap = (drawable as BitmapDrawable).bitmap
        // a 50px corner radius on a 100px square leaves the corner empty and the middle red
        assertEquals(0, Color.alpha(bitmap.getPixel(0, 0)))
        assertEquals(Color.RED, bitmap.getPixel(50, 50))
    }
}
