/*
 * Drives the toolbar of a live room. A presenter supplies the room name, room kind, password flag
 * and owner/admin roles, and setUIAfterRoomPattern redraws from them whenever the resume, mute,
 * admin or refresh hooks fire. The view starts hidden in initData and is shown in onResume3.
 * Clicks from five children and from the toolbar itself pass one shared throttle in onClick and
 * then branch on view id. Registration with AppLogger lasts from onCreate to onDestroy, and the
 * main-thread subscriber updateHotValue sits alongside it.
 */
package com.talmero.room.livegame.room

import ixravex.RoomLiveToolBarPresenter
import log.Logger
import throttle.ThrottleLimiter
import app.config3.AppLogger
import app.netstatus.ViewStatusListener
import app.ui.ViewModelUtils
import app.util2.ResourceUtil
import chat.dialog.DialogChatItem
import com.talmero.app.modules.room.R
import com.talmero.app.modules.room.databinding.RoomLiveToolbarViewBinding
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.talmero.pcgo.common.ui.hot.RoomHotViewModel
import com.talmero.pcgo.im.api.data.custom.DialogDisplayChatMsg
import com.talmero.pcgo.im.api.data.custom.DialogUserDisplayInfo
import com.talmero.room.setting.RoomSettingDialogFragment
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import com.dalvenix.core.ui.mvp.MVPBaseFrameLayout
import org.greenrobot.eventbus.Subscribe
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import room.RoomService2
import gift2.IntValueHolder
import org.greenrobot.eventbus.ThreadMode
import app.im4.GroupService

