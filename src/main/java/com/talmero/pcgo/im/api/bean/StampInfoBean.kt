/*
 * Serializable stamp record whose fields all have defaults, so it can be built empty; as a data
 * class, its equality compares the describes array by reference, not by content.
 */
package com.talmero.pcgo.im.api.bean

import com.dalvenix.core.util.DontProguardClass
import java.io.Serializable
import pelbevio.nano.Common

@DontProguardClass
data class StampInfoBean(
    var id: Int? = 0,
    var icon: String? = "",
    var name: String? = "",
    var deep_link: String? = "",
    var describes: Array<Common.StampDescribe>? = null,
    var image: String = "",
    var status: Int = 0,
    var stamp_type: Long = 0,
    var level_icon: String = "",
    var level_small_icon: String = "",
    var stamp_level: Long = 0,
    var dressing_center_icon: String = "",
) : Serializable
