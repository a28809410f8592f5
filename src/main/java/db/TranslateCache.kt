package db

import app.room.ui.RoomTranslateDialogHelper

/**
 * Translation quota helpers of the room: the buy guide shown when no translations are left (the
 * room UI's RoomTranslateDialogHelper: dialog + pay module).
 */
object TranslateCache {
    @JvmStatic
    fun openBuyGuide() {
        RoomTranslateDialogHelper.showBuyGuideDialog()
    }
}
