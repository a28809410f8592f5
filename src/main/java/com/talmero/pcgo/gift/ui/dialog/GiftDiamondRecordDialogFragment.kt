/*
 * The gift board's income-record dialog: shows the user's diamond balance on the foreground
 * activity (the record list proto carries no fields yet, so no rows are listed).
 */
package com.talmero.pcgo.gift.ui.dialog

import app.gift.BagService2
import app.util2.ActivityUtil2
import app.util2.ResourceUtil
import com.dalvenix.core.service.ServiceManager
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.talmero.pcgo.gift.R

object GiftDiamondRecordDialogFragment {
    private const val TAG = "GiftDiamondRecordDialogFragment"

    fun showDialog() {
        val activity = ActivityUtil2.getForegroundActivity() ?: return
        val diamonds = ServiceManager.getService(BagService2::class.java).diamondAmount
        NormalAlertDialogFragment.Builder()
            .setTitle(ResourceUtil.getString(R.string.gift_diamond_record_title))
            .setContent(ResourceUtil.getString(R.string.gift_diamond_record_balance, diamonds))
            .show(activity, TAG)
    }
}
