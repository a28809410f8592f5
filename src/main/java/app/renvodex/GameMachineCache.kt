/*
 * Keeps the latest machine-check result (IP, region, zone, measured delay and the time it was
 * saved) in the app's key-value store, separately for each logged-in user. Every key is a fixed
 * prefix followed by the current session's user id, which is looked up again on each call, so
 * reads and writes go to whoever is logged in at that moment. saveMachineInfo writes all five
 * entries, and the getters read them back, falling back to defaults when nothing was saved for
 * that user.
 */
package app.renvodex

import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import storage.KeyValueStore
import app.user.ctrl.UserService2

object GameMachineCache {

    // 测机结果缓存，按用户区分
    private fun lastCheckMsKey(): String {
        // The user id is appended with no separator, so switching users gives a different key and
        // hides the previous user's values.
        return "key_last_check_machine_ms${ServiceManager.getService(UserService2::class.java).userSession.userInfo.userId}"
    }

    private fun lastCheckIpKey(): String {
        return "key_last_check_machine_ip${ServiceManager.getService(UserService2::class.java).userSession.userInfo.userId}"
    }

    private fun lastCheckRegionKey(): String {
        return "key_last_check_machine_region${ServiceManager.getService(UserService2::class.java).userSession.userInfo.userId}"
    }

    private fun lastCheckZoneKey(): String {
        return "key_last_check_machine_zone${ServiceManager.getService(UserService2::class.java).userSession.userInfo.userId}"
    }

    private fun lastCheckIpMillisKey(): String {
        return "key_last_check_machine_ip_millis${ServiceManager.getService(UserService2::class.java).userSession.userInfo.userId}"
    }

    /**
     * Returns 0 until saveMachineInfo has stamped a save time for this user.
     */
    fun getLastCheckIpMillis(): Long {
        return KeyValueStore.getInstance(BaseApp.gContext)
            .getLong(lastCheckIpMillisKey(), 0L)
    }

    /**
     * Defaults to -1, which is distinct from any real delay saved for this user.
     */
    fun getLastCheckMs(): Long {
        return KeyValueStore.getInstance(BaseApp.gContext)
            .getLong(lastCheckMsKey(), -1L)
    }

    fun getMachineRegion(): String {
        return KeyValueStore.getInstance(BaseApp.gContext)
            .getString(lastCheckRegionKey(), "")
    }

    fun getMachineZone(): String {
        return KeyValueStore.getInstance(BaseApp.gContext)
            .getString(lastCheckZoneKey(), "")
    }

    fun saveMachineInfo(ip: String, region: String, zone: String, delayMs: Long) {
        KeyValueStore.getInstance(BaseApp.gContext)
            .putString(lastCheckIpKey(), ip)
        KeyValueStore.getInstance(BaseApp.gContext)
            .putString(lastCheckRegionKey(), region)
        KeyValueStore.getInstance(BaseApp.gContext)
            .putString(lastCheckZoneKey(), zone)
        KeyValueStore.getInstance(BaseApp.gContext)
            .putLong(lastCheckMsKey(), delayMs)
        // The timestamp is the time of saving, not the time of measuring, and each entry is
        // written as its own separate put.
        KeyValueStore.getInstance(BaseApp.gContext).putLong(
            lastCheckIpMillisKey(), System.currentTimeMillis()
        )
    }

}
