/*
 * Drives game archive operations: choosing the user's own archive or an official one, listing
 * archives, and querying save state. Each operation builds a request subclass whose onResponse and
 * onError turn the server reply into an event or a callback. Choose results are posted as
 * ArchiveResultEvent with source 0 for own archives and 1 for official ones, while list results go
 * through the controller's postEvent. isLeaveGame is toggled by the pause and stop lifecycle calls
 * and mutes SaveDocumentsNotice feedback while it is true.
 */
package app.game.control

import log.Logger
import org.greenrobot.eventbus.Subscribe
import app.config3.AppLogger
import app.net.protocol.GameArchiveService
import app.report.ReportHub
import app.rpc.ArchiveRequest
import app.rpc.NodeRequest
import app.util2.ActivityUtil2
import app.util2.ResourceUtil
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.pcgo.game.R
import com.talmero.pcgo.game.ui.setting.tab.archive.GameSettingManualArchiveExceptionDialogFragment
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.service.ServiceManager
import callback.ResultCallback
import org.greenrobot.eventbus.ThreadMode
import pelbevio.nano.ArchiveExt
import pelbevio.nano.NodeExt
import app.game.event.ArchiveListResultEvent
import app.game.event.ArchiveResultEvent

class MouseConfigModule : BaseController(), GameArchiveService {
    /**
     * True between dispatchPause and the next dispatchStop; it starts false, so notices arriving
     * before any pause are handled.
     */
    var isLeaveGame: Boolean = false

    override fun chooseArchive(req: NodeExt.ChooseArchiveReq) {
        Logger.infoFormat("GameArchivingCtrl", "loadOwnArchive: archiveReq=%s", arrayOf(req), 34, "_GameArchivingCtrl.kt")
        // The result arrives asynchronously as an ArchiveResultEvent from LoadOwnArchiveCallback.
        LoadOwnArchiveCallback(req).execute()
    }

    override fun dispatchStop() {
        super.dispatchStop()
        isLeaveGame = false
    }

    override fun dispatchPause() {
        super.dispatchPause()
        isLeaveGame = true
    }

