/*
 * Shows a red packet result dialog whose data travels as a serialized protobuf message. The
 * companion show() takes the response's redPacket, packs its bytes and a total count into the
 * arguments, and routes the dialog to the foreground activity. initData parses those bytes back
 * into a ChatRoomExt.RedPacket and fills in the own amount, the receiver count text and a receiver
 * list. mBinding is lateinit, so setListener and initData depend on bindView having already
 * received a non-null view.
 */
package com.talmero.pcgo.im.ui.msgGroup.dialog

import log.Logger
import display.DensityUtil
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util2.ActivityUtil2
import app.util2.DialogFragmentUtils
import app.util2.ResourceUtil
import click.ClickSupport
import com.talmero.pcgo.common.view.recyclerview.RecyclerViewDivider
import com.talmero.pcgo.im.R
import com.talmero.pcgo.im.databinding.ImDialogGroupRedpacketBinding
import com.talmero.pcgo.im.ui.msgGroup.dialog.redpacket.ImRedpacketAdapter
import com.talmero.pcgo.modules_api.R as ModulesApiR
import com.google.protobuf.nano.MessageNano
import com.dalvenix.core.ui.baseview.BaseDialogFragment
import pelbevio.nano.ChatRoomExt

@StabilityInferred(parameters = 0)
class ImRedpacketDialogFragment : BaseDialogFragment() {
    /**
     * Assigned only in bindView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: ImDialogGroupRedpacketBinding

    override fun getLayoutId(): Int {
        return R.layout.im_dialog_group_redpacket
    }

    override fun initView() {

    }

    override fun bindView(v: View?) {
        // A null view leaves mBinding unassigned.
        v?.let {
            mBinding = ImDialogGroupRedpacketBinding.bind(v)
        }
    }

    override fun initListener() {

    }

    override fun setListener() {
        ClickSupport.setClickListener800(mBinding.ivClose) {
            Logger.info(TAG, "ivClose")
            // dismissAllowingStateLoss closes the dialog even after the host state is saved,
            // instead of throwing.
            dismissAllowingStateLoss()
        }
    }

    override fun initData() {
        try {
            // Missing arguments fall back to a count of 0 and an empty byte array; parsing empty
            // bytes gives a RedPacket with default fields, so self is absent and the empty state
            // below is shown.
            val redpacketCount = arguments?.getInt(keyRedpacketCount, 0) ?: 0
            val redpacketBytes = arguments?.getByteArray(keyRedpacketData) ?: byteArrayOf()
            val redpacket = MessageNano.mergeFrom(ChatRoomExt.RedPacket(), redpacketBytes)
            // A zero or negative own coin, or a missing self, switches to the empty tips and hides
            // the amount text and icon while keeping the amount container visible.
            if ((redpacket?.self?.coin ?: 0) <= 0) {
                mBinding.tvTips.text = ResourceUtil.getString(R.string.im_chat_redpacket_empty_tips)
                mBinding.txtAmount.visibility = View.GONE
                mBinding.imgRedpacketIcon.visibility = View.GONE
                mBinding.clAmount.visibility = View.VISIBLE
            }
            // Set in both cases, so the empty state still holds "0" in the hidden text view.
            mBinding.txtAmount.text = (redpacket?.self?.coin ?: 0).toString()
            redpacket?.receivers?.let {
                Logger.info(TAG, "display winningNum:${it.size}, redpacketCount:$redpacketCount")
                // The format gets the receiver count first and the total second, e.g. 3 receivers
                // of 10 fills in 3 and 10.
                mBinding.txtTime.text =
                    String.format(
                        ResourceUtil.getString(R.string.im_chat_redpacket_remaind_num),
                        it.size,
                        redpacketCount
                    )
                context?.let { it2 ->
                    val redpacketAdapter = ImRedpacketAdapter(it2).apply {
                        setData(it.toList())
                    }
                    mBinding.rvRedpacket.addItemDecoration(
                        RecyclerViewDivider.createSimple(
                            context!!,
                            ResourceUtil.getColor(ModulesApiR.color.common_divider),
                            DensityUtil.dp2px(getContext(), 10F)
                        )
                    )
                    // 最后一项底部留出间距
                    mBinding.rvRedpacket.addItemDecoration(object : RecyclerView.ItemDecoration() {
                        // Only the row at itemCount - 1 gets a 30dp bottom offset; with an empty
                        // adapter that index is -1 and never matches.
                        override fun getItemOffsets(
                            outRect: Rect,
                            itemPosition: Int,
                            parent: RecyclerView
                        ) {
                            super.getItemOffsets(outRect, itemPosition, parent)
                            if (itemPosition == (parent.adapter?.itemCount ?: 0) - 1) {
                                outRect.set(
                                    0,
                                    0,
                                    0,
                                    DensityUtil.dp2px(
                                        getContext(),
                                        30F
                                    )
                                )
                            }
                        }
                    })
                    mBinding.rvRedpacket.layoutManager = LinearLayoutManager(context)
                    mBinding.rvRedpacket.adapter = redpacketAdapter
                }
            } ?: kotlin.run {
                Logger.warn(TAG, "display failed, receivers == null!")
            }
        } catch (e: Exception) {
            // Any parse or binding failure is only logged, so views set before the failure keep
            // their values.
            Logger.warn(TAG, "display failed, redpacket parse fail!")
        }
    }

    override fun onStart() {
        super.onStart()
        // The window is fixed at 295 by 474 dp over a background dimmed to 0.7.
        dialog!!.window?.setBackgroundDrawableResource(ModulesApiR.drawable.dialog_bg)
        dialog!!.getWindow()?.apply {
            attributes = attributes?.apply {
                dimAmount = 0.7f
                width = DensityUtil.dp2px(this@ImRedpacketDialogFragment.context, 295f)
                height = DensityUtil.dp2px(this@ImRedpacketDialogFragment.context, 474f)
            }
        }
    }

    companion object {
        private const val TAG = "ImRedpacketDialogFragment"

        const val keyRedpacketData = "key_redpacket_data"
        const val keyRedpacketCount = "key_redpacket_count"

        /**
         * Returns with only a warning when there is no foreground activity, when a dialog tagged
         * TAG is already showing there, or when the response or its redPacket is null. TAG serves
         * as both the log tag and the dialog tag used for that duplicate check.
         */
        fun show(data: ChatRoomExt.GetRedPacketRes?, redpacketCount: Int) {
            val activity = ActivityUtil2.getForegroundActivity() ?: let {
                Logger.warn(TAG, "show Redpacket return, cause activity == null")
                return
            }
            if (DialogFragmentUtils.isShowingInActivity(TAG, activity)) {
                Logger.warn(TAG, "show Redpacket return, cause isShowing")
                return
            }
            val redpacket = data?.redPacket ?: let {
                Logger.warn(TAG, "show Redpacket return, cause redPacket == null")
                return
            }
            Logger.info(TAG, "show Redpacket")
            val bundle = Bundle().apply {
                // The message is stored as bytes, and initData reverses this with
                // MessageNano.mergeFrom.
                putByteArray(keyRedpacketData, MessageNano.toByteArray(redpacket))
                putInt(keyRedpacketCount, redpacketCount)
            }
            DialogFragmentUtils.routeShowDialog(
                TAG,
                activity,
                ImRedpacketDialogFragment::class.java,
                bundle,
                false
            )
        }
    }
}
