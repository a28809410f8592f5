/*
 * Shows the configured home notice banner as a dialog at most once per banner per day. A day
 * number is derived from the current UTC time and combined with the banner id into a key. That key
 * is compared with the last key saved in the key-value store, and a different key shows the dialog
 * and saves the new key. Missing config, a missing banner or an already-shown key cancels the
 * state.
 */
package app.home.upgrade

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.config.AppComponent
import app.dialog.DismissibleDialogState
import app.report.ReportHub
import com.talmero.pcgo.common.dialog.CommonNoticeDialog
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import dialog.state.DialogStateHandler
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import storage.KeyValueStore
import log.Logger

/**
 * Describe: 首页运营信息弹窗
 */
class HomeNoticeDialogState(dialogContext: DialogStateHandler) : DismissibleDialogState(dialogContext) {

    companion object {
        private const val TAG = "HomeNoticeDialogState"
        private const val HOME_NOTICE_KEY = "home_notice_key"
    }

    override fun canHandle(): Boolean {
        // Always true, so the state always runs and the decision is made in handle.
        return true
    }

    override fun handle() {
        Logger.info(TAG, "handle")
        val homeNoticeResBean =
            ServiceManager.getService(AppComponent::class.java).appConfig.homeNotice
        if (homeNoticeResBean == null) {
            cancel()
            Logger.info(TAG, "handle, homeNoticeResBean is null")
            return
        }
        val bannerDataItem = homeNoticeResBean.bannerDataItem
        if (bannerDataItem != null) {
            val currentTimeCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            // The Date constructor takes the year minus 1900 and reads these UTC calendar fields
            // in the default time zone.
            val utcDate = Date(
                currentTimeCalendar[Calendar.YEAR] - 1900, currentTimeCalendar[Calendar.MONTH],
                currentTimeCalendar[Calendar.DAY_OF_MONTH], currentTimeCalendar[Calendar.HOUR_OF_DAY],
                currentTimeCalendar[Calendar.MINUTE], currentTimeCalendar[Calendar.SECOND]
            )
            val millis = utcDate.time
            // 以天为单位的序号，同一条公告每天只弹一次
            val serverDay: Long = (millis / 1000L / 86400L).toLong()

            // For banner 15 on day 2 the key is "15_2", so either a new banner or a new day shows
            // the dialog.
            val currentShowKey = "${bannerDataItem.bannerId}_$serverDay"

            val configShowKey =
                KeyValueStore.getInstance(BaseApp.getContext()).getString(HOME_NOTICE_KEY, "")

            Logger.info(
                TAG,
                "HomeBannerRes notice, currentKey:$currentShowKey, configKey:$configShowKey, millis:$millis"
            )

            if (currentShowKey != configShowKey) {
                val bundle = Bundle()
                bundle.putString("img_url_key", bannerDataItem.iconImageUrl)
                bundle.putString("deep_link_key", bannerDataItem.deepLink)
                ServiceManager.getService(ReportHub::class.java).report("home_notice_dialog_display")

                CommonNoticeDialog.show(activity as FragmentActivity?, bundle) {
                    // Any close result other than 1 is reported as a close event.
                    if (it != 1) {
                        ServiceManager.getService(ReportHub::class.java).report("home_notice_dialog_close")
                    }
                    cancel()
                }

                // The key is saved right after show, before the dialog closes, so the notice
                // counts as shown even if it is dismissed at once.
                KeyValueStore.getInstance(BaseApp.getContext())
                    .putString(HOME_NOTICE_KEY, currentShowKey)
            } else {
                cancel()
            }
        } else {
            cancel()
        }
    }
}
