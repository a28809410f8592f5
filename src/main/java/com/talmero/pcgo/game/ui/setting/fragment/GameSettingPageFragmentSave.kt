/*
 * Shows the in-game archive tab: it picks a paid or unpaid layout from the user session, fills a
 * RecyclerView through GameSettingArchiveAdapter, and renders whatever GameSettingSaveViewModel
 * publishes on resultLiveData. The steps in onViewCreated must run in a fixed order: setupViews
 * creates the adapter, bindListeners then attaches to it, and observeSaveResult starts feeding it.
 * Adapter callbacks either open LoadArchiveDialogFragment for a chosen archive or start a manual
 * save and close the settings dialog. A result that carries a new folder shows that folder and
 * immediately opens the load dialog for its first archive.
 */
package com.talmero.pcgo.game.ui.setting.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import click.setClickListener800
import com.talmero.pcgo.common.view.recyclerview.RecyclerViewDivider
import com.talmero.pcgo.game.databinding.GameSettingPageFragmentSaveBinding
import com.talmero.pcgo.game.dialog.GameRechargeDialogFragment
import com.talmero.pcgo.game.ui.gamepad.edit.dialog.LoadArchiveDialogFragment
import com.talmero.pcgo.game.ui.setting.GameSettingDialogFragment
import com.talmero.pcgo.game.ui.setting.tab.archive.GameSettingArchiveAdapter
import com.talmero.pcgo.modules_api.R
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import log.Logger
import app.report.ReportHub
import app.user.ctrl.UserService2
import app.util2.ActivityUtil2
import app.util2.ResourceUtil
import app.ui.ViewModelUtils
import pelbevio.nano.ArchiveExt.ArchiveFolderInfo
import pelbevio.nano.NodeExt.ChooseArchiveReq

/**
 * 游戏内「存档」Tab 页 Fragment。
 *
 * 同步存档按钮、付费/非付费用户布局切换、存档列表由 Adapter 驱动。
 */
class GameSettingPageFragmentSave : Fragment() {

