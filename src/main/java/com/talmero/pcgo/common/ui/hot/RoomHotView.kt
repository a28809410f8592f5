/*
 * A text view that shows a room's hot value from a per-view RoomHotViewModel. init styles it,
 * shows "0", subscribes to hotLiveData and asks for a refresh. Each update is written only while
 * the hosting Activity is alive, and refreshHot and setKeepRequest just forward to the view model.
 */
package com.talmero.pcgo.common.ui.hot

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import app.util2.ActivityUtil2
import app.util2.ResourceUtil
import app.util2.StringUtil
import app.ui.ViewModelUtils
import log.Logger
import display.DensityUtil
import com.talmero.pcgo.common.R
import com.talmero.pcgo.modules_api.R as ModulesApiR

class RoomHotView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attributeSet, defStyle) {

    private var viewModel: RoomHotViewModel? = null

    private var hotValue = 0

    /**
     * False when the context is not an Activity, so in that case every update is dropped and
     * logged.
     */
    private val isActivityAlive: Boolean
        get() {
            if (context is Activity) {
                val mActivity = context as Activity
                return !(mActivity.isFinishing || mActivity.isDestroyed)
            }
            return false
        }

    init {
        setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_room_hot, 0, 0, 0)
        compoundDrawablePadding = DensityUtil.dp2px(context, 4f)
        includeFontPadding = false
        gravity = Gravity.CENTER_VERTICAL
        setTextColor(ResourceUtil.getColor(ModulesApiR.color.room_hot_text_color))
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        text = "0"
        viewModel = ViewModelUtils.getViewViewModel(this, RoomHotViewModel::class.java)
        observeHotData()
        refreshHot()
    }

    @SuppressLint("SetTextI18n")
    private fun observeHotData() {
        viewModel?.hotLiveData?.observe(ActivityUtil2.getLifecycleOwner(this), Observer {
            if (isActivityAlive) {
                // The pair's first value is the hot value and the second is the gift hot. For
                // example, (1200, 30) shows the formatted 1200 followed by "+30", and a gift hot
                // of 0 shows only the formatted number.
                val str = StringUtil.formatNumber(0, it.first.toDouble())
                val giftHotValue = it.second
                val value = if (giftHotValue == 0) str else "$str+$giftHotValue"
                text = value
            } else {
                Logger.log("RoomHotView", "activity not valid", 60, "_RoomHotView.kt")
            }
        })
    }

    fun appendHotValue(value: Int) {
        Logger.log("RoomHotView", "appendGiftHotValue value=$value", 76, "_RoomHotView.kt")
        if (value == 0) {
            return
        }
        hotValue = value
        // Appends to whatever is shown, so text "15" with value 5 becomes "15+5"; the next
        // observer update replaces it.
        text = "${text}+$value"
    }

    fun refreshHot() {
        viewModel?.tryRefreshHot()
    }

    fun setKeepRequest(keepRequest: Boolean) {
        viewModel?.setKeepRequest(keepRequest)
    }

}
