/*
 * Handles a tap on the board's record icon by opening the diamond record dialog and then reporting
 * a click event through the report service.
 */
package com.talmero.pcgo.gift.board.fragment

import android.widget.ImageView
import com.talmero.pcgo.gift.ui.dialog.GiftDiamondRecordDialogFragment
import com.dalvenix.core.service.ServiceManager
import app.report.ReportHub

object IncomeRecordClickHandler {
    fun onRecordClick(imageView: ImageView) {
        GiftDiamondRecordDialogFragment.showDialog()
        val reportService = ServiceManager.getService(ReportHub::class.java)
        reportService.reportEvent("gift_income_record_click")
    }
}
