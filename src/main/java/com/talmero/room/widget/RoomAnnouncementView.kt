/*
 * Shows the room notice as a collapsible bar and opens the edit dialog from its trailing icon.
 * Clicking the leading icon toggles, the root expands and the arrow collapses, all through
 * applyShrink. applyShrink updates visibility, records the state in shrunk and notifies any
 * listener. Expanding from the collapsed state also reports a show event. setAnnouncement chooses
 * the header and body text from the notice data: managers see prompts in place of empty fields,
 * and other users see a placeholder for empty content.
 */
package com.talmero.room.widget

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.talmero.app.modules.room.R
import com.talmero.app.modules.room.databinding.RoomAnnounceViewBinding
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import app.report.ReportHub
import room.RoomService2 as RoomService
import app.user.ctrl.UserService2 as UserService
import app.util2.ActivityUtil2
import app.util2.DialogFragmentUtils
import pelbevio.nano.RoomExt

/**
 * Dependencies:
 * Depend on [RoomAnnounceViewBinding]
 * Depend on [RoomAnnouncementDialog]
 *
 */
class RoomAnnouncementView : LinearLayout {
    companion object {
        /**
         * Opens RoomAnnouncementDialog on the foreground activity through DialogFragmentUtils,
         * keyed by a name string and the dialog class.
         */
        private fun onAnnouncementClick(view: View) {
            DialogFragmentUtils.showDialogByClass(
                RoomAnnouncementDialog.Companion.javaClass.simpleName,
                ActivityUtil2.getForegroundActivity(),
                RoomAnnouncementDialog::class.java
            )
        }

        private fun onToggleClick(view: RoomAnnouncementView, v: View) {
            view.toggleShrink()
        }

        private fun onRootClick(view: RoomAnnouncementView, v: View) {
            view.expand()
        }

        /**
         * Collapses only when expanded, so a click while collapsed neither changes the state nor
         * notifies the listener.
         */
        private fun onCollapseClick(view: RoomAnnouncementView, v: View) {
            if (!view.shrunk) {
                view.applyShrink(true)
            }
        }
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.room_announce_view, this, true)
        binding = RoomAnnounceViewBinding.bind(this).also {
            it.trailingIcon.setOnClickListener({ view -> onAnnouncementClick(view) })
            it.leadingIcon.setOnClickListener({ view -> onToggleClick(this, view) })
            it.root.setOnClickListener({ view -> onRootClick(this, view) })
            it.arrowIcon.setOnClickListener({ view -> onCollapseClick(this, view) })
            // Lets long notice text scroll inside the body view.
            it.bodyText.movementMethod = ScrollingMovementMethod.getInstance()
        }
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        LayoutInflater.from(getContext()).inflate(R.layout.room_announce_view, this, true)
        binding = RoomAnnounceViewBinding.bind(this).also {
            it.trailingIcon.setOnClickListener({ view -> onAnnouncementClick(view) })
            it.leadingIcon.setOnClickListener({ view -> onToggleClick(this, view) })
            it.root.setOnClickListener({ view -> onRootClick(this, view) })
            it.arrowIcon.setOnClickListener({ view -> onCollapseClick(this, view) })
            it.bodyText.movementMethod = ScrollingMovementMethod.getInstance()
        }
    }

    private val binding: RoomAnnounceViewBinding
    /**
     * Starts true, but the constructors never call applyShrink, so the first visibilities come
     * from the layout itself.
     */
    var shrunk: Boolean = true

    var shrinkListener: OnShrinkChangeListener? = null

    /**
     * Does nothing when already expanded, so the show event is reported once per
     * collapsed-to-expanded change.
     */
    fun expand() {
        if (shrunk) {
            applyShrink(false)
            val userId = ServiceManager.getService(UserService::class.java).userSession.userInfo.userId
            ServiceManager.getService(ReportHub::class.java)
                .reportWithCompass("dy_room_notice_show", mapOf("owner" to "$userId"))
        }
    }

    /**
     * Sets the state and notifies the listener on every call, even when the state is unchanged.
     * The manager check runs on each expand, so only managers see the icon that opens the edit
     * dialog.
     */
    fun applyShrink(shrink: Boolean) {
        if (shrink) {
            binding.headerContainer.visibility = View.GONE
            binding.arrowIcon.visibility = View.GONE
            this.shrunk = true
        } else {
            val isManager =
                ServiceManager.getService(RoomService::class.java).getRoomSession().getMyRoomerInfo().isManager()
            binding.headerContainer.visibility = View.VISIBLE
            binding.arrowIcon.visibility = View.VISIBLE
            binding.trailingIcon.visibility = if (isManager) View.VISIBLE else View.GONE
            this.shrunk = false
        }
        this.shrinkListener?.onShrinkChanged(shrunk)
    }

    /**
     * Opening goes through expand, so toggling the bar open also reports the show event.
     */
    fun toggleShrink() {
        if (shrunk) expand() else applyShrink(true)
    }

    /**
     * A null notice counts as empty title and content. A manager gets the default title for an
     * empty title and the edit hint for empty content. Otherwise the title is shown as is,
     * possibly null; non-empty content is shown as is, and a non-manager with empty content gets
     * the empty-notice text.
     */
    fun setAnnouncement(data: RoomExt.LivingRoomNotice?) {
        val isManager =
            ServiceManager.getService(RoomService::class.java).getRoomSession().getMyRoomerInfo().isManager()

        val headerText = when {
            isManager && data?.title.isNullOrEmpty() -> {
                BaseApp.getApplication().getString(R.string.room_announce_default_title)
            }
            else -> {
                data?.title
            }
        }
        binding.headerText.text = headerText
        val content = when {
            isManager && data?.content.isNullOrEmpty() -> {
                BaseApp.getApplication().getString(R.string.room_announce_edit_hint)
            }
            else -> if (!data?.content.isNullOrEmpty() || isManager) {
                data?.content
            } else {
                BaseApp.getApplication().getString(R.string.room_announce_empty)
            }
        }
        binding.bodyText.text = content
    }

    fun setOnShrinkChangeListener(listener: OnShrinkChangeListener) {
        this.shrinkListener = listener;
    }

    /**
     * Receives the new collapsed state after each applyShrink call.
     */
    interface OnShrinkChangeListener {
        fun onShrinkChanged(shrunk: Boolean)
    }
}