@StabilityInferred(parameters = 0)
class RoomLiveToolBarView : MVPBaseFrameLayout<ViewStatusListener, RoomLiveToolBarPresenter>, ViewStatusListener, View.OnClickListener {
    /**
     * Inflated and attached to this layout in both constructors, which is why getContentViewId
     * returns 0.
     */
    private val binding: RoomLiveToolbarViewBinding
    private var clickThrottle: ThrottleLimiter? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = RoomLiveToolbarViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?, style: Int) : super(context, attrs, style) {
        binding = RoomLiveToolbarViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun initViews() {
        clickThrottle = ThrottleLimiter()
    }

    override fun onCreate() {
        super.onCreate()
        AppLogger.registerSafely(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        AppLogger.unregisterSafely(this)
    }

    // The view comes onto the screen with its host's resume and leaves it with its pause.
    override fun onResume() {
        super.onResume()
        onResume3()
    }

    override fun onPause() {
        super.onPause()
        onPause3()
    }

    override fun onDestroy2() {}
    override fun onResume3() {
        setVisible(true)
        setNetWorkStatus(0)
        setUIAfterRoomPattern(presenter.getRoomKind())
    }

    override fun onPause3() {
        onRoomStateChanged()
    }

    fun onRoomStateChanged() {}
    /**
     * The child bound as j is visible only for an owner or admin, and only when roomKind is not 2.
     * For example, an admin in kind 1 sees it, an owner in kind 2 does not, and a plain member
     * never does. The name and the password icon are refreshed in the same pass.
     */
    private fun setUIAfterRoomPattern(roomKind: Int) {
        onRoomStateChanged()
        setRoomName(presenter.getRoomName())
        setViewNum(presenter.getViewNum())
        var isOwnerOrAdmin = presenter.isOwner() || presenter.isAdmin()
        if (isOwnerOrAdmin) {
            isOwnerOrAdmin = roomKind != 2
        }
        binding.j?.setVisibility(if (isOwnerOrAdmin) View.VISIBLE else View.GONE)
        setPasswordIconVisible(presenter.hasPassword())
    }

    private fun setRoomName(roomName: String?) {
        binding.k?.setText(roomName)
    }

    /**
     * All six listeners share onClick, which tells them apart by view id. A click whose id matches
     * no branch does nothing after the throttle check.
     */
    override fun initListeners() {
        binding.g.setOnClickListener(this)
        binding.k.setOnClickListener(this)
        binding.j.setOnClickListener(this)
        binding.i.setOnClickListener(this)
        binding.d.setOnClickListener(this)
        this.setOnClickListener(this)
    }

    /**
     * Hidden here so the toolbar stays off screen until onResume3 calls setVisible(true).
     */
    override fun initData() {
        setVisible(false)
        binding.h.setKeepRequest(true)
    }

    /**
     * 设置密码图标是否显示
     */
    fun setPasswordIconVisible(isVisible: Boolean) {
        binding.e?.setVisibility(if (isVisible) View.VISIBLE else View.GONE)
    }

    /**
     * A false result leaves the shown name as it is; only true re-reads it from the presenter.
     */
    override fun setVisible2(result: Boolean) {
        if (result) {
            val roomName: String? = presenter.getRoomName()
            setRoomName(roomName)
        }
    }

    /**
     * Mute, initView, refreshView and onAdminChanged all redraw through setUIAfterRoomPattern with
     * the presenter's current room kind, so each one re-applies the j visibility rule.
     */
    override fun setMuted(result: Boolean) {
        setUIAfterRoomPattern(presenter.getRoomKind())
    }

    override fun initView() {
        setUIAfterRoomPattern(presenter.getRoomKind())
    }

    override fun refreshView() {
        setUIAfterRoomPattern(presenter.getRoomKind())
    }

    override fun onAdminChanged() {
        setUIAfterRoomPattern(presenter.getRoomKind())
    }

    override fun refreshRoomName(changed: Boolean) {
        setRoomName(presenter.getRoomName())
    }

    override fun setNetWorkStatus(delay: Int) {}
    override fun setViewNum(num: Long) {}
    override fun getContentViewId(): Int {
        return 0
    }

    /**
     * refreshHot on h runs only when the view is shown; hiding does not touch h.
     */
    fun setVisible(isVisible: Boolean) {
        setVisibility(if (isVisible) View.VISIBLE else View.GONE)
        if (isVisible) {
            binding.h.refreshHot()
        }
    }

    override fun createPresenter(): RoomLiveToolBarPresenter {
        return RoomLiveToolBarPresenter()
    }

    /**
     * Observes playerNumLiveData of the RoomHotViewModel tied to this view, with the activity as
     * the lifecycle owner. Each value makes c visible and is formatted into R.string.M0.
     */
    fun observeHotValue() {
        ViewModelUtils.observeWithActivity(ViewModelUtils.getViewViewModel(this, RoomHotViewModel::class.java).playerNumLiveData,
                getContext(),
                FunctionObserver<Int> { integer ->
                    binding.c.setVisibility(View.VISIBLE)
                    binding.c.setText(getContext().getString(R.string.M0, integer))
                })
    }

    private fun getTopActivity(): Activity? {
        return BaseApp.gStack.getTopActivity()
    }

    override fun onClick(v: View) {
        // A true result from isLimited(1000) drops the click. clickThrottle is created in initViews,
        // so a click that arrives before initViews runs throws here.
        val isLimited: Boolean = clickThrottle!!.isLimited(1000)
        if (isLimited) {
            return
        }
        if (R.id.L1 == v.getId()) {
            presenter.stopLive()
            presenter.resetState()
        } else if (R.id.p4 == v.getId()) {
            if (!presenter.isOwner() && !presenter.isAdmin()) {
            }
        } else if (R.id.K2 == v.getId()) {
            if (!presenter.isOwner() && !presenter.isAdmin()) {
                return
            }
            val gameSimpleNode = ServiceManager.getService(RoomService2::class.java).getRoomSession().getRoomBaseInfo().getGameNode()
            RoomSettingDialogFragment.Companion.show(gameSimpleNode)
        } else if (R.id.J2 == v.getId()) {
            if (presenter.isOwner()) {
                NormalAlertDialogFragment.Builder()
                        .title(ResourceUtil.getString(R.string.U))
                        .message(ResourceUtil.getString(R.string.S))
                        .confirmText(ResourceUtil.getString(R.string.R))
                        .cancelText(ResourceUtil.getString(R.string.Q))
                        .onConfirm { confirmCloseRoom() }
                        .show(getActivity())
            } else if (ServiceManager.getService(RoomService2::class.java).getRoomBasicMgr().getRoomer().isRoomOwner()) {
                NormalAlertDialogFragment.Builder()
                        .title(ResourceUtil.getString(R.string.U))
                        .message(ResourceUtil.getString(R.string.T))
                        .confirmText(ResourceUtil.getString(R.string.R))
                        .cancelText(ResourceUtil.getString(R.string.Q))
                        .onConfirm { confirmLeaveRoom() }
                        .show(getActivity())
            } else {
                presenter.exitRoom()
            }
        } else if (R.id.Q0 == v.getId()) {
            Logger.debug("RoomLiveToolBarView", "img_room_report", 196, "_RoomLiveToolBarView.kt")
            val userData: DialogUserDisplayInfo = DialogUserDisplayInfo(presenter.getRoomId().toString(),
                    presenter.getRoomName(), presenter.getRoomIcon())
            val msgData: DialogDisplayChatMsg = DialogDisplayChatMsg()
            val chatItem: DialogChatItem = DialogChatItem(null, userData, msgData)
            ServiceManager.getService(GroupService::class.java).getReportCtrl().report(chatItem)
        }
    }

    private fun confirmLeaveRoom() {
        presenter.exitRoom()
    }

    private fun confirmCloseRoom() {
        presenter.exitRoom()
    }

    /**
     * Runs on the main thread whatever thread posted the event, and passes each holder's value to
     * appendHotValue on h.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateHotValue(holder: IntValueHolder) {
        Logger.debug("RoomLiveToolBarView", "updateHotValue", 223, "_RoomLiveToolBarView.kt")
        binding.h.appendHotValue(holder.getValue())
    }
}
