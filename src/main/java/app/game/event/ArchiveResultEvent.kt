package app.game.event

import pelbevio.nano.NodeExt

/** Result of loading a cloud save: source 0 = own save, 1 = official save; newestReq is set when an official load failed. */
class ArchiveResultEvent @JvmOverloads constructor(
    val success: Boolean,
    val source: Int,
    val req: NodeExt.ChooseArchiveReq,
    val newestReq: NodeExt.ChooseArchiveReq? = null
) {
    // The play screen reads the result under these names: errorType 1 is an official save's
    // failure, which carries the newest save as the alternative.
    fun isSuccess(): Boolean = success
    val errorType: Int get() = source
    val alternativeReq: NodeExt.ChooseArchiveReq? get() = newestReq
}
