/*
 * Declares attitude handling keyed by message sequence, an Emojicon attitude list, and refresh and
 * release calls.
 */
package app.im4

import com.talmero.pcgo.im.api.data.custom.Emojicon
import pelbevio.nano.ChatRoomExt.MessageAttitude

interface MessageAttitudeCtrl {

    fun updateAttitude(msgSeq: Long, attitude: MessageAttitude)

    fun getEmojiList(): List<Emojicon>

    fun enterGroup()

    fun quitGroup()

    fun hasAttitude(msgSeq: Long): Boolean
}
