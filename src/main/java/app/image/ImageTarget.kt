package app.image

import V.b_2
import android.graphics.drawable.Drawable
import callback.ResultCallback

class ImageTarget(private val callBack: ResultCallback<Drawable>?) : U.h<Drawable>() {
    /**
     * Success passes the drawable on; g reports error code 1 and j code 0, both with an empty
     * message.
     */
    override fun a(resource: Drawable, glideAnimation: b_2<in Drawable>?) {
        callBack?.onSuccess(resource)
    }

    override fun g(placeholder: Drawable?) {
        callBack?.onError(1,"")
    }

    override fun j(errorDrawable: Drawable?) {
        callBack?.onError(0,"")
    }

}
