/*
 * Adapts a Glide drawable target to a ResultCallback. A loaded drawable goes to onSuccess, a
 * cleared load goes to onError with code 1, and a failed load goes to onError with code 0.
 */
package app.image

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import android.graphics.drawable.Drawable
import callback.ResultCallback

class ImageTarget(private val callBack: ResultCallback<Drawable>?) : SimpleTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, glideAnimation: Transition<in Drawable>?) {
        callBack?.onSuccess(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        callBack?.onError(1,"")
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        callBack?.onError(0,"")
    }

}
