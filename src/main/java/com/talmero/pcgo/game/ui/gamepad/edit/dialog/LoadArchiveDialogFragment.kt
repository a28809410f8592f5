package com.talmero.pcgo.game.ui.gamepad.edit.dialog

import app.util2.ResourceUtil
import com.dalvenix.core.service.ServiceManager
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.talmero.pcgo.game.R
import game.session.GameService
import log.Logger
import pelbevio.nano.NodeExt.ChooseArchiveReq
import app.util2.ActivityUtil2

/**
 * Asks the user to confirm loading a game archive; on confirm the chosen archive request goes to
 * the game's archive control, which sends it to the node.
 */
object LoadArchiveDialogFragment {
    private const val TAG = "LoadArchiveDialogFragment"

    /**
     * [position] is the archive's row in the list and [isManual] tells a manual save from an
     * automatic one; both are only logged.
     */
    @JvmStatic
    fun showDialog(req: ChooseArchiveReq, position: Int, type: Int, isManual: Boolean) {
        val activity = ActivityUtil2.getForegroundActivity() ?: return
        Logger.info(TAG, "showDialog archiveId=${req.archiveId} position=$position type=$type manual=$isManual")
        NormalAlertDialogFragment.Builder()
            .setTitle(ResourceUtil.getString(R.string.game_load_archive_title))
            .setContent(req.fileName)
            .setConfirmText(ResourceUtil.getString(R.string.common_confirm))
            .setCancelText(ResourceUtil.getString(R.string.common_cancel))
            .setConfirmClickListener {
                ServiceManager.getService(GameService::class.java).getGameMgr().getArchiveCtrl().chooseArchive(req)
            }
            .show(activity, TAG)
    }
}
