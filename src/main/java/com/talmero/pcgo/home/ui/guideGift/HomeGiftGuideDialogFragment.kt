/*
 * Shows a gift offer as a dialog and starts the purchase of its goods. The companion show method
 * fills the two fields on a new instance and shows it under TAG, unless a dialog with that tag is
 * already showing in the activity. onCreateView then builds one text row per gift plus a button.
 * The button's tap starts the pay flow with the stored order source and closes the dialog.
 */
package com.talmero.pcgo.home.ui.guideGift

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.pay3.GameMallService
import app.util2.DialogFragmentUtils
import com.dalvenix.core.service.ServiceManager
import com.talmero.pcgo.home.R
import log.Logger
import pelbevio.nano.UserExt.TouchGiftInfo

/**
 * The guide-gift popup: what the gift holds (gold, items) and a button that opens the purchase of
 * its goods, reported with the given order source.
 */
class HomeGiftGuideDialogFragment : DialogFragment() {
    /**
     * Set by show before the dialog is shown. While it is null, only the button is built and its
     * tap does nothing.
     */
    private var giftInfo: TouchGiftInfo? = null
    private var orderSource: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
        }
        // Each gift gets one row. Type 1 shows as "+N" (amount 50 gives "+50"), and any other type
        // shows as "x N" ("x 50").
        giftInfo?.gifts?.forEach { gift ->
            root.addView(TextView(context).apply { text = if (gift.type == 1) "+${gift.amount}" else "x ${gift.amount}" })
        }
        root.addView(Button(context).apply {
            setText(R.string.common_ok)
            setOnClickListener { onBuyClick() }
        })
        return root
    }

    private fun onBuyClick() {
        val info = giftInfo ?: return
        Logger.info(TAG, "buy guide gift goodsId:${info.goodsId} from:$orderSource")
        ServiceManager.getService(GameMallService::class.java)
            .gotoGoodsPayMainFragment(info.goodsId.toInt(), 1, orderSource)
        // Allowing state loss lets the tap close the dialog even after the activity has saved its
        // state.
        dismissAllowingStateLoss()
    }

    companion object {
        private const val TAG = "HomeGiftGuideDialogFragment"

        fun show(activity: Activity, giftInfo: TouchGiftInfo, orderSource: String) {
            // The check by TAG keeps a second call from stacking another dialog over the first.
            if (DialogFragmentUtils.isShowingInActivity(TAG, activity)) {
                Logger.warn(TAG, "show return, already showing")
                return
            }
            val fragment = HomeGiftGuideDialogFragment()
            fragment.giftInfo = giftInfo
            fragment.orderSource = orderSource
            DialogFragmentUtils.showDialog(TAG, activity, fragment, null, false)
        }
    }
}
