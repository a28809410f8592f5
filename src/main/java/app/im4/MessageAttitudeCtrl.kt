/*
 * Declares attitude handling keyed by message sequence, an Emojicon attitude list, and refresh and
 * release calls.
 */
package app.im4

import com.talmero.pcgo.im.api.data.custom.Emojicon
import pelbevio.nano.ChatRoomExt.MessageAttitude

interface MessageAttitudeCtrl {

    fun setMessageAttitude(msgSeq: Long, attitude: MessageAttitude)

    fun getAttitudes(): List<Emojicon>

    fun refresh()

    fun release()

    fun hasAttitude(msgSeq: Long): Boolean
}
