/*
 * Base for image-based name decorators: it creates an ImageView that starts hidden and
 * wrap-content margin layout params, and it stores the bound data. Subclasses decide visibility
 * and content when data is bound.
 */
package app.usernameview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.user.model.UserNameViewData

abstract class ImageViewWidget() : NameDecorator {

    private var imageView: ImageView ?= null
    var userNameViewData: UserNameViewData ?= null
        private set

    override fun createLayoutParams(): ViewGroup.LayoutParams {
        return ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun bindData(userNameViewData: UserNameViewData?) {
        this.userNameViewData = userNameViewData
    }

    /**
     * getView returns null until this runs; the view starts GONE, so it shows only after a
     * subclass's bindData makes it visible.
     */
    open fun createImageView(userNameViewData: UserNameViewData?, context: Context): ImageView? {
        this.userNameViewData = userNameViewData
        imageView = ImageView(context).apply {
            visibility = View.GONE
        }
        return imageView
    }

    override fun getView(): ImageView? {
        return imageView
    }
}
