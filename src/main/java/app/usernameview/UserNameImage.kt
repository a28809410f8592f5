/*
 * Shows a country image beside a user name. createView builds a hidden, bounds-adjusting
 * ImageView. bindData shows it and starts an async load only when countryImage is non-empty, and
 * the loaded drawable is applied through a callback. It is sized 22 by 11 dp with a 3 dp start
 * margin.
 */
package app.usernameview

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.image.ImageLoader
import app.image.ImageTarget
import app.user.model.UserNameViewData
import callback.ResultCallback
import com.talmero.pcgo.common.R
import com.dalvenix.core.app.BaseApp
import display.DensityUtil

class UserNameImage : ImageViewWidget() {
    override fun createView(userNameViewData: UserNameViewData?,context: Context): View? {
        return createImageView(userNameViewData,context)
    }

    override fun createLayoutParams(): ViewGroup.LayoutParams {
        // The cast holds because the base class always returns MarginLayoutParams.
        return (super.createLayoutParams() as ViewGroup.MarginLayoutParams).apply {
            width = DensityUtil.dp2px(BaseApp.getContext(), 22f)
            height = DensityUtil.dp2px(BaseApp.getContext(), 11f)
            marginStart = DensityUtil.dp2px(BaseApp.getContext(), 3f)
        }
    }

    override fun bindData(userNameViewData: UserNameViewData?) {
        super.bindData(userNameViewData)
        // If bindData is called before createView, only the data is stored.
        val imageView = getView() ?: return
        val countryImage = userNameViewData?.countryImage
        // A null or empty image hides the view and starts no load.
        if(countryImage.isNullOrEmpty()){
            imageView.visibility = View.GONE
            return
        }
        imageView.visibility = View.VISIBLE

        val context = imageView.context
        // The same drawable serves as placeholder and as error image.
        ImageLoader.loadImage(context,
            countryImage,
            ImageTarget(ImageLoadCallback(imageView)),
            R.drawable.F,
            R.drawable.F
        )
    }

    override fun createImageView(userNameViewData: UserNameViewData?,context: Context): ImageView? {
        val imageView = super.createImageView(userNameViewData,context) ?: return null
        imageView.apply {
            adjustViewBounds = true
        }
        return imageView
    }

    private
    class ImageLoadCallback(private val view: ImageView) : ResultCallback<Drawable> {
        override fun onSuccess(data: Drawable?) {
            view.setImageDrawable(data)
        }

        /**
         * Errors are ignored, so the view keeps whatever the loader last showed.
         */
        override fun onError(code: Int, msg: String?) {

        }
    }
}
