/*
 * Shows a centered dialog that describes a magic gift that was sent. `showDialog` packs the proto
 * message and the gift name into arguments, `onCreate` parses them back, `onStart` sizes and dims
 * the window, and `setupViews` fills in the image, the reward duration and a tip sentence.
 * `buildTipsText` chooses string resources from the message's numeric fields and formats them into
 * one of two templates. The close button dismisses the dialog.
 */
package com.talmero.pcgo.gift.board.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.bundle.ProtoBundleUtil
import app.image.ImageLoader
import log.Logger
import app.util2.ActivityUtil2
import app.util2.DialogFragmentUtils
import app.util2.ResourceUtil
import app.util2.ScreenUtils
import app.util2.TimeFormatUtils
import click.ClickSupport
import com.talmero.pcgo.gift.R
import com.talmero.pcgo.gift.databinding.GiftMagicDialogFragmentBinding
import com.google.protobuf.nano.MessageNano
import pelbevio.nano.GiftExt.MagicGiftSendInfo

class GiftMagicMsgDialogFragment : DialogFragment() {
    private lateinit var binding: GiftMagicDialogFragmentBinding
    private var sendInfo: MagicGiftSendInfo? = null
    private var giftName: String = ""

    companion object {
        private const val DIALOG_TAG = "GiftMagicMsgDialogFragment"
        /**
         * Returns early with an error log when there is no foreground activity or a dialog with
         * this tag is already showing; the message is stored as bytes under data_key and the name
         * under name_key, which onCreate reads back.
         */
        fun showDialog(data: MagicGiftSendInfo, giftName: String) {
            Logger.i(DIALOG_TAG, "showDialog data=$data,name=$giftName")
            val activity = ActivityUtil2.getForegroundActivity() ?: run {
                Logger.e(DIALOG_TAG, " top activity is null")
                return
            }
            if (DialogFragmentUtils.isShowingInActivity(DIALOG_TAG, activity)) {
                Logger.e(DIALOG_TAG, " dialog is showing")
                return
            }
            val bundle = Bundle().apply {
                ProtoBundleUtil.putMessage(this, "data_key", data)
                putString("name_key", giftName)
            }
            val fragment = GiftMagicMsgDialogFragment()
            DialogFragmentUtils.showFragmentRouted(
                DIALOG_TAG,
                ActivityUtil2.getForegroundActivity(),
                fragment,
                bundle,
                false
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        // Missing or empty bytes leave sendInfo null, so setupViews skips the image and both
        // texts; otherwise the bytes are merged into a new message.
        sendInfo =
            args?.getByteArray("data_key")?.takeIf { it.isNotEmpty() }?.let { MessageNano.mergeFrom(MagicGiftSendInfo(), it) }
        // A missing name becomes an empty string.
        giftName = args?.getString("name_key", "") ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = GiftMagicDialogFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The window is sized here because the dialog exists by onStart; its width is 78.4% of the
        // screen, e.g. 1080 px gives 846, its height wraps the content, and the area behind it is
        // dimmed by 0.8.
        dialog!!.window?.run {
            val params = attributes.apply {
                gravity = Gravity.CENTER
                width = (ScreenUtils.getWidthPixels() * 0.784).toInt()
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                dimAmount = 0.8F
            }
            attributes = params
            setBackgroundDrawable(ColorDrawable(ResourceUtil.getColor(com.talmero.pcgo.modules_api.R.color.O)))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        // Children are clipped to this view's outline shape.
        binding.d.clipToOutline = true
        sendInfo?.run {
            ImageLoader.loadSimple(context, img, binding.c)
            binding.e.text = TimeFormatUtils.formatDurationCn(rewardTimeSec)
            binding.f.text = buildTipsText()
        }

        // dismissAllowingStateLoss closes the dialog without throwing if the fragment state was
        // already saved.
        ClickSupport.setClickListener800(binding.b) {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Every choice compares a field to 1, so a null sendInfo or any other value takes the second
     * resource, e.g. belongTo 1 picks o and n and anything else picks q and p; totalGiftNum falls
     * back to 0 when sendInfo is null.
     */
    fun buildTipsText(): String {
        val numTypeText =
            if (sendInfo?.giftNumType == 1) ResourceUtil.getString(R.string.r) else ResourceUtil.getString(R.string.m)
        val ownerText =
            if (sendInfo?.belongTo == 1) ResourceUtil.getString(R.string.o) else ResourceUtil.getString(
                R.string.q
            )
        val ownerSuffixText =
            if (sendInfo?.belongTo == 1) ResourceUtil.getString(R.string.n) else ResourceUtil.getString(
                R.string.p
            )
        val totalText = ResourceUtil.getString(R.string.l, sendInfo?.totalGiftNum ?: 0L)
        val superText = if (sendInfo?.superpositionType == 1) {
            ResourceUtil.getString(R.string.e)
        } else {
            ResourceUtil.getString(R.string.k)
        }
        // Superposition type 1 selects template f, otherwise i; both templates get the same six
        // arguments in the same order, including superText, which depends on the same flag.
        val isSuperposition = sendInfo?.superpositionType == 1
        if (isSuperposition) {
            return ResourceUtil.getString(
                R.string.f,
                ownerText,
                numTypeText,
                ownerSuffixText,
                giftName,
                totalText,
                superText
            )
        } else {
            return ResourceUtil.getString(
                R.string.i,
                ownerText,
                numTypeText,
                ownerSuffixText,
                giftName,
                totalText,
                superText
            )
        }
    }
}
