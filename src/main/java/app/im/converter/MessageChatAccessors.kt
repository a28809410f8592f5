/*
 * ImMessageConverter sets and reads the Kotlin properties of MessageChat and CustomMessage in
 * accessor form (setNickName(x), getCustomData()); these map those calls onto the properties.
 */
package app.im.converter

import app.im5.CustomMessage
import com.talmero.component.dyim.bean.customdata.ImGroupAtListInfo
import com.talmero.pcgo.im.api.bean.VipInfoBean
import com.talmero.pcgo.im.api.data.custom.CustomMessageReply
import com.talmero.pcgo.im.api.data.message.MessageChat
import pelbevio.nano.Common

internal fun <T> MessageChat<T>.getCustomData(): T? = customData
internal fun <T> MessageChat<T>.setCustomData(data: T?) { customData = data }
internal fun MessageChat<*>.setMessageType(type: Int) { messageType = type }
internal fun <T> CustomMessage<T>.setCustomData(data: T?) { customData = data }
internal fun CustomMessage<*>.setMessageType(type: Int) { messageType = type }
internal fun MessageChat<*>.setBubble(makeup: Common.UserMakeup?) { bubble = makeup }
internal fun MessageChat<*>.setTaillight(makeup: Common.UserMakeup?) { taillight = makeup }
internal fun MessageChat<*>.setAvatarFrame(makeup: Common.UserMakeup?) { avatarFrame = makeup }
internal fun MessageChat<*>.setNickName(name: String?) { nickName = name }
internal fun MessageChat<*>.setFaceUrl(url: String?) { faceUrl = url }
internal fun MessageChat<*>.setWealthLevel(level: Int) { wealthLevel = level }
internal fun MessageChat<*>.setCharmLevel(level: Int) { charmLevel = level }
internal fun MessageChat<*>.setNameplateUrl(url: String?) { nameplateUrl = url }
internal fun MessageChat<*>.setVipInfo(info: VipInfoBean?) { vipInfo = info }
internal fun MessageChat<*>.setIconFrame(frame: String?) { iconFrame = frame }
internal fun MessageChat<*>.setUserVerifyList(list: Array<Common.UserVerify>?) { userVerifyList = list }
internal fun MessageChat<*>.setReply(reply: CustomMessageReply?) { this.reply = reply }
internal fun MessageChat<*>.setAtInfo(info: ImGroupAtListInfo?) { atInfo = info }
internal fun app.im5.MessageTypeHolder.getMessageType(): Int = messageType
