package app.common

/**
 * An image known by its address, as the key-skin cache keeps it.
 */
open class BaseRoomCtrl(private val url: String) {
    fun getUrl(): String = url
}
