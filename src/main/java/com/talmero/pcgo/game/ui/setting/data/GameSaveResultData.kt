/*
 * Data holder for a save result: a nullable list of archive folder entries, a left count, a max
 * count and an optional new folder.
 */
package com.talmero.pcgo.game.ui.setting.data

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import pelbevio.nano.ArchiveExt

@Keep
@StabilityInferred(parameters = 0)
data class GameSaveResultData(
    var normalList: ArrayList<ArchiveExt.ArchiveFolderInfo>?,
    var leftNum: Int,
    var maxNum: Int,
    var newFolder: ArchiveExt.ArchiveFolderInfo? = null
)
