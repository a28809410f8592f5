package com.talmero.pcgo.im.api.data.custom

import androidx.annotation.Keep

/** Custom message "red_packet": the id of the red packet to open. */
@Keep
data class CustomMessageRedpacket(var red_packet_id: String? = null)
