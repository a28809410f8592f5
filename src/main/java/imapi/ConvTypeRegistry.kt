/*
 * Turns group events of the IM SDK into local tip messages: members kicked, group info changed,
 * custom data pushed by the server.
 */
package imapi

import com.tencent.imsdk.v2.V2TIMGroupChangeInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo

interface ConvTypeRegistry {
    fun onMemberKicked(groupID: String, opUser: V2TIMGroupMemberInfo, memberList: List<V2TIMGroupMemberInfo>)

    fun onGroupInfoChanged(groupID: String, changeInfos: List<V2TIMGroupChangeInfo>)

    fun onReceiveRESTCustomData(groupID: String, customData: ByteArray)
}
