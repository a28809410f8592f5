/*
 * Binds a list of ArchiveInfo entries into rows that show a save's date or name, whether it is the
 * one playing, and its save type. Each row's two buttons are passed on to an outside
 * ArchiveActionListener. The folder id and in-use flag are read at bind time and at tap time, so
 * setFolderData is the way to load a folder: it sets both before handing over the list. The sync
 * button builds a ChooseArchiveReq from the row's archive plus the folder id. The upload button
 * only asks the listener to sync.
 */
package com.talmero.pcgo.game.ui.setting.tab.archive

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.util2.ResourceUtil
import app.util2.TimeFormatUtils
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import com.talmero.pcgo.game.R
import com.talmero.pcgo.game.databinding.GameSettingArchiveItemBinding
import pelbevio.nano.ArchiveExt.ArchiveFolderInfo
import pelbevio.nano.ArchiveExt.ArchiveInfo
import pelbevio.nano.NodeExt.ChooseArchiveReq

class GameSettingArchiveAdapter(context: Context?) : BaseRecyclerAdapter<ArchiveInfo, GameSettingArchiveAdapter.ViewHolder>(context) {
    interface ArchiveActionListener {
        fun onSyncRequested()
        fun onChooseArchive(req: ChooseArchiveReq, loadType: Int, isUsed: Boolean)
    }

    private var listener: ArchiveActionListener? = null
    var folderId: Long = 0
    var folderInUse: Boolean = false

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val archiveItemBinding = GameSettingArchiveItemBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return ViewHolder(archiveItemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null entry at this position throws here, so the list must hold no nulls.
        val info = mDataList[position]!!

        val syncTextInfo = if (info.isPlaying) {
            ResourceUtil.getString(R.string.game_archive_sync_playing)
        } else {
            ResourceUtil.getString(R.string.game_archive_sync_not_playing)
        }

        holder.usingIcon.isVisible = info.isPlaying
        holder.syncView.text = syncTextInfo

        // Save type 2 gets the uploadable icon, and its upload button shows only while the folder
        // is in use. Other types always hide it, which also resets recycled rows.
        if (info.saveType == 2) {
            holder.typeIcon.setImageResource(R.drawable.game_archive_type_uploadable)
            holder.uploadView.isVisible = folderInUse
        } else {
            holder.typeIcon.setImageResource(R.drawable.game_archive_type_normal)
            holder.uploadView.isVisible = false
        }

        val archiveId = info.archiveId
        // The archive id picks the row text. A negative id means no save: it shows the "none"
        // string and hides sync. Zero shows the archive's name. A positive id shows createAt,
        // which is in seconds and is multiplied by 1000 into milliseconds before formatting.
        when {
            archiveId < 0L -> {
                holder.syncView.isVisible = false
                holder.dateView.text = ResourceUtil.getString(R.string.game_archive_none)
            }
            archiveId == 0L -> {
                holder.syncView.isVisible = true
                holder.dateView.text = info.name
            }
            else -> {
                holder.syncView.isVisible = true
                holder.dateView.text = TimeFormatUtils.formatDateTime(info.createAt * 1000)
            }
        }

        //同步按钮响应事件
        holder.syncView.setOnClickListener {
            // With no listener the tap is ignored; the later non-null assertion relies on this
            // check.
            if (listener == null) return@setOnClickListener

            // Load type 2 is sent for the archive that is playing, 1 for any other.
            val loadType = if (info.isPlaying) {
                2
            } else {
                1
            }

            // The request is built on each tap, so it carries whatever folder id the adapter holds
            // at that moment.
            ChooseArchiveReq().apply {
                folderId = this@GameSettingArchiveAdapter.folderId
                this.archiveId = info.archiveId
                gameId = info.gameId
                fileName = info.fileName
                shareType = info.shareType
            }.also {
                listener!!.onChooseArchive(it, loadType, folderInUse)
            }

        }

        holder.uploadView.setOnClickListener {
            listener?.onSyncRequested()
        }
    }

    /**
     * Folder fields are stored before setData so any binding it starts already sees the new folder
     * id and in-use flag.
     */
    fun setFolderData(dataList: MutableList<ArchiveInfo>?, folderInfo: ArchiveFolderInfo) {
        this.folderId = folderInfo.folderId
        this.folderInUse = folderInfo.isUse
        this.setData(dataList)

    }

    inner class ViewHolder(viewBinding: GameSettingArchiveItemBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        val dateView: TextView = viewBinding.tvDate
        val syncView: TextView = viewBinding.tvSyncArchive
        val uploadView: TextView = viewBinding.tvUploadArchive
        val typeIcon: ImageView = viewBinding.ivType
        val usingIcon: ImageView = viewBinding.tvUsing
    }

    /**
     * Passing null clears the listener, after which both buttons do nothing.
     */
    fun setListener(listener: ArchiveActionListener?) {
        this.listener = listener
    }
}
