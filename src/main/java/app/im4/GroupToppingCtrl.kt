/*
 * Declares suspending calls that set or cancel a chat room's topped content, each returning a
 * ContinueResult of SetTopContentRes.
 */
package app.im4

import app.protocol.result.ContinueResult
import pelbevio.nano.ChatRoomExt.SetTopContentRes
import pelbevio.nano.ChatRoomExt.ToppingContent

interface GroupToppingCtrl {

    suspend fun setTopContent(chatRoomId: Long, topContent: ToppingContent): ContinueResult<SetTopContentRes>

    suspend fun cancelTopping(chatRoomId: Long): ContinueResult<SetTopContentRes>

    /** The same calls under the names the callers use. */
    suspend fun setTopping(chatRoomId: Long, topContent: ToppingContent) = setTopContent(chatRoomId, topContent)

    suspend fun cancelTop(chatRoomId: Long) = cancelTopping(chatRoomId)
}
