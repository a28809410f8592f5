/*
 * Holds a name, tags, recommend, rank and play counts, and an optional LiveEntry.
 */
package app.braroria

import live.player.LiveEntry
import pelbevio.nano.Common

data class BraroRiaBean(
    val name: String,
    val tags: Array<Common.TagInfo>,
    val recommendNum:Long,
    val rankNum: Long,
    val playNum: Long,
    val liveEntry: LiveEntry?,
)
