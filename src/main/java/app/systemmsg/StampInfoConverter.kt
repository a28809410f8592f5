/*
 * Copies the fields of a nullable StampInfoBean into a new Common.StampInfo. A null bean yields a
 * StampInfo that keeps its default field values.
 */
package app.systemmsg

import com.talmero.pcgo.im.api.bean.StampInfoBean
import pelbevio.nano.Common

object StampInfoConverter {
    @JvmStatic
    fun toStampInfo(stampInfoBean: StampInfoBean?): Common.StampInfo {
        val res = Common.StampInfo()
        stampInfoBean?.also {
            // Only the id gets a fallback: a null id becomes 0, while every other field is copied
            // as it stands.
            res.id = (it.id ?: 0).toLong()
            res.deepLink = it.deep_link
            res.describes = it.describes
            res.icon = it.icon
            res.name = it.name
            res.image = it.image
            res.status = it.status
            res.stampType = it.stamp_type
            res.levelIcon = it.level_icon
            res.levelSmallIcon = it.level_small_icon
            res.stampLevel = it.stamp_level
            res.dressingCenterIcon = it.dressing_center_icon
        }
        return res
    }
}
