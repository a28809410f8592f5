/*
 * Asks the user to confirm sending a gift from the room's gift popup; [show] runs onConfirm only
 * when the user confirms.
 */
package com.talmero.pcgo.gift.ui.dialog

import android.app.Activity
import app.util2.ResourceUtil
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.talmero.pcgo.gift.R

object GiftSendGiftAskDialogFragment {
    fun show(activity: Activity, onConfirm: () -> Unit) {
        NormalAlertDialogFragment.Builder()
            .setContent(ResourceUtil.getString(R.string.gift_send_ask))
            .setOnConfirmListener { onConfirm() }
            .show(activity)
    }
}
