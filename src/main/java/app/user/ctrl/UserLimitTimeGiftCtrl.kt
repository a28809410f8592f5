/*
 * Declares the limit-time gift controls under the names UserLimitGiftCtrl implements and
 * HomeActivity calls: push refresh, dialog status, gift info, display mark, play time, the
 * show condition, the dialog and the expiry check.
 */
package app.user.ctrl

import android.app.Activity
import app.util2.ActivityUtil2
import pelbevio.nano.Common.LimitTimeGiftInfo

/**
 * 限时礼包
 */
interface UserLimitTimeGiftCtrl {
    fun onPushEvent()
    fun setDialogStatus(alreadyShowGiftDialog: Boolean)
    fun updateGiftInfo(giftInfo: LimitTimeGiftInfo?)
    fun markDialogDisplayStatus()
    fun setPlayGameTime(currentMillis: Long)
    fun checkLimitCondition(): Boolean
    fun showDialog(activity: Activity?)
    fun isValidTime(overTime: Long): Boolean

    /** The form PayFailGuideViewModel calls. */
    fun setGiftInfo(giftInfo: LimitTimeGiftInfo?) = updateGiftInfo(giftInfo)

    /** The form MeViewModel calls. */
    fun updateLimitTimeGift(giftInfo: LimitTimeGiftInfo?) = updateGiftInfo(giftInfo)

    /** The form PayFailGuideViewModel calls. */
    fun showGiftDialog(activity: Activity?) = showDialog(activity)

    /** The same as setPlayGameTime (the name the enter-game request uses). */
    fun setEnterTime(currentMillis: Long) = setPlayGameTime(currentMillis)

    /** Opened from a limit-gift link: the dialog, on the foreground page, when the user may have it. */
    fun showIfNeeded() {
        if (checkLimitCondition()) showDialog(ActivityUtil2.getForegroundActivity())
    }
}
