/*
 * Declares a getter and setter for one last-update timestamp as a Long.
 */
package app.user.ctrl

/**
 * 用户礼包
 */
interface UserGiftBagCtrl {

    fun getLastUpdateTime(): Long

    fun setLastUpdateTime(updateTime: Long)

    /** The time of the gift bag the user last read (the stored update time). */
    val lastReadTime: Long get() = getLastUpdateTime()

    /** The same time under the names the pay page's gift-bag tab uses for its red point. */
    val redPointTime: Long get() = getLastUpdateTime()

    fun updateRedPointTime(time: Long) = setLastUpdateTime(time)
}
