/*
 * Tracks when the user's gold expires, tells registered listeners whether an expiry reminder is
 * due, and schedules one re-query of the asset balance at the expiry moment. setGoldExpired turns
 * a seconds-from-now value into an absolute expiry time. It then either reposts the delayed check
 * or cancels it. Both paths, and every addListener call, push the current reminder flag to all
 * listeners.
 */
package assets.gold

import app.util2.ThreadUtil
import com.dalvenix.core.service.ServiceManager
import app.gold.GoldExpireTimeListener
import log.Logger
import valuebox.AssetsService
import valuebox.GoldExpireListener

class AssetsGoldExpireCtrl : GoldExpireListener {
    companion object {
        private const val TAG = "AssetsGoldExpireCtrl"
    }

    private val listeners = mutableListOf<GoldExpireTimeListener>()
    /**
     * This is an absolute wall-clock time in milliseconds. While it is 0 (before any
     * setGoldExpired call), expireTimeMillis minus now is negative, so needRemindExpire returns
     * false.
     */
    private var expireTimeMillis: Long = 0
    /**
     * A single Runnable instance is kept so that removeCallbacks can find and cancel the earlier
     * posting.
     */
    private val checkGoldTask = Runnable {
        checkGold()
    }

    private fun checkGold() {
        Logger.debug(TAG, "check gold", 20, "_AssetsGoldExpireCtrl.kt")
        ServiceManager.getService(AssetsService::class.java).queryAssetsMoney()
    }

    override fun needRemindExpire(): Boolean {
        val now = System.currentTimeMillis()
        // 距离过期还剩一天以内（尚未过期）时需要提醒
        val isExpired = (expireTimeMillis - now) in 1L..86400000L
        Logger.debug(TAG, "needRemindExpire isExpired:$isExpired", 74, "_AssetsGoldExpireCtrl.kt")
        return isExpired
    }

    override fun removeListener(listener: GoldExpireTimeListener) {
        Logger.debug(TAG, "unregisterGoldExpireTimeChangedListener", 65, "_AssetsGoldExpireCtrl.kt")
        listeners.remove(listener)
    }

    override fun addListener(listener: GoldExpireTimeListener) {
        Logger.debug(TAG, "registerGoldExpireTimeChangedListener", 57, "_AssetsGoldExpireCtrl.kt")
        listeners.add(listener)

        // Every registered listener is notified again, not only the one just added.
        listeners.forEach { it.onGoldExpire(needRemindExpire()) }
    }

    fun setGoldExpired(goldExpireSecond: Long) {
        Logger.info(TAG, "setGoldExpired:$goldExpireSecond", 26, "_AssetsGoldExpireCtrl.kt")
        // For example, 120 seconds becomes 120,000 ms. The same value is used both for the expiry
        // time and as the post delay.
        val delayMillis = goldExpireSecond * 1000

        expireTimeMillis = (System.currentTimeMillis() + delayMillis)

        // Zero or negative means nothing to wait for. The expiry time is then now or in the past,
        // so listeners are told false.
        if (goldExpireSecond > 0) {
            startTask(delayMillis)
        } else {
            stopTask()
        }
    }

    fun startTask(delayMillis: Long) {
        Logger.info(TAG, "startTask delayMillis:$delayMillis, needRemindExpire:${needRemindExpire()}", 39, "_AssetsGoldExpireCtrl.kt")
        // Removing before posting keeps at most one pending check when setGoldExpired is called
        // repeatedly.
        ThreadUtil.removeCallbacks(0, checkGoldTask)
        ThreadUtil.postDelayed(checkGoldTask, delayMillis)

        listeners.forEach { it.onGoldExpire(needRemindExpire()) }
    }

    fun stopTask() {
        Logger.info(TAG, "stopTask needRemindExpire:${needRemindExpire()}", 48, "_AssetsGoldExpireCtrl.kt")
        ThreadUtil.removeCallbacks(0, checkGoldTask)

        listeners.forEach { it.onGoldExpire(needRemindExpire()) }
    }

}
