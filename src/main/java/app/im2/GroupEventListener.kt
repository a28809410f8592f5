/*
 * Receives group events from the IM SDK and forwards only three of them to the converter: member
 * kicks, group info changes and REST custom data. The converter is whatever ImMsgConverterProxy
 * returns at the moment of each event. Every other callback has an empty body, so those events
 * stop here.
 */
package app.im2

import com.tencent.imsdk.v2.V2TIMGroupChangeInfo
import com.tencent.imsdk.v2.V2TIMGroupListener
import com.tencent.imsdk.v2.V2TIMGroupMemberChangeInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo

/**
 * 群相关事件监听
 */
internal class GroupEventListener(
    private val messageConverter: ImMsgConverterProxy
) : V2TIMGroupListener() {

    /**
     * Empty overrides like this one ignore the event; their parameters are nullable, so a null
     * from the SDK is accepted.
     */
    override fun onMemberEnter(groupID: String?, memberList: MutableList<V2TIMGroupMemberInfo>?) {
    }

    override fun onMemberLeave(groupID: String?, member: V2TIMGroupMemberInfo?) {

    }

    override fun onMemberInvited(
        groupID: String?, opUser: V2TIMGroupMemberInfo?, memberList: MutableList<V2TIMGroupMemberInfo>?
    ) {

    }

    /**
     * The forwarded callbacks declare their parameters non-null, so Kotlin checks them on entry
     * and throws if the SDK passes null, before anything reaches the converter.
     */
    override fun onMemberKicked(
        groupID: String, opUser: V2TIMGroupMemberInfo,
        memberList: List<V2TIMGroupMemberInfo>
    ) {
        messageConverter.getConverter().onMemberKicked(groupID, opUser, memberList)
    }

    override fun onMemberInfoChanged(
        groupID: String?,
        v2TIMGroupMemberChangeInfoList: MutableList<V2TIMGroupMemberChangeInfo>?
    ) {

    }

    override fun onGroupCreated(groupID: String?) {

    }

    override fun onGroupDismissed(groupID: String?, opUser: V2TIMGroupMemberInfo?) {

    }

    override fun onGroupRecycled(groupID: String?, opUser: V2TIMGroupMemberInfo?) {

    }

    /**
     * The change list is passed on as received; nothing here filters it by change type.
     */
    override fun onGroupInfoChanged(
        groupID: String,
        changeInfos: List<V2TIMGroupChangeInfo>
    ) {
        messageConverter.getConverter().onGroupInfoChanged(groupID, changeInfos)
    }

    override fun onReceiveJoinApplication(
        groupID: String?, member: V2TIMGroupMemberInfo?, opReason: String?
    ) {

    }

    override fun onApplicationProcessed(
        groupID: String?, opUser: V2TIMGroupMemberInfo?, isAgreeJoin: Boolean, opReason: String?
    ) {

    }

    override fun onGrantAdministrator(
        groupID: String?, opUser: V2TIMGroupMemberInfo?, memberList: MutableList<V2TIMGroupMemberInfo>?
    ) {

    }

    override fun onRevokeAdministrator(
        groupID: String?, opUser: V2TIMGroupMemberInfo?, memberList: MutableList<V2TIMGroupMemberInfo>?
    ) {

    }

    override fun onQuitFromGroup(groupID: String?) {

    }

    /**
     * The raw bytes go to the converter unread; no decoding happens here.
     */
    override fun onReceiveRESTCustomData(groupID: String, customData: ByteArray) {
        messageConverter.getConverter().onReceiveRESTCustomData(groupID, customData)
    }

    override fun onGroupAttributeChanged(groupID: String?, groupAttributeMap: MutableMap<String, String>?) {

    }

}
