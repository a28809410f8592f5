/*
 * Bundles the inputs for opening a member list; every field except memberType has a default, so
 * callers can pass only that.
 */
package app.chat.member

import app.chat.common.DialogStyle
import app.chat.common.MemberType

data class MemberListEnterParams(
  val chatRoomId: Long? = 0L, // 聊天房间id
  val communityId: Int? = 0,
  val memberType: MemberType,
  val isForceSingleChoose: Boolean? = false,
  val memberEnterType: DialogStyle = DialogStyle.NORMAL_PAGE,
  val includeAtAll: Boolean = false,
)
