/*
 * Shows a centered modal dialog for typing a group name and hands the entered text to a
 * caller-supplied callback. showDialog creates the fragment, stores the callback in onConfirm and
 * shows it under a fixed tag. Setup runs through the lifecycle: onCreateView inflates the binding,
 * onViewCreated wires the listeners, onActivityCreated sets the window background and onStart
 * sizes the window. Confirm passes the text to the callback and dismisses; cancel only dismisses.
 */
package com.talmero.pcgo.channel.chatgroupsetting.dialog

import log.Logger
import display.DensityUtil
import app.util2.DialogFragmentUtils
import app.util2.ResourceUtil
import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import click.setClickListener800
import com.talmero.pcgo.channel.databinding.ChatGroupSettingModifyNameDialogBinding
import com.talmero.pcgo.modules_api.R
import com.dalvenix.core.app.BaseApp

/**
 * 聊天编辑群名弹窗
 */
class ChatGroupSettingModifyNameDialog : DialogFragment() {

    companion object {

        fun showDialog(activity: Activity, block: (name:String) ->Unit) {
            val tag ="ChatGroupSettingModifyNameDialog"
            Logger.info(tag, "showDialog")

            // A second call while a dialog with this tag is showing logs and returns, so its block
            // is never stored or called.
            if (DialogFragmentUtils.isShowing(tag, activity)) {
                Logger.e(tag, "dialog is showing")
                return
            }

            ChatGroupSettingModifyNameDialog().apply {


                // The callback is set on the instance before show, so it is in place before any
                // button can be clicked.
                onConfirm = block

                DialogFragmentUtils.show(tag, activity, this, null, false)
            }
        }
    }

    //viewbinding
    private var mBinding: ChatGroupSettingModifyNameDialogBinding? = null

    private var onConfirm:((name:String) ->Unit)? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // bindListeners and the text watcher read this binding with !!, so they depend on
        // onCreateView having run first.
        mBinding =
            ChatGroupSettingModifyNameDialogBinding.inflate(inflater, container, false)

        return mBinding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the caller's lambda once the view is gone.
        onConfirm=null
    }



    private fun bindListeners() {

        mBinding!!.btnCancel.setClickListener800 {
            dismissAllowingStateLoss()
        }

        mBinding!!.btnConfirm.setClickListener800 {
            // The text is passed on as typed, without trimming, and may be empty.
            val editText =   mBinding!!.edtName.text.toString()

            Logger.info("ChatGroupSettingModifyNameDialog","click mBinding!!.btnConfirm editText=$editText")

            // The callback runs before the dialog is dismissed.
            onConfirm?.invoke(editText)
            dismissAllowingStateLoss()
        }

        mBinding!!.edtName.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            // shows the current length against the 12 character limit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Reads the field itself rather than s, so typing "abc" shows "3/12".
                mBinding!!.tvCount.text = "${mBinding!!.edtName.text.length}/12"
            }
        })

    }


     private  fun updateWindowSize(){
        val curDialog = dialog ?: return
        val curWindow = curDialog.window ?: return
        val params = curWindow.attributes
        params.apply {

            gravity = Gravity.CENTER

            // Only the width changes: on a 1080 px screen, 1080 × 0.72 = 777.6, truncated to 777
            // px.
            width = (DensityUtil.getScreenWidth(BaseApp.getContext()) * 0.72).toInt()

        }
        // Assigning the attributes back to the window is what applies the changed gravity and
        // width.
        curWindow.attributes = params
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        dialog!!.window?.setBackgroundDrawable(ResourceUtil.getDrawable(R.drawable.dialog_background))
    }

    override fun onStart() {
        super.onStart()
        // By onStart the dialog and its window exist; if either were null, the early returns would
        // skip sizing.
        updateWindowSize()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindListeners()
    }

}
