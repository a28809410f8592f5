/*
 * Hosts a dice dialog. Subclasses fill the fl_container frame in setupContainer during initView,
 * while this class wires a close button and a rule link. A rule click asks the view model for rule
 * text, and each value it posts opens a popup below the link. mBinding is set in bindView and read
 * by initListener and observeData, so those must run after it or the lateinit access throws.
 */
package com.talmero.pcgo.im.ui.dialog

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import app.im.popup.RuleTipPopup
import app.ui.ViewModelUtils
import app.util2.ResourceUtil
import click.setClickListener800
import com.talmero.pcgo.gift.api.RelativePopupWindow
import com.talmero.pcgo.im.R
import com.talmero.pcgo.im.databinding.ImChatDiceBaseDialogLayoutBinding
import com.talmero.pcgo.modules_api.R.drawable
import com.dalvenix.core.ui.baseview.BaseDialogFragment

abstract class ChatDiceBaseDialogFragment : BaseDialogFragment() {

    private lateinit var mBinding: ImChatDiceBaseDialogLayoutBinding

    /**
     * Created on first access, at the latest when observeData subscribes to ruleText.
     */
    private val viewModel: ChatDiceBaseViewModel by lazy {
        ViewModelUtils.getOwnFragmentViewModel(this@ChatDiceBaseDialogFragment, ChatDiceBaseViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.im_chat_dice_base_dialog_layout

    override fun initView() {
        val containerView = findViewById(R.id.fl_container) as FrameLayout
        setupContainer(containerView)
    }

    abstract fun setupContainer(containerView: FrameLayout)

    override fun initData() {

    }

    override fun bindView(root: View) {
        mBinding = ImChatDiceBaseDialogLayoutBinding.bind(root)
    }

    override fun initListener() {
        mBinding.closeBtn.setOnClickListener {
            dismissAllowingStateLoss()
        }
        mBinding.ruleTv.setClickListener800 {
            viewModel.queryDiceRule()
        }
    }

    override fun observeData() {
        // Uses the fragment as lifecycle owner. Each posted value, even a repeated one, opens a
        // new popup, and none opens once the fragment has no context.
        viewModel.ruleText.observe(this) {
            context?.let { ctx ->
                val popupWindow = RuleTipPopup(ctx, it)
                popupWindow.showOnAnchor(mBinding.ruleTv, RelativePopupWindow.BELOW, RelativePopupWindow.CENTER)
            }
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // dialog!! throws if no dialog exists yet; with this flag, touches outside the window do
        // not dismiss it.
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.window?.setBackgroundDrawable(ResourceUtil.getDrawable(drawable.dialog_window_bg))
    }
}
