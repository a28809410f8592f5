/*
 * Limits the VIP tip to once per calendar day by storing the last shown date as a yyyy-MM-dd
 * string in KeyValueStore. HomeTabView reads it through instance.
 */
package live.video.helper

import com.dalvenix.core.app.BaseApp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import storage.KeyValueStore

class VipGuideHelper {
    companion object {
        @JvmField
        val instance = VipGuideHelper()
    }

    // 保存 VIP 提示最后显示的日期
    fun dismissTip() {
        val currentDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        KeyValueStore.getInstance(BaseApp.gContext).putString("vip_tip_last_shown_date", currentDate)
    }

    // 判断今天是否需要显示 VIP 提示
    fun canShowVipGuide(): Boolean {
        val shownDate = KeyValueStore.getInstance(BaseApp.gContext).getString("vip_tip_last_shown_date", null)
        // Dates are compared as strings, so a save earlier the same day gives false and any other
        // stored day gives true.
        val currentDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())

        // 如果今天未弹出过，返回 true
        return shownDate == null || shownDate != currentDate
    }
}
