package popup

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.talmero.pcgo.common.R
import com.talmero.pcgo.gift.api.RelativePopupWindow

/**
 * Explains gem deduction in the pay dialog. It is as wide as the space up to targetRight (the
 * right edge of the tip icon), so the text ends under the icon it explains.
 */
class GemDeductionPopupWindow(context: Context, targetRight: Int) : RelativePopupWindow(
    LayoutInflater.from(context).inflate(R.layout.common_third_pay_tips_popup, null, false),
    if (targetRight > 0) targetRight else ViewGroup.LayoutParams.WRAP_CONTENT,
    ViewGroup.LayoutParams.WRAP_CONTENT, true
) {
    init {
        contentView.findViewById<TextView>(R.id.tv_tips).setText(R.string.third_pay_gem_deduction_tips)
        isOutsideTouchable = true
    }
}