    override fun queryGameArchiveList(
        userId: Long, gameId: Long, isFromGuide: Boolean, newFolder: ArchiveExt.ArchiveFolderInfo?
    ) {
        // Only the user and game ids go on the request; isFromGuide and newFolder travel with the
        // callback and are echoed back in the result event.
        val req = ArchiveExt.GetArchiveListReq().apply {
            this.userId = userId
            this.gameId = gameId
        }
        QueryArchiveListCallback(req, this, isFromGuide, newFolder).execute()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSaveDocumentsNotice(result: NodeExt.SaveDocumentsNotice) {
        Logger.info("GameArchivingCtrl", "SaveDocumentsNotice : $result", 216, "_GameArchivingCtrl.kt")
        // While paused, the notice is dropped entirely, with no report, toast or dialog.
        if (isLeaveGame) {
            Logger.info("GameArchivingCtrl", "SaveDocumentsNotice isLeaveGame return!!!", 218, "_GameArchivingCtrl.kt")
            return
        }
        // Success needs both status "3" and errCode 0. errCode 1 opens the exception dialog
        // whatever the status, and any other pair, such as status "3" with errCode 2, toasts the
        // server message.
        if ("3" == result.status && result.errCode == 0) {
            val reportHub = ServiceManager.getService(ReportHub::class.java)
            reportHub.reportEvent("dy_manual_archive_upload_success")
            ToastUtils.showToast(ResourceUtil.getString2(R.string.p), 1)
        } else if (result.errCode == 1) {
            GameSettingManualArchiveExceptionDialogFragment.show(ActivityUtil2.getForegroundActivity())
        } else {
            ToastUtils.showToast(result.msg, 1)
        }
    }

    /**
     * Only currentArchiveReq is sent; newestArchiveReq is kept so that a failure event can carry
     * both.
     */
    override fun updateArchive(newestArchiveReq: NodeExt.ChooseArchiveReq, currentArchiveReq: NodeExt.ChooseArchiveReq) {
        Logger.infoFormat("GameArchivingCtrl", "loadOfficialArchive: currentArchiveReq=%s", arrayOf(currentArchiveReq), 51, "_GameArchivingCtrl.kt")
        LoadOfficialArchiveCallback(currentArchiveReq, newestArchiveReq).execute()
    }

    override fun checkArchiveState(callback: ResultCallback<Boolean>?) {
        // Sends an empty notice request. The callback may be null; otherwise it gets true on any
        // response, or the error code and message on failure.
        SaveArchiveCallback(callback, NodeExt.SaveArchiveNoticeReq()).execute()
    }

    class LoadOfficialArchiveCallback(
        private val currentReq: NodeExt.ChooseArchiveReq,
        private val newestReq: NodeExt.ChooseArchiveReq
    ) : NodeRequest.ChooseArchiveRequest(currentReq) {

        override fun onResponse(response: NodeExt.ChooseArchiveRes?, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            Logger.info("GameArchivingCtrl", "loadOfficialArchive successfully response=$response", 55, "_GameArchivingCtrl.kt")
            AppLogger.postCallback(ArchiveResultEvent(true, 1, currentReq))
        }

        override fun onError(error: DataException, fromCache: Boolean) {
            super.onError(error, fromCache)
            Logger.error("GameArchivingCtrl", "loadOfficialArchive error : $error", 61, "_GameArchivingCtrl.kt")
            // On failure the official-load event carries the newest request alongside the one that
            // was sent, both with source 1.
            AppLogger.postCallback(ArchiveResultEvent(false, 1, currentReq, newestReq))
        }
    }

    class LoadOwnArchiveCallback(
        private val req: NodeExt.ChooseArchiveReq
    ) : NodeRequest.ChooseArchiveRequest(req) {

        override fun onResponse(response: NodeExt.ChooseArchiveRes?, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            Logger.info("GameArchivingCtrl", "loadOwnArchive successfully response=$response", 38, "_GameArchivingCtrl.kt")
            // Own-archive loads report source 0 with the same request on both success and failure.
            AppLogger.postCallback(ArchiveResultEvent(true, 0, req))
        }

        override fun onError(error: DataException, fromCache: Boolean) {
            super.onError(error, fromCache)
            Logger.error("GameArchivingCtrl", "loadOwnArchive error : $error", 44, "_GameArchivingCtrl.kt")
            AppLogger.postCallback(ArchiveResultEvent(false, 0, req))
        }
    }

    class QueryArchiveListCallback(
        req: ArchiveExt.GetArchiveListReq,
        private val controller: MouseConfigModule,
        private val isFromGuide: Boolean,
        private val newFolder: ArchiveExt.ArchiveFolderInfo?
    ) : ArchiveRequest.GetArchiveListRequest(req) {

        override fun onResponse(response: ArchiveExt.GetArchiveListRes?, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            Logger.info("GameArchivingCtrl", "queryGameArchiveList response=$response", 171, "_GameArchivingCtrl.kt")
            // A null response is passed through unchanged, so listeners see the same null list as
            // on error.
            controller.postEvent(ArchiveListResultEvent(response, isFromGuide, newFolder))
        }

        override fun onError(error: DataException, fromCache: Boolean) {
            super.onError(error, fromCache)
            Logger.error("GameArchivingCtrl", "queryGameArchiveList error=$error", 177, "_GameArchivingCtrl.kt")
            // The user sees the error text, and listeners still get an event with a null response
            // plus the original guide flag and folder.
            ToastUtils.showMessage(error.message)
            controller.postEvent(ArchiveListResultEvent(null, isFromGuide, newFolder))
        }
    }

    class SaveArchiveCallback(
        private val callback: ResultCallback<Boolean>?,
        req: NodeExt.SaveArchiveNoticeReq
    ) : NodeRequest.SaveArchiveNoticeRequest(req) {

        override fun onResponse(response: NodeExt.SaveArchiveNoticeRes?, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            Logger.debug("GameArchivingCtrl", "saveArchive success", 190, "_GameArchivingCtrl.kt")
            // Any response, even a null one, counts as success here.
            callback?.onSuccess(true)
        }

        override fun onError(error: DataException, fromCache: Boolean) {
            super.onError(error, fromCache)
            Logger.error("GameArchivingCtrl", "saveArchive error=$error", 196, "_GameArchivingCtrl.kt")
            callback?.onError(error.code, error.message)
        }
    }

    companion object
}
