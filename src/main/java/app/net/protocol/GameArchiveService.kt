package app.net.protocol

import callback.ResultCallback
import pelbevio.nano.ArchiveExt
import pelbevio.nano.NodeExt

/**
 * Archive selection, listing, update and state check for a game.
 */
interface GameArchiveService {

    fun chooseArchive(req: NodeExt.ChooseArchiveReq)

    /**
     * newFolder defaults to null, so callers may omit it.
     */
    fun queryGameArchiveList(
        userId: Long,
        gameId: Long,
        isFromGuide: Boolean,
        newFolder: ArchiveExt.ArchiveFolderInfo? = null
    )

    fun updateArchive(
        newestArchiveReq: NodeExt.ChooseArchiveReq,
        currentArchiveReq: NodeExt.ChooseArchiveReq
    )

    fun checkArchiveState(callback: ResultCallback<Boolean>?)
}
