package app.game.event

import pelbevio.nano.ArchiveExt

/** Result of listing the cloud saves (null on failure). */
class ArchiveListResultEvent(
    val result: ArchiveExt.GetArchiveListRes?,
    val isFromGuide: Boolean,
    val newFolder: ArchiveExt.ArchiveFolderInfo?
) {
    fun getResponse(): ArchiveExt.GetArchiveListRes? = result
}
