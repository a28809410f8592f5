/*
 * Shows a verified badge image beside a user name when the data's userVerify is non-empty, using
 * ImageViewWidget to create the view and the base layout params.
 */
package app.usernameview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.ImageView
import app.user.model.SourceType
import app.user.model.UserNameViewData
import com.talmero.pcgo.common.R
import com.dalvenix.core.app.BaseApp

class VerifyViewProvider : ImageViewWidget() {

    override fun createView(userNameViewData: UserNameViewData?, context: Context): View? =
        createImageView(userNameViewData, context)

    /**
     * The cast requires the base params to be MarginLayoutParams. Width wraps, so the aspect-ratio
     * image takes its width from the chosen height; the start margin is 4dp.
     */
    override fun createLayoutParams(): ViewGroup.LayoutParams =
        (super.createLayoutParams() as MarginLayoutParams).apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            applyHeight(this, userNameViewData?.fromType)
            marginStart = (4 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
        }

    override fun bindData(userNameViewData: UserNameViewData?) {
        super.bindData(userNameViewData)
        val view = getView() ?: return
        // Null and empty userVerify both hide the badge.
        if (userNameViewData?.userVerify.isNullOrEmpty()) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
            view.setImageResource(R.drawable.ic_verify)
        }
    }

    override fun createImageView(userNameViewData: UserNameViewData?, context: Context): ImageView? =
        (super.createImageView(userNameViewData, context))?.apply {
            // Lets the image widen or narrow to keep its aspect ratio under the fixed height.
            adjustViewBounds = true
        }

    /**
     * IM chat rows get 20dp, room chat and welcome 16dp, everything else 13dp, so room online uses
     * 13dp here; e.g. at density 2, 13dp gives 26.5, so 26 px.
     */
    fun applyHeight(layoutParams: MarginLayoutParams, type: SourceType?) {
        when (type) {
            SourceType.FROM_IM_CHAT_ME, SourceType.FROM_IM_CHAT_OTHER ->
                layoutParams.height =
                    (20 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
            SourceType.FROM_ROOM_CHAT, SourceType.FROM_ROOM_CHAT_WELCOME ->
                layoutParams.height =
                    (16 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
            else ->
                layoutParams.height =
                    (13 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
        }

    }
}
