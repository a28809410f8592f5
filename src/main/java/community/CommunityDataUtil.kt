package community

import com.google.protobuf.nano.MessageNano
import log.Logger
import pelbevio.nano.WebExt

/** Reads the community a screen was opened with: the serialized CommunityDetail of its extras. */
object CommunityDataUtil {

    /** Null when there are no bytes or they are not a CommunityDetail. */
    fun parseCommunityDetail(data: ByteArray?): WebExt.CommunityDetail? {
        if (data == null) return null
        return try {
            MessageNano.mergeFrom(WebExt.CommunityDetail(), data)
        } catch (e: Exception) {
            Logger.error("CommunityDataUtil", "parseCommunityDetail error", e)
            null
        }
    }

    /** The same under the name the admin screen calls it by. */
    fun parseCommunityData(data: ByteArray?): WebExt.CommunityDetail? = parseCommunityDetail(data)
}
