/*
 * Holds one sub-module's live-room response together with its source and module id.
 */
package app.live.module

import pelbevio.nano.WebExt.GetLiveStreamRoomsRes
import pelbevio.nano.WebExt.SubModule

class LiveSubModuleRooms(
    val from: Int,
    val subModule: SubModule,
    val moduleId: Long,
    val res: GetLiveStreamRoomsRes?,
)
