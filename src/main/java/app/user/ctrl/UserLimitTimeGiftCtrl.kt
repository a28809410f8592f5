/*
 * Declares the limit-time gift controls: showing, dismissing and checking its dialog, a
 * millisecond countdown, availability and expiry checks, a reset, and a dialog-shown flag.
 */
package app.user.ctrl

import android.app.Activity
import pelbevio.nano.Common.LimitTimeGiftInfo

/**
 * 限时礼包
 */
interface UserLimitTimeGiftCtrl {
    fun showGiftDialog(gift: LimitTimeGiftInfo?)
    fun dismissGiftDialog()
    fun setCountdownMillis(timeMillos: Long)
    fun hasGiftAvailable(): Boolean
    fun resetGift()
    fun checkGiftDialog(activity: Activity?)
    fun setGiftDialogShown(alreadyShowGiftDialog: Boolean)
    fun isGiftExpired(overTime: Long): Boolean
}
