package db

import log.Logger

/**
 * Translation quota helpers of the room: the buy guide shown when no translations are left. The
 * guide is the room UI's RoomTranslateDialogHelper (dialog + pay module), found by class name as
 * the module services are, so the room service does not need the pay module to build.
 */
object TranslateCache {
    private const val GUIDE_CLASS = "app.room.ui.RoomTranslateDialogHelper"

    @JvmStatic
    fun openBuyGuide() {
        try {
            val clazz = Class.forName(GUIDE_CLASS)
            val helper = clazz.getField("INSTANCE").get(null)
            clazz.getMethod("showBuyGuideDialog").invoke(helper)
        } catch (e: Exception) {
            Logger.warn("TranslateCache", "openBuyGuide failed: $e", 22, "_TranslateCache.kt")
        }
    }
}
