package app.game.event

import pelbevio.nano.NodeExt

/** Result of loading a cloud save: source 0 = own save, 1 = official save; newestReq is set when an official load failed. */
class ArchiveResultEvent @JvmOverloads constructor(
    val success: Boolean,
    val source: Int,
    val req: NodeExt.ChooseArchiveReq,
    val newestReq: NodeExt.ChooseArchiveReq? = null
)
