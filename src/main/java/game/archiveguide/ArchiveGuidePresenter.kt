/*
 * Decides, after a game starts running, whether to show the archive guide for a newly shared
 * archive folder. A GameRunEvent triggers an archive-list query for the current user and game. The
 * ArchiveListResultEvent handled on the main thread is then checked in turn for orientation, the
 * one-shot flag, its isFromGuide marker and a non-null response. Folder ids already seen are kept
 * in a key-value store as one underscore-joined string, so each shared folder id triggers the
 * guide once. The view's show is called when an unseen one is found.
 */
package game.archiveguide

import org.greenrobot.eventbus.Subscribe
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import app.game.event.ArchiveListResultEvent
import gameevent.GameRunEvent
import game.session.GameService
import log.Logger
import mvp.BasePresenter
import org.greenrobot.eventbus.ThreadMode
import app.user.ctrl.UserService2 as UserService
import display.DensityUtil
import storage.KeyValueStore

class ArchiveGuidePresenter : BasePresenter<ArchiveGuideListener>() {

    /**
     * Once set, every later result event returns early, so this presenter instance shows the guide
     * at most once; nothing here resets it.
     */
    private var showGuideView = false

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameRun(event: GameRunEvent) {
        Logger.d(TAG, "OnMediaGameRunEvent", 32, "_ArchiveGuidePresenter.kt")
        val userId = ServiceManager.getService(UserService::class.java).userSession.userInfo.userId
        val gameId = ServiceManager.getService(GameService::class.java).getGameSession().getGameId()
        val gameArchiveService = ServiceManager.getService(GameService::class.java).getGameMgr().getArchiveCtrl()
        // The third argument is passed as true; the result handler below acts only on events whose
        // isFromGuide is true.
        gameArchiveService.queryGameArchiveList(userId, gameId, true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetGameArchiveListResultEvent(event: ArchiveListResultEvent) {
        if (!isLandscape()) {
            Logger.w(TAG, "onGetGameArchiveListResultEvent is not landscape", 41, "_ArchiveGuidePresenter.kt")
            return
        }

        if (showGuideView) {
            Logger.w(TAG, "onGetGameArchiveListResultEvent has show guideView", 45, "_ArchiveGuidePresenter.kt")
            return
        }

        if (!event.isFromGuide) {
            Logger.w(TAG, "onGetGameArchiveListResultEvent isFromGuide=false", 49, "_ArchiveGuidePresenter.kt")
            return
        }

        if (event.getResponse() == null) {
            Logger.w(TAG, "onGetGameArchiveListResultEvent response is null", 53, "_ArchiveGuidePresenter.kt")
            return
        }

        val archiveFolderList = event.getResponse()!!.archiveFolderList
        for (item in archiveFolderList) {
            if (item.folderType != 2) continue

            if (item.isNewShare) {
                // remember the folder ids already shown, so each new shared folder shows the guide once
                val store = KeyValueStore.getInstance(BaseApp.getContext())
                val oldArchiveListStr = store.getString(
                    KEY_OLD_ARCHIVE_LIST, ""
                )
                val archiveIdStr = item.folderId.toString()
                // Example: stored "_12_40" splits into "", "12" and "40", so folder 40 is skipped
                // and folder 7 is new. From the default "", the first append gives "_7", and the
                // empty leading part does not match a non-empty id.
                if (oldArchiveListStr.split(SPACER).contains(archiveIdStr) == false) {
                    val resultStr = "$oldArchiveListStr$SPACER$archiveIdStr"
                    store.putString(
                        KEY_OLD_ARCHIVE_LIST, resultStr
                    )
                    // The flag is set inside the loop but show is called once after it, so several
                    // new folders in one list give a single call while all of them are recorded.
                    showGuideView = true
                }
            }
        }

        Logger.w(TAG, "onGetGameArchiveListResultEvent showGuideView=$showGuideView", 76, "_ArchiveGuidePresenter.kt")
        if (showGuideView) {
            getView()?.show()
        }
    }

    /**
     * Compares raw screen width to height, so a square screen counts as not landscape.
     */
    private fun isLandscape(): Boolean {
        val width = DensityUtil.getScreenWidth(BaseApp.gContext)
        val height = DensityUtil.getScreenHeight(BaseApp.gContext)
        return width > height
    }

    companion object {
        private const val TAG = "ArchiveGuidePresenter"
        /**
         * The stored key name must stay as it is; changing it would make previously seen folders
         * show the guide again.
         */
        private const val KEY_OLD_ARCHIVE_LIST = "hasNewShareArchive"
        private const val SPACER = "_"
    }
}
