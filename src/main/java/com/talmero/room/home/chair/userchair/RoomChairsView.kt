/*
 * Shows a room's chairs as a grid of MilaVanItemView cells and passes taps and admin menu choices
 * to a MilaVanPresenter. The constructor reads column count, spacings and a name-hiding flag from
 * XML attributes, initViews applies them to the grid, and initData builds the adapter over the
 * presenter's chairsList and attaches this view, so clicks and refreshes depend on that setup
 * having run. Whole-list updates go through the adapter's replaceAll, while single-chair updates
 * use the chair id directly as a grid child index. The local user's speak-ban state is reported to
 * an optional ApplyCallback after per-chair and full refreshes.
 */
package com.talmero.room.home.chair.userchair

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.GridView
import app.util2.ResourceUtil
import com.talmero.app.modules.room.R
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.dalvenix.core.service.ServiceManager
import com.dalvenix.core.ui.mvp.MVPBaseLinearLayout
import log.Logger
import gift.model.SeatState
import app.user.ctrl.UserService2
import room.RoomService2
import throttle.ThrottleLimiter
import v1.BaseViewProvider
import v1.ViewHolder
import tracker.ChairTracker
import milavan.ApplyCallback
import milavan.MilaVanPresenter
import milavan.MilaVanView
import pelbevio.nano.RoomExt

/**
 * Open so subclasses can override createAdapter and setGvPlayersVisibility; the class is both the
 * MVP layout and the MilaVanView its own presenter calls back into.
 */
open class RoomChairsView : MVPBaseLinearLayout<MilaVanView, MilaVanPresenter>, MilaVanView {

    companion object {}

    private var gridView: GridView? = null

    private var adapter: BaseViewProvider<SeatState>? = null

    /**
     * Read from MilaVanConfig in the constructor, defaulting to 4, and applied to the grid in
     * initViews.
     */
    private var numColumns: Int = 0
    /**
     * Both spacings are read as dimensions and truncated with toInt when applied, so 7.8 becomes
     * 7.
     */
    private var verticalSpacing: Float = 0f
    private var horizontalSpacing: Float = 0f
    /**
     * Created in initData; onChairItemClicked dereferences it with !!, so a click before initData
     * throws.
     */
    private var clickThrottle: ThrottleLimiter? = null
    /**
     * True only when the hideName attribute equals 1; any other value leaves names visible.
     */
    private var nameHidden: Boolean = false

    // 用于上报麦位申请状态的回调
    private var applyStatusListener: ApplyCallback? = null

