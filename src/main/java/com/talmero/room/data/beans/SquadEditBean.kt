/*
 * Mutable squad-editing state: name, content, language info, main community plus community list,
 * squad id and addClickPosition, all defaulting to empty or zero.
 */
package com.talmero.room.data.beans

import pelbevio.nano.Common.CommunityBase
import pelbevio.nano.SquadExt.SquadLangInfo

data class SquadEditBean(
    var name: String = "",
    var content: String = "",
    var langInfo: SquadLangInfo = SquadLangInfo(),
    var mainCommunity: CommunityBase = CommunityBase(),
    var communitys: ArrayList<CommunityBase> = ArrayList(),
    var squadId: Long = 0,
    var addClickPosition: Int = 0,
)
