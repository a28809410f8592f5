/*
 * Stores a volume for each room, keyed by the current room session's id; getVolume returns 100
 * when nothing has been saved.
 */
package app.solmevia

import room.DyRoomService
import storage.KeyValueStore
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager

object SolmeViaSetting {
    /** The object itself, for Java callers. */
    @JvmField
    val instance: SolmeViaSetting = this

    /**
     * Rebuilt on each call, e.g. room 42 gives "42key_room_volume", so reads and writes follow
     * whichever room is current.
     */
    fun getVolumeKey(): String = ServiceManager
        .getService(DyRoomService::class.java)
        .roomBaseProxyCtrl().currentMyRoomSession().roomId.toString() + "key_room_volume"


    fun getVolume(): Int {
        return KeyValueStore.getInstance(BaseApp.getContext()).getInt(getVolumeKey(), 100)
    }

    fun setVolume(volume: Int) {
        KeyValueStore.getInstance(BaseApp.getContext()).setInt(getVolumeKey(), volume)
    }
}