    // 节流限制器实例，控制声音日志的输出频率
    private val soundThrottle = ThrottleLimiter()

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.MilaVanConfig)
        numColumns =
            ta.getInt(R.styleable.MilaVanConfig_numColumns, 4)
        verticalSpacing = ta.getDimension(R.styleable.MilaVanConfig_verticalSpacing, 0f)
        horizontalSpacing = ta.getDimension(R.styleable.MilaVanConfig_horizontalSpacing, 0f)
        nameHidden = ta.getInt(R.styleable.MilaVanConfig_hideName, 0) == 1
        // The TypedArray is recycled only after all four attributes have been read from it.
        ta.recycle()
    }

    /**
     * The grid setters are null-tolerant here, but later !! uses of gridView throw if gv_players
     * is not in the content layout.
     */
    override fun initViews() {
        gridView = findViewById(R.id.gv_players)
        gridView?.numColumns = numColumns
        gridView?.verticalSpacing = verticalSpacing.toInt()
        gridView?.horizontalSpacing = horizontalSpacing.toInt()
    }

    override fun initListeners() {
        gridView!!.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            onChairItemClicked(
                parent,
                view,
                position,
                id
            )
        }
    }

    override fun initData() {
        // The adapter is built only once, so a repeated initData reuses it and its first list;
        // later lists arrive through replaceAll.
        if (adapter == null) {
            adapter = createAdapter(presenter.chairsList)
        }
        gridView!!.adapter = adapter
        // Attaching only when the presenter has no view avoids a second attach on repeated
        // initData calls.
        if (presenter.view == null) {
            presenter.attach(this)
        }
        val spacing = gridView?.horizontalSpacing ?: 0
        clickThrottle = ThrottleLimiter()
    }

    override fun createPresenter(): MilaVanPresenter {
        return MilaVanPresenter()
    }

    override fun getContentViewId(): Int {
        return com.talmero.pcgo.common.R.layout.common_room_chairs_view
    }

    /**
     * 根据玩家ID查找对应的座位视图
     * @param playerId 要查找的玩家ID
     * @return 找到的座位视图，未找到则返回null
     */
    fun findChairViewByPlayerId(playerId: Long): View? {
        val chairs = presenter.chairsList
        // 遍历所有座位找到匹配的玩家ID对应的座位索引（多个匹配时取最后一个）
        val chairPosition = chairs.indices.findLast { position ->
            val chair = chairs[position]
            // A null entry, a null chair or an empty seat counts as no match. For player ids [5,
            // none, 5] and playerId 5, findLast returns position 2.
            chair?.chair?.player?.run {
                id == playerId
            } ?: false
        } ?: -1

        // 检查索引有效性并返回对应的座位视图
        return when {
            // The chair index doubles as a child index, and only attached children are counted, so
            // a match past childCount returns null.
            chairPosition in 0 until (gridView?.childCount ?: 0) -> {
                gridView?.getChildAt(chairPosition)
            }

            else -> null
        }
    }

    /**
     * Each bind refreshes ban state, applies name visibility and then calls
     * presenter.bindChairItem. The item layout must inflate a MilaVanItemView, or the cast in
     * convert throws.
     */
    open fun createAdapter(list: List<SeatState>): BaseViewProvider<SeatState> {
        return object : BaseViewProvider<SeatState>(
            context, R.layout.room_chair_grid_item, list
        ) {
            override fun convert(helper: ViewHolder, data: SeatState?, position: Int) {
                Logger.debug("RoomChairsView", "onUpdate position:$position")
                val chairView = helper.view as MilaVanItemView
                chairView.updateGameControlStatus(data, presenter.isSpeakBanned(data))
                chairView.setNameVisible(!nameHidden)
                presenter.bindChairItem(chairView, data, position)
            }
        }
    }

    override fun onPlayerSitDown(position: Int, playerId: Long) {
        // The context must be an Activity, or this cast throws.
        val activity = context as Activity
        if (activity.isFinishing) return

        // Live rooms get a different leave-mic message. Only the confirm button reaches
        // requestLeaveMic and presenter.setChairMuted.
        val message = if ((ServiceManager.getService(RoomService2::class.java).roomBasicMgr.roomBaseInfo
                .isLiveRoom)
        ) R.string.room_leave_mic_tip_live else R.string.room_leave_mic_tip
        val content = ResourceUtil.getString(message)
        val builder = NormalAlertDialogFragment.Builder()
        builder.setTitle(ResourceUtil.getString(com.talmero.pcgo.common.R.string.common_leave_mic_title))
        builder.setContent(content)
        builder.setConfirmClickListener { requestLeaveMic(position, playerId) }
        builder.show(activity, "room_leave_mike")
    }

    private fun requestLeaveMic(position: Int, playerId: Long) {
        presenter.setChairMuted(position, playerId)
    }

    private fun onChairItemClicked(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // When the throttle reports the grid's key as limited for 600, the tap is dropped before
        // any presenter call.
        if (clickThrottle!!.isLimited(R.id.gv_players, 600)) return
        presenter.requestChairSit(position)
        presenter.increaseRoomClickCount()
    }

    /* 全量替换 */
    override fun updateChairList(onlyChairList: List<SeatState>?) {
        // Before initData the adapter is null, so the list is dropped without any log.
        adapter?.apply {
            replaceAll(onlyChairList)
            Logger.info("RoomChairsView", " mGvPlayers replaceAll")
        }
    }

    /**
     * When the chair is locked the dialog asks to unlock it, and otherwise it asks to lock it.
     */
    override fun updateChairLock(isChairlock: Boolean, chairId: Int) {
        if ((context as Activity).isFinishing) return

        NormalAlertDialogFragment.Builder()
            .setTitle(ResourceUtil.getString(com.talmero.pcgo.common.R.string.common_chair_admin_title))
            .setContent(ResourceUtil.getString(if (isChairlock) R.string.room_chair_unlock_confirm else R.string.room_chair_lock_confirm))
            .setConfirmClickListener { confirmChairLock(chairId, isChairlock) }
            .show(activity, "tag_room_chair_admin_dialog")
    }

    private fun confirmChairLock(chairId: Int, isChairlock: Boolean) {
        Logger.infoFormat("RoomChairsView", "onConfirmClicked chairId:%d, isChairlock:%b", chairId, isChairlock)
        // The status sent is the opposite of the current state: a locked chair sends 0, an
        // unlocked one sends 1.
        presenter.changeChairLockStatus(chairId, if (isChairlock) 0 else 1)
    }

    /**
     * 按位刷新单个坑位
     */
    override fun updateChairItem(chairId: Int) {
        Logger.debug("RoomChairsView", "refreshSingleChairItem chairId:$chairId")
        // Returns without touching the grid when the presenter has no info for this chair.
        val bean = presenter.getChairInfo(chairId) ?: return
        if (adapter == null) return
        // chairId doubles as the child index. A chair whose child is missing, or is not a
        // MilaVanItemView, gets no refresh and no listener callback.
        val view = gridView!!.getChildAt(chairId)
        if (view is MilaVanItemView) {
            presenter.bindChairItem(view, bean, chairId)
            val forbidden = presenter.isSpeakBanned(bean)
            view.updateGameControlStatus(bean, forbidden)
            // 更新本地玩家申请状态
            if (isLocalPlayerChair(bean)) {
                // The listener hears only about the local user's own chair. A refresh of any other
                // chair does not call it.
                applyStatusListener?.onApplyResult(forbidden)
            }
        }
    }

    /**
     * Update seat type-free/locked mic
     */
    override fun updateChairType(isChairLock: Boolean, chairId: Int, onChairType: Int) {
        val activity = context as Activity
        if (activity.isFinishing) return

        // A locked chair offers unlock and cancel. Any other chair offers sit, lock and cancel.
        if (isChairLock) {
            showLockedChairMenu(chairId)
        } else {
            showUnlockedChairMenu(chairId, onChairType)
        }
    }

    private fun showLockedChairMenu(chairId: Int) {
        val items = arrayOf(
            ResourceUtil.getString(R.string.room_chair_unlock),
            ResourceUtil.getString(R.string.room_chair_cancel)
        )
        MilaVanAdminDialog.show(items, object : MilaVanAdminDialog.ItemClickListener {
            override fun onItemSelected(position: Int) {
                when (position) {
                    // Only index 0, unlock, acts. Choosing cancel at index 1 does nothing.
                    0 -> presenter.changeChairLockStatus(chairId, 0)
                }
            }
        })
    }

    private fun showUnlockedChairMenu(chairId: Int, onChairType: Int) {
        val items = arrayOf(
            ResourceUtil.getString(R.string.room_chair_sit_down),
            ResourceUtil.getString(R.string.room_chair_lock),
            ResourceUtil.getString(R.string.room_chair_cancel)
        )
        MilaVanAdminDialog.show(items, object : MilaVanAdminDialog.ItemClickListener {
            override fun onItemSelected(position: Int) {
                when (position) {
                    0 -> {
                        // onChairType 1 goes through onChairClicked; any other type seats the
                        // local roomer directly. The sit is tracked in both cases.
                        if (onChairType == 1) {
                            presenter.onChairClicked(chairId)
                        } else {
                            presenter.sitOnChair(chairId, presenter.myRoomerId)
                        }
                        ChairTracker.reportSitChair(chairId)
                    }

                    // Lock sends status 1. Cancel at index 2 has no branch.
                    1 -> presenter.changeChairLockStatus(chairId, 1)
                }
            }
        })
    }

    /**
     * Set the callback for mike sit down status.
     */
    fun setApplyStatusListener(listener: ApplyCallback) {
        applyStatusListener = listener
    }

    /**
     * Set GridView display/hide
     */
    open fun setGvPlayersVisibility(isVisible: Boolean) {
        // Hiding uses GONE, so the hidden grid takes no layout space. Visibility is written only
        // when it would change.
        gridView!!.run {
            if (isVisible) {
                if (visibility != VISIBLE) visibility = VISIBLE
            } else {
                // Only set visibility when the visibility changes
                if (visibility == VISIBLE) visibility = GONE
            }
        }
    }

    /**
     * Update game control status of all chairs
     */
    override fun updateChairs(chairList: List<SeatState>?) {
        Logger.info("RoomChairsView", "updateGameControlStatus")
        // Posting runs the refresh on the grid's message queue after work already queued there.
        // With no grid, nothing runs.
        gridView?.post { refreshGameControl(chairList) }
    }

    override fun onRoomEntered() {
    }

    /**
     * 刷新所有麦位对象的马克麦和禁言状态
     */
    private fun refreshGameControl(list: List<SeatState>?) {
        // Stays false if no visited chair belongs to the local user, and the listener is still
        // called once with that value.
        var myForbidden = false
        forEachChairView(list) { view, bean ->
            val forbidden = presenter.isSpeakBanned(bean)
            view.updateGameControlStatus(bean, forbidden)
            if (isLocalPlayerChair(bean)) myForbidden = forbidden
        }
        applyStatusListener?.onApplyResult(myForbidden)
    }

    override fun updateChairSound(chair: RoomExt.Chair?) {
        // The chair must be non-null. Its id is used as the grid child index, and a missing child
        // ends the update.
        val chairPlayer = chair!!.player
        val position = chair.id
        val view = gridView?.getChildAt(position) as MilaVanItemView? ?: return

        if (chairPlayer != null) {
            // Only the log line is throttled to the 3000 window. The ban flag and ripple below
            // update on every call.
            if (!soundThrottle.isLimited(3000)) {
                Logger.infoFormat(
                    "RoomService_RoomSoundTag",
                    "RoomChairsView--chairSoundUpdate userId: %d, chairBanSpeak: %b , chairSpeakOnoff: %b , soundOnoff: %b , accompanyOnoff: %b , chairPosition:  %d",
                    chairPlayer.id,
                    chair.player.chairBanSpeak,
                    chair.player.chairSpeakOnoff,
                    chair.player.soundOnoff,
                    chair.player.accompanyOnoff,
                    position
                )
            }
            view.mBanMicFlag?.setShow(chairPlayer.chairBanSpeak)
            // The ripple is active only when the chair is not banned and sound is on. For example,
            // banned with sound on shows the flag and turns the ripple off.
            view.mRipple?.setRippleActive(!chairPlayer.chairBanSpeak && chairPlayer.soundOnoff)
        } else {
            // An empty chair clears both the ripple and the ban flag.
            view.mRipple?.setRippleActive(false)
            view.mBanMicFlag?.setShow(false)
        }
    }

    override fun updateChairSpeak(onlyChairList: List<SeatState>?) {
        // The list is replaced only while the grid is visible. A hidden grid keeps its old data
        // until the next full update.
        if (gridView!!.getVisibility() == View.VISIBLE) {
            adapter?.replaceAll(onlyChairList)
        }
    }
    /**
     * Traverse the view of all seats, wrap the logic of the judgment check, and simplify the repeated code
     */
    private fun forEachChairView(
        chairList: List<SeatState>?,
        visitor: (MilaVanItemView, SeatState?) -> Unit
    ) {
        val totalChildren =
            gridView!!.getChildCount()
        // A null list gives a count of 0, so nothing is visited. Otherwise list item i pairs with
        // child i, and only MilaVanItemView children below the chair count reach the visitor.
        val totalChairs = chairList?.size ?: 0
        for (i in 0..totalChildren) {
            val child = gridView!!.getChildAt(i)
            if (child != null && child is MilaVanItemView && i < totalChairs) {
                visitor(child, chairList?.get(i))
            }
        }
    }

    private fun isLocalPlayerChair(chairBean: SeatState?): Boolean {
        // 空值保护
        if (chairBean == null) return false

        // 安全获取玩家ID
        val chairPlayerId = chairBean.chair?.player?.id ?: 0L

        // 获取本地玩家ID
        val localPlayerId =
            ServiceManager.getService(UserService2::class.java).userSession.userInfo.userId

        // A null bean returns false. A chair with no player compares 0L against the local user id.
        return chairPlayerId == localPlayerId
    }
    override fun setRoomOwnerOnline(online: Boolean) {
        // The first grid child is treated as the owner's chair. Its online color is set only when
        // the grid has children and that child is a MilaVanItemView.
        gridView?.takeIf { it.childCount > 0 }?.getChildAt(0)?.let { view ->
            if (view is MilaVanItemView) {
                view.setOnlineColor(online)
            }
        }
    }

    override fun onRoomSettingResult(isPositive: Boolean) {
    }
}
