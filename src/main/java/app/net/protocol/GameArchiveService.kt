/*
 * Declares save-game (archive) operations: choosing, listing, updating and checking archives. The
 * newFolder parameter of queryGameArchiveList defaults to null. The default methods
 * queryArchiveList and saveArchive only forward to queryGameArchiveList and checkArchiveState,
 * with saveArchive casting its callback's type.
 */
package app.net.protocol

import callback.ResultCallback
import pelbevio.nano.ArchiveExt
import pelbevio.nano.NodeExt

interface GameArchiveService {

    fun chooseArchive(req: NodeExt.ChooseArchiveReq)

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

    /** The save page's name for [queryGameArchiveList]. */
    fun queryArchiveList(userId: Long, gameId: Long, isFromGuide: Boolean, newFolder: ArchiveExt.ArchiveFolderInfo? = null) =
        queryGameArchiveList(userId, gameId, isFromGuide, newFolder)

    /** A manual save: the save notice that [checkArchiveState] sends to the game's node. */
    @Suppress("UNCHECKED_CAST")
    fun saveArchive(callback: ResultCallback<Boolean?>?) = checkArchiveState(callback as ResultCallback<Boolean>?)
}
