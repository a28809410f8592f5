/*
 * Shows a centered dialog in the foreground activity, with text, button label and image picked by
 * an integer type from 0 to 2. It reports one show event per view creation and closes when its
 * button is clicked. A caller-supplied callback runs on dismiss. show() is the only way in: it
 * needs a foreground activity, refuses a second dialog with the same type's tag, and passes the
 * type through the fragment arguments. The callback is set on the instance directly.
 */
package com.talmero.pcgo.home.dialog

import log.Logger
import app.report3.HomeReporter
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.util2.ActivityUtil2
import app.util2.DialogFragmentUtils
import app.util2.ResourceUtil
import click.setClickListener800
import com.talmero.pcgo.home.R
import com.talmero.pcgo.home.databinding.HomeNewGiftDialogBinding

class HomeNewGiftDialog : DialogFragment() {

    private lateinit var mBinding: HomeNewGiftDialogBinding

    // Kept in the arguments, so a dialog the system recreates shows the same type.
    private val type: Int
        get() = arguments?.getInt(KEY_TYPE) ?: 0
    /**
     * Set only by show(); stays null for a dialog created any other way, so dismissal then runs no
     * callback.
     */
    private var dismissCallback: (() -> Unit)? = null

    companion object {
        private const val KEY_TYPE = "type"

        /**
         * On failure it only logs and returns, without calling callBack. Tags are per type: a type
         * 1 dialog uses "NewGiftDialog_1", so a type 0 dialog can still show beside it.
         */
        fun show(type: Int, callBack: (() -> Unit)?) {
            val topActivity = ActivityUtil2.getForegroundActivity()
            if (topActivity == null) {
                Logger.error("NewGiftDialog", "showDialog topActivity is null")
                return
            }
            val tag = "NewGiftDialog_${type}"
            if (DialogFragmentUtils.isShowingInActivity(tag, topActivity)) {
                Logger.error("NewGiftDialog", "showDialog dialog is showing")
                return
            }

            Logger.info("NewGiftDialog", "show type=${type}")
            val dialog = HomeNewGiftDialog().apply {
                this.dismissCallback = callBack
            }
            DialogFragmentUtils.showDialog(tag, topActivity, dialog, Bundle().apply { putInt(KEY_TYPE, type) }, false)
        }
    }

    // Each dialog type is reported with its own code
    private fun reportShowType(){
        // Maps type 0 to code "1", type 1 to code "2" and type 2 to code "6". Any other type
        // reports nothing.
        when(type){
            0->{
                HomeReporter.reportNewGiftShow("1")
            }
            1->{
                HomeReporter.reportNewGiftShow("2")
            }
            2->{
                HomeReporter.reportNewGiftShow("6")
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Runs on every view creation, so a recreated view reports the show again.
        reportShowType()
        Logger.debug("NewGiftDialog", "onCreateView dialog=${this}")
        // mBinding is assigned here and later read by onViewCreated. Reading it before this point
        // throws, because the property is lateinit.
        mBinding = HomeNewGiftDialogBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The callback runs before the framework's own dismiss handling. It also runs when the
        // button closes the dialog.
        dismissCallback?.invoke()
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // Window changes are made in onStart, when the dialog's window exists. They center the
        // dialog and replace its background with the shared dialog color.
        dialog!!.window?.attributes?.apply {
            gravity = Gravity.CENTER
        }
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(ResourceUtil.getColor(com.talmero.pcgo.modules_api.R.color.dialog_window_bg)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A type outside 0 to 2 keeps the layout's default text and image, but the button still
        // closes the dialog.
        when(type){
            0->{
                mBinding.tvContent.text = ResourceUtil.getString(R.string.home_new_gift_content_type0)
                mBinding.tvButton.text = ResourceUtil.getString(R.string.home_new_gift_button_type0)
                mBinding.ivImage.setImageDrawable(ResourceUtil.getDrawable(R.drawable.home_new_gift_image_type0))
            }
            1->{
                mBinding.tvContent.text = ResourceUtil.getString(R.string.home_new_gift_content_type1)
                mBinding.tvButton.text = ResourceUtil.getString(R.string.home_new_gift_button_type1)
                mBinding.ivImage.setImageDrawable(ResourceUtil.getDrawable(R.drawable.home_new_gift_image_type1))
            }
            2->{
                mBinding.tvContent.text = ResourceUtil.getString(R.string.home_new_gift_content_type2)
                mBinding.tvButton.text = ResourceUtil.getString(R.string.home_new_gift_button_type2)
                mBinding.ivImage.setImageDrawable(ResourceUtil.getDrawable(R.drawable.home_new_gift_image_type2))
            }
        }
        mBinding.tvButton.setClickListener800 {
            // Allowing state loss lets the dialog close even after the activity has saved its
            // state. Dismissing still reaches onDismiss, so the callback fires.
            dismissAllowingStateLoss()
        }
    }

}
