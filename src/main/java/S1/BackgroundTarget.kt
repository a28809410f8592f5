package S1

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.lang.ref.WeakReference

/**
 * A Glide target that puts the loaded drawable as a view's background. The view is held weakly,
 * so a pending load does not keep a closed dialog's views alive; a null view takes nothing.
 */
class BackgroundTarget(view: View?) : CustomTarget<Drawable>() {
    private val viewRef = WeakReference(view)

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        viewRef.get()?.background = resource
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        viewRef.get()?.background = placeholder
    }
}
