package im.event

import com.talmero.pcgo.im.api.data.custom.CustomMessageRedpacket

/** Posted when a red packet message is tapped; carries its payload. */
class RedpacketHolder(val redpacket: CustomMessageRedpacket)
