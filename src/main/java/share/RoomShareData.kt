/*
 * Builds room share content whose desc and deeplink carry the current room's id, read from the
 * room service each time they are built. The link and image are fixed defaults.
 */
package share

import app.util2.ResourceUtil
import config.UrlConfig
import com.talmero.pcgo.common.R
import com.dalvenix.core.service.ServiceManager
import room.RoomService2 as RoomService

// 链接格式: <url>?dyaction=room&room_id=<房间ID>
//    dyaction: 分享主体
class RoomShareData : ShareContent {


    override fun getShareUrl2(): String {
        return UrlConfig.CHIKII_WEB_URL
    }

    override fun getImageUrl(): String? {
        return ShareContent.ShareContentDefaults.getDefaultNull(this)
    }

    /**
     * The room content text, a newline, the share URL, then the room query. For example, with room
     * id 42 the text ends in ?dyaction=room&room_id=42.
     */
    override fun getDesc2(): String {
        return appendRoomParams(
            StringBuilder(ResourceUtil.getString(R.string.share_room_content)).append("\n").append(getShareUrl2())
        ).toString()
    }

    override fun getName2(): String {
        return ResourceUtil.getString(R.string.user_share_default_title)
    }

    override fun getIconUrl2(): String {
        return getDefaultIcon()
    }

    override fun getFbLink2(): String {
        return ShareContent.ShareContentDefaults.getDefaultEmpty(this)
    }

    /**
     * Only the share URL plus the room query, without the content text.
     */
    override fun getDeeplink2(): String {
        return appendRoomParams(
            StringBuilder(getShareUrl2())
        ).toString()
    }

    /**
     * Appends the query to the given builder in place and returns that same builder. The room id
     * comes from RoomService's current session on every call, so each result reflects the room
     * active at that moment.
     */
    fun appendRoomParams(stringBuilder: StringBuilder): StringBuilder {
        stringBuilder.append("?").append("dyaction").append("=").append("room").append("&")
            .append("room_id").append("=")
            .append(ServiceManager.getService(RoomService::class.java).roomSession.roomBaseInfo.roomId)
        return stringBuilder
    }

    fun getDefaultIcon(): String {
        return ShareContent.ShareContentDefaults.getDefaultIcon(this)
    }
}
