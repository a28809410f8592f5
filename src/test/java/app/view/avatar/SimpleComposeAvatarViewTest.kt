/*
 * The test sets a red border 4 wide on a SimpleComposeAvatarView and draws its inner AvatarView
 * into a 40-pixel bitmap using Robolectric's native graphics. It then reads single pixels to show
 * that the border set on the outer view is drawn by the inner avatar.
 */
package app.view.avatar

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.dalvenix.core.app.BaseApp
import com.talmero.pcgo.common.ui.widget.AvatarView
import com.talmero.pcgo.common.ui.widget.avator.SimpleComposeAvatarView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SimpleComposeAvatarViewTest {

    @Test
    fun borderSetOnTheViewIsDrawnAroundTheAvatar() {
        // A fully set-up activity supplies the view's context, and BaseApp.gContext is set for
        // code that reads the global context.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        BaseApp.gContext = activity.application
        val view = SimpleComposeAvatarView(activity, null)
        val avatar = view.findWidget(AvatarViewHolder::class.java)!!.getView() as AvatarView
        // With no image set, any colored pixel must come from the border.
        avatar.setImageDrawable(null)

        view.setBorderColor(Color.RED)
        view.setBorderWidth(4)
        // The view is not attached to a window, so it is measured and laid out by hand at exactly
        // 40 by 40.
        val spec = View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY)
        avatar.measure(spec, spec)
        avatar.layout(0, 0, 40, 40)
        val bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)
        avatar.draw(Canvas(bitmap))

        // the ring runs along the left edge at mid height, the centre stays empty
        assertEquals(Color.RED, bitmap.getPixel(2, 20))
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(20, 20))
    }
}
