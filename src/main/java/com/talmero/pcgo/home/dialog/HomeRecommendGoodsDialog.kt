/*
 * Shows a recommended-goods pop-up built from a StoreGameRecommendedPopRes protobuf-nano message.
 * The companion show() finds the foreground activity and refuses to add a second copy under the
 * same tag. It then stores the message in the arguments and shows the dialog. In onViewCreated the
 * arguments are parsed back into goodsInfo, the title, description and image are filled, and a
 * show event is reported. Confirm and image taps report, notify the callback, open the mall detail
 * page and dismiss. Close does the same except the page jump.
 */
package com.talmero.pcgo.home.dialog

import log.Logger
import app.util2.ActivityUtil2
import app.util2.DialogFragmentUtils
import app.util2.ResourceUtil
import app.util2.ScreenUtils
import app.util2.reportEntry
import app.image.ImageLoader
import click.setClickListener800
import bundle.BundleUtils
import app.pay3.GameMallService
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.talmero.pcgo.home.R
import com.talmero.pcgo.home.databinding.HomeRecommendGoodsDialogBinding
import com.talmero.pcgo.modules_api.R.color
import com.google.protobuf.nano.MessageNano
import com.dalvenix.core.service.ServiceManager
import app.report.ReportParams
import pelbevio.nano.WebExt.StoreGameRecommendedPopRes

class HomeRecommendGoodsDialog : DialogFragment() {

    companion object {
        private const val TAG = "HomeRecommendGoodsDialog"
        private const val DATA_KEY = "data_key"

        /**
         * The callback goes into a plain field, not the arguments, so an instance recreated by the
         * system has no callback, and the `?.` calls then skip it.
         */
        fun show(res: StoreGameRecommendedPopRes?, clickListener: ClickCallback?) {
            val activity = ActivityUtil2.getForegroundActivity()
            if (DialogFragmentUtils.isShowingInActivity(TAG, activity)) {
                Logger.warn(TAG, "showDialog isShowing activity=$activity,return!", 44, "_HomeRecommendGoodsDialog.kt")
                return
            }
            val dialog = HomeRecommendGoodsDialog()
            dialog.clickListener = clickListener
            val params = Bundle()
            Logger.warn(TAG, "showDialog  activity=$activity,res=$res", 49, "_HomeRecommendGoodsDialog.kt")
            // A null response is swapped for an empty message so the key is always written.
            // parseArgs reads this key back as a byte array and leaves goodsInfo null if the bytes
            // are missing or empty.
            BundleUtils.put(params, DATA_KEY, res ?: StoreGameRecommendedPopRes())
            DialogFragmentUtils.showFragmentRoutedNow(TAG, activity, dialog, params, false)
        }
    }

    private lateinit var binding: HomeRecommendGoodsDialogBinding
    private var goodsInfo: StoreGameRecommendedPopRes? = null
    private var clickListener: ClickCallback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HomeRecommendGoodsDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // Outside touches no longer dismiss. The back key still can, since isCancelable is
            // left as is, and that path neither reports a click nor calls the callback.
            setCanceledOnTouchOutside(false)
            window?.let { window ->
                val attributes = window.attributes
                attributes.gravity = Gravity.CENTER
                // The width is 80% of the screen, for example 1080 px gives 864 px. The height
                // follows the content.
                attributes.width = (ScreenUtils.getWidthPixels() * 0.8).toInt()
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
                attributes.dimAmount = 0.8f
                window.attributes = attributes
                window.setBackgroundDrawable(ColorDrawable(ResourceUtil.getColor(color.dialog_background)))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // parseArgs must run first, because initInfoView, reportShow and the click handlers all
        // read goodsInfo.
        parseArgs()
        initInfoView()
        initClickListener()
    }

    private fun parseArgs() {
        goodsInfo = arguments?.let {
            val data = it.getByteArray(DATA_KEY)
            // Missing or empty bytes give null. Otherwise the bytes are merged into a fresh
            // message.
            if (data == null || data.isEmpty()) null else {
                MessageNano.mergeFrom(StoreGameRecommendedPopRes(), data)
            }
        }
    }

    private fun initInfoView() {
        // The show event is reported before the null check, so it is sent even without data, with
        // goods_id "0" and an empty game_name.
        reportShow()
        binding.cardLayout.clipToOutline = true
        goodsInfo?.let { info ->
            val str = SpannableStringBuilder().apply {
                append(ResourceUtil.getString(R.string.home_recommend_goods_title))
                append(" ")
                // start is taken after the title and the space, so only the game name gets the
                // highlight colour. For example, with a 5-character title plus space and a
                // 4-character name, the span covers offsets 6 to 10. INCLUSIVE_EXCLUSIVE means
                // text inserted at the span's start would be coloured, but text at its end would
                // not.
                val start = length
                append(info.gameName)
                setSpan(ForegroundColorSpan(ResourceUtil.getColor(color.highlight_color)), start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            binding.titleText.text = str
            binding.descText.text = info.goodsDesc
            ImageLoader.loadWithDefaultDrawable(context, info.goodsImg, binding.goodsImage)
        }
    }

    fun reportShow() {
        val revYReportParams = ReportParams("home_recommend_dialog_show")
        // The id is sent as text, "0" when goodsInfo is null.
        revYReportParams.putParam("goods_id", "${goodsInfo?.goodsId ?: 0}")
        revYReportParams.putParam("game_name", goodsInfo?.gameName ?: "")
        reportEntry(revYReportParams)
    }

    private fun initClickListener() {
        // Confirm and image taps share one path: report, callback, jump, dismiss. Only the
        // click_type value differs.
        binding.confirmButton.setClickListener800 {
            Logger.info(TAG, "click confirm", 107, "_HomeRecommendGoodsDialog.kt")
            reportClick("check")
            clickListener?.onClick()
            jumpToGoodsDetail()
            dismissAllowingStateLoss()
        }
        binding.goodsImage.setClickListener800 {
            reportClick("img")
            Logger.info(TAG, "click img", 116, "_HomeRecommendGoodsDialog.kt")
            clickListener?.onClick()
            jumpToGoodsDetail()
            dismissAllowingStateLoss()
        }
        binding.closeIcon.setClickListener800 {
            Logger.info(TAG, "click close", 123, "_HomeRecommendGoodsDialog.kt")
            reportClick("close")
            // Close also invokes onClick, so the callback cannot tell which button was pressed.
            // Only the reported click_type can.
            clickListener?.onClick()
            dismissAllowingStateLoss()
        }
    }

    private fun reportClick(type : String) {
        val revYReportParams = ReportParams("home_recommend_dialog_click")
        revYReportParams.putParam("goods_id", "${goodsInfo?.goodsId ?: 0}")
        revYReportParams.putParam("game_name", goodsInfo?.gameName ?: "")
        revYReportParams.putParam("click_type", type)
        reportEntry(revYReportParams)
    }

    /**
     * goodsId is a Long narrowed with toInt, which keeps only the low 32 bits. Ids outside the Int
     * range therefore reach the mall page changed, and a missing goodsInfo sends 0.
     */
    fun jumpToGoodsDetail() {
        ServiceManager.getService(GameMallService::class.java).jumpGameMallDetailPage(
            (goodsInfo?.goodsId ?: 0L).toInt(),
            "home_recommend_dialog",
            "home"
        )
    }

    /**
     * Notified on every button tap, before the dialog dismisses.
     */
    interface ClickCallback {
        fun onClick()
    }
}
