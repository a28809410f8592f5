/*
 * Fetches archive folders for the archive tab, reshapes them, and starts manual saves.
 * queryArchiveList hands the request to the game service's archive controller and returns nothing
 * itself. The answer arrives later as an ArchiveListResultEvent, handled on the main thread, which
 * merges manual archives into each folder's list and publishes a GameSaveResultData on
 * resultLiveData. The isActiveSync flag links a query to its later result, so that a sync toast
 * can be shown.
 */
package com.talmero.pcgo.game.ui.setting.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.game.event.ArchiveListResultEvent
import callback.ResultCallback
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.pcgo.game.R
import com.talmero.pcgo.game.ui.setting.data.GameSaveResultData
import com.dalvenix.core.service.ServiceManager
import app.config3.AppLogger
import game.session.GameService
import kotlinx.coroutines.launch
import log.Logger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.report.ReportHub
import app.user.ctrl.UserService2
import app.util2.ResourceUtil
import pelbevio.nano.ArchiveExt.ArchiveFolderInfo
import pelbevio.nano.ArchiveExt.ArchiveInfo

class GameSettingSaveViewModel : ViewModel() {

    /**
     * Set on every queryArchiveList call and read in the event handler. It keeps its last value,
     * so every result that arrives while it is true shows the sync-success toast.
     */
    private var isActiveSync = false

    /**
     * Runs on creation, so every new view model queries the list straight away. The registration
     * made here is undone in onCleared.
     */
    init {
        AppLogger.registerSafely(this)
        queryArchiveList()
    }

    /**
     * Initialized after the init block, because initializers and init blocks run in declaration
     * order. Code in init must not touch this field.
     */
    val resultLiveData = MutableLiveData<GameSaveResultData>()

    fun queryArchiveList(isActiveSync: Boolean = false, newFolder: ArchiveFolderInfo? = null) {
        // The this@ qualifier is needed because the parameter shadows the property.
        this@GameSettingSaveViewModel.isActiveSync = isActiveSync
        val userId = ServiceManager.getService(UserService2::class.java).userSession.userInfo.userId
        val gameId =
            ServiceManager.getService(GameService::class.java).gameSession.id
        // The query runs in viewModelScope, so it is cancelled when the view model is cleared. The
        // sync report below is sent without waiting for the query.
        viewModelScope.launch {
            ServiceManager.getService(GameService::class.java).gameMgr.archiveCtrl
                .queryArchiveList(userId, gameId, false, newFolder)
        }
        if (isActiveSync) {
            reportEvent("dy_archive_sync")
        }
    }

    private fun reportEvent(eventId: String) {
        ServiceManager.getService(ReportHub::class.java).report(eventId)
    }

    override fun onCleared() {
        super.onCleared()
        AppLogger.unregisterSafely(this)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetGameArchiveListResultEvent(event: ArchiveListResultEvent) {
        val res = event.result
        // A null result publishes a null folder list, which the fragment shows as the no-saves
        // state.
        if (res == null) {
            ToastUtils.showToastRes(R.string.game_archive_query_failed)
            resultLiveData.value = GameSaveResultData(null, 3, 3)

            return
        }
        if (isActiveSync) {
            ToastUtils.showToastRes(com.talmero.pcgo.common.R.string.common_archive_sync_success)
        }
        val normalList = ArrayList<ArchiveFolderInfo>()
        val folderList = res.archiveFolderList
        if (!folderList.isNullOrEmpty()) {
            // When manual saving is allowed, each folder's archiveList is extended in place on the
            // event's own objects. The folder in use with, say, 2 archives and no manual ones gets
            // a third placeholder entry (archiveId -1, saveType 2). Every other folder gets its
            // manual archives appended, so 2 archives plus 1 manual archive become 3 entries.
            if (res.canManuallySaveArchive) {
                folderList.forEach {
                    if (it.isUse && it.manualArchiveList.isNullOrEmpty()) {
                        // 当前使用的文件夹没有手动存档时，追加一个空的占位项
                        val emptyInfo = ArchiveInfo()
                        emptyInfo.archiveId = -1L
                        emptyInfo.saveType = 2
                        it.archiveList = it.archiveList + emptyInfo
                    } else {
                        it.archiveList = it.archiveList + it.manualArchiveList
                    }
                }
            }
            // Folders are passed on in the order received. When manual saving is not allowed,
            // their lists are left unchanged.
            normalList.addAll(folderList)
        }
        // newFolder is passed through from the event so that the fragment can open that folder.
        resultLiveData.value =
            GameSaveResultData(normalList, res.leftNum, res.maxNum, event.newFolder)
    }

    fun saveArchive() {
        Logger.debug("GameSettingArchivePresenter", "click saveArchive", 67, "_GameSettingSaveViewModel.kt")
        // The saving toast appears before the request is sent. The upload event is reported
        // whatever the outcome of the save.
        ToastUtils.showToast(ResourceUtil.getString(R.string.game_archive_saving))
        reportEvent("dy_manual_archive_upload")
        viewModelScope.launch {
            ServiceManager.getService(GameService::class.java).gameMgr.archiveCtrl
                .saveArchive(object :
                    ResultCallback<Boolean?> {
                    // Success needs no action here. An error shows the callback's message as a
                    // toast.
                    override fun onSuccess(data: Boolean?) {}
                    override fun onError(
                        code: Int,
                        msg: String
                    ) {
                        ToastUtils.showToast(msg)
                    }
                })
        }
    }

    companion object
}