    /**
     * Created on first access without locking, so it must be read on the main thread only. The
     * view model's init queries the archive list, so the first access, in observeSaveResult, also
     * starts the initial load.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelUtils.getOwnFragmentViewModel(this, GameSettingSaveViewModel::class.java)
    }

    private lateinit var binding: GameSettingPageFragmentSaveBinding
    /**
     * Stays null until setupViews runs. The listener and the observer use safe calls, so they do
     * nothing while it is absent.
     */
    private var archiveAdapter: GameSettingArchiveAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = GameSettingPageFragmentSaveBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: bindListeners needs the adapter that setupViews creates, and results
        // observed afterwards are pushed into that adapter.
        setupViews()
        bindListeners()
        observeSaveResult()
    }

    private fun setupViews() {
        // This is read only once, when the view is created. A payment made while the tab is open
        // does not switch the layout until the view is built again.
        val isPayUser = ServiceManager.getService(UserService2::class.java).userSession.userInfo.isPay
        Logger.info("GameSettingPageFragmentSave", "isPayUser:$isPayUser", 60, "_GameSettingPageFragmentSave.kt")

        // 免费会员 & 正式会员布局互斥切换
        binding.vgMember?.visibility = if (isPayUser) View.VISIBLE else View.GONE
        binding.vgUnMember?.visibility = if (isPayUser) View.GONE else View.VISIBLE

        // The limit notice is reported as shown only for unpaid users, who are the ones that see
        // the vgUnMember group.
        if (!isPayUser) {
            ServiceManager.getService(ReportHub::class.java).report("game_setting_achieve_limit_show")
        }

        // 初始化存档列表
        archiveAdapter = GameSettingArchiveAdapter(context)
        // The divider thickness is 12 dp converted to pixels. At density 2.0 this gives 12 * 2.0 +
        // 0.5 = 24.5, which toInt truncates to 24 px. context is non-null here because
        // onViewCreated runs while the fragment is attached.
        binding.rvArchive.addItemDecoration(
            RecyclerViewDivider.createSimple(
                context!!,
                ResourceUtil.getColor(R.color.divider_line),
                (12 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
            )
        )
        binding.rvArchive.adapter = archiveAdapter
        binding.rvArchive.isNestedScrollingEnabled = false
    }

    private fun bindListeners() {
        archiveAdapter?.setListener(object : GameSettingArchiveAdapter.ArchiveActionListener {
            override fun onChooseArchive(req: ChooseArchiveReq, position: Int, isManual: Boolean) {
                // Forwards the adapter's request unchanged. openNewFolder opens the same dialog,
                // but with position 1 and isManual false.
                LoadArchiveDialogFragment.showDialog(req, position, 0, isManual)
            }

            override fun onSyncRequested() {
                // The settings dialog is closed at once, without waiting for the save to finish.
                // Only an error from the save is surfaced, as a toast.
                viewModel.saveArchive()
                GameSettingDialogFragment.dismissDialog(ActivityUtil2.getForegroundActivity())
            }
        })

        binding.btnSave.setOnClickListener {
            // Queries the list again with isActiveSync true. The view model reports the sync event
            // at once and shows a success toast when the result arrives.
            viewModel.queryArchiveList(true)
        }

        binding.btnGet.setClickListener800 {
            Logger.info("GameSettingPageFragmentSave", "click btnGet", 102, "_GameSettingPageFragmentSave.kt")
            GameRechargeDialogFragment.showDialog()
            ServiceManager.getService(ReportHub::class.java).report("game_setting_achieve_limit_click")
        }
    }

    private fun observeSaveResult() {
        viewModel.resultLiveData.observe(this, Observer { resultData ->
            binding.tvNoSavedTips.visibility =
                if (!resultData.normalList.isNullOrEmpty()) View.GONE else View.VISIBLE
            // When folders exist, a result whose newFolder is set takes priority over the folder
            // marked isUse.
            if (!resultData.normalList.isNullOrEmpty()) {
                // The !! is guarded by the check above. For example, folders [A(isUse=false),
                // B(isUse=true)] show B's archives, and if no folder is marked, A's archives are
                // shown.
                val selectedFolder = resultData.normalList!!.findUsedFolder()
                val list = selectedFolder.archiveList

                resultData.newFolder?.let { newData ->
                    archiveAdapter?.setFolderData(newData.archiveList.toMutableList(), newData)
                    // 手动同步后，自动打开新文件夹
                    openNewFolder(newData)
                } ?: run {
                    archiveAdapter?.setFolderData(list.toMutableList(), selectedFolder)
                }
            } else {
                // A failed query (normalList is null) and an empty folder list are treated the
                // same: both clear the adapter and show the no-saves tip.
                archiveAdapter?.setData(null)
            }
        })
    }

    /** 从列表中找当前选中的文件夹，找不到就用第一个 */
    private fun List<ArchiveFolderInfo>.findUsedFolder(): ArchiveFolderInfo {
        // get(0) throws on an empty list, so callers must check that the list is non-empty first,
        // as observeSaveResult does.
        return firstOrNull { it.isUse } ?: get(0)
    }

    private fun openNewFolder(info: ArchiveFolderInfo) {
        // Only the folder's first archive is opened. A null or empty list, or a null first entry,
        // opens nothing.
        val archiveList = info.archiveList
        if (!archiveList.isNullOrEmpty()) {
            val archiveInfo = archiveList[0]
            if (archiveInfo != null) {
                // The request copies the folder id along with the first archive's ids, file name
                // and share type.
                val req = ChooseArchiveReq()
                req.folderId = info.folderId
                req.archiveId = archiveInfo.archiveId
                req.gameId = archiveInfo.gameId
                req.fileName = archiveInfo.fileName
                req.shareType = archiveInfo.shareType
                LoadArchiveDialogFragment.showDialog(req, 1, 0, false)
            }
        }
    }

    companion object
}
