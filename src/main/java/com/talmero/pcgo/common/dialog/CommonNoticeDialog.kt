/*
 * Builds its view in code: an image 300dp wide centred in a frame, with a 32dp close icon at the
 * top end. Only a tap on the image sets result to 1; both the image tap and the close icon dismiss
 * the dialog. onDismiss then hands result to the callback given to show. When the activity cannot
 * host a dialog, show reports 0 at once.
 */
package com.talmero.pcgo.common.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import app.image.ImageLoader
import app.navigation.RouterHelper
import log.Logger

/**
 * Notice popup: an image (bundle "img_url_key") that opens its deep link ("deep_link_key") when
 * tapped, and a close button. The callback gets 1 when the image was tapped, 0 when closed.
 */
class CommonNoticeDialog : DyBaseDialogFragment() {
    /**
     * Cleared in onDismiss so it fires at most once; result stays 0 unless the image is tapped.
     */
    private var onResult: ((Int) -> Unit)? = null
    private var result = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val density = context.resources.displayMetrics.density
        val root = FrameLayout(context)
        val image = ImageView(context).apply {
            adjustViewBounds = true
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        // At a density of 2.0 the image is 600 px wide; adjustViewBounds lets its height follow
        // the picture.
        root.addView(image, FrameLayout.LayoutParams((300 * density).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        val close = ImageView(context).apply {
            setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
            contentDescription = "close"
        }
        root.addView(close, FrameLayout.LayoutParams((32 * density).toInt(), (32 * density).toInt(), Gravity.TOP or Gravity.END))

        val url = arguments?.getString(KEY_IMG_URL)
        val deepLink = arguments?.getString(KEY_DEEP_LINK)
        ImageLoader.load(context, url, image)
        image.setOnClickListener {
            Logger.info(TAG, "click notice deepLink:$deepLink")
            // Set before dismissing, because onDismiss reads it.
            result = 1
            if (!deepLink.isNullOrEmpty()) {
                RouterHelper.toDeeplink(deepLink, "notice_dialog")
            }
            // dismissAllowingStateLoss does not throw when the tap comes after the activity's
            // state was saved.
            dismissAllowingStateLoss()
        }
        close.setOnClickListener { dismissAllowingStateLoss() }
        return root
    }

    override fun onStart() {
        super.onStart()
        // A transparent window background leaves only the image and close icon visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Read and cleared before invoking, so a repeated onDismiss cannot report twice.
        val callback = onResult
        onResult = null
        callback?.invoke(result)
    }

    companion object {
        private const val TAG = "CommonNoticeDialog"
        const val KEY_IMG_URL = "img_url_key"
        const val KEY_DEEP_LINK = "deep_link_key"

        @JvmStatic
        fun show(activity: FragmentActivity?, bundle: Bundle, onResult: (Int) -> Unit) {
            // The dialog is not shown and the caller still gets 0, so it does not wait on a dialog
            // that never opens.
            if (activity == null || activity.isFinishing || activity.supportFragmentManager.isStateSaved) {
                Logger.warn(TAG, "show return, activity not usable")
                onResult(0)
                return
            }
            val dialog = CommonNoticeDialog()
            dialog.arguments = bundle
            dialog.onResult = onResult
            dialog.show(activity.supportFragmentManager, TAG)
        }
    }
}
