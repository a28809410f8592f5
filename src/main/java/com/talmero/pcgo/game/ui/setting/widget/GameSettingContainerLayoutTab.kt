/*
 * Builds the tab strip of the in-game settings panel: five radio buttons, each of which, when
 * clicked, checks only itself, creates a new page fragment, reports the page type and passes the
 * fragment and button id to one registered callback. Construction first sets icons and visibility
 * from the game, room and key sessions, then installs click listeners. While the view is attached,
 * an observer on the cheat live data re-evaluates the modifier tab on each change; detaching
 * removes it. The back button only requests portrait orientation and reports a close event.
 */
package com.talmero.pcgo.game.ui.setting.widget

import android.content.Context
import android.content.pm.ActivityInfo
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.report.ReportHub
import app.report.ReportParams
import app.ui.findActivity
import click.setClickListener800
import com.talmero.pcgo.game.R
import com.talmero.pcgo.game.databinding.GameSettingContainerLayoutTabBinding
import com.talmero.pcgo.game.service.GameSvr
import com.talmero.pcgo.game.ui.setting.fragment.GameSettingPageFragmentCommon
import com.talmero.pcgo.game.ui.setting.fragment.GameSettingPageFragmentControls
import com.talmero.pcgo.game.ui.setting.fragment.GameSettingPageFragmentNetwork
import com.talmero.pcgo.game.ui.setting.fragment.GameSettingPageFragmentSave
import com.talmero.pcgo.game.ui.setting.tab.cheat.GameSettingCheatFragment
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import game.session.GameService
import game.cheat.getCheatLiveData
import gamekey.GameKeyService
import log.Logger
import storage.KeyValueStore
import app.util2.ResourceUtil
import room.RoomService2 as RoomService
import pelbevio.nano.NodeExt.GameCheat

/**
 * 游戏设置容器布局标签
 * 用于显示游戏设置的标签切换功能，根据游戏条件动态显示标签
 */
class GameSettingContainerLayoutTab @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Log tag passed to every Logger call below.
         */
        private const val TAG = "GameSettingContainerLayoutTab"
    }

    /**
     * Inflated with this view as parent, so the layout's buttons become children of this
     * LinearLayout. It must stay declared above the init block, because property initializers and
     * init run in source order and init reads the binding.
     */
    private val binding = GameSettingContainerLayoutTabBinding.inflate(
        LayoutInflater.from(context), this
    )

    // 标签选择回调
    private var tabSelectedCallback: ((Fragment, Int) -> Unit)? = null

    // 秘籍变化监听器
    private var cheatObserver: Observer<GameCheat?>? = null

    // 获取所有RadioButton
    private val radioButtons: Array<RadioButton>
        get() = arrayOf(
            binding.rbCommon,
            binding.rbControls,
            binding.rbSave,
            binding.rbNetwork,
            binding.rbModifier
        )

    /**
     * Icons and visibility are set before listeners exist, so no click can fire against a
     * half-configured strip. Every construction also clears the show_key_packet flag, through
     * updateTabIcons.
     */
    init {
        // 初始化图标
        updateTabIcons()
        // 设置监听器
        setupListeners()
    }

    /**
     * 设置选中的标签
     */
    private fun setSelectTab(@IdRes selectTabId: Int) {
        // Unchecks every other button, so at most one tab is checked even if the buttons do not
        // share a RadioGroup. radioButtons builds a new array on each access.
        radioButtons.forEach { radioButton ->
            radioButton.isChecked = radioButton.id == selectTabId
        }
    }

    /**
     * 清除显示按键包标志
     */
    fun clearShowKeyPacket() {
        // Written as false each time updateTabIcons runs, whatever its previous value.
        KeyValueStore.getInstance(BaseApp.gContext).putBoolean("show_key_packet", false)
    }

    /**
     * 设置标签选择回调
     */
    fun setTabSelectedCallback(callback: (fragment: Fragment, checkedId: Int) -> Unit) {
        // Only one callback is held; a later call replaces the earlier one, and a null callback
        // means clicks still report but nothing is shown.
        tabSelectedCallback = callback
    }

    /** The settings dialog's names for the two calls above and below. */
    fun setOnTabSelectListener(callback: (fragment: Fragment, checkedId: Int) -> Unit) = setTabSelectedCallback(callback)

    /**
     * Goes through performClick, so a programmatic selection takes the same path as a tap:
     * checking, reporting and invoking the callback.
     */
    fun selectTab(@IdRes tabId: Int) = clickTab(tabId)

    /**
     * 根据游戏条件更新标签图标和可见性
     */
    fun updateTabIcons() {
        // 通用标签图标
        ResourceUtil.getDrawable(R.drawable.Q).let { drawable ->
            val size = (BaseApp.gContext.resources.displayMetrics.density * 17f + 0.5f).toInt()
            // setCompoundDrawables uses the drawable's own bounds, so they must be set first or
            // the icon has no size. The size converts 17dp to pixels, rounded: density 2.0 gives
            // 34.5, truncated to 34; density 2.75 gives 47.25, truncated to 47.
            drawable.setBounds(0, 0, size, size)
            binding.rbCommon.setCompoundDrawables(drawable, null, null, null)
        }

        // 操控标签图标
        ResourceUtil.getDrawable(R.drawable.R).let { drawable ->
            val size = (BaseApp.gContext.resources.displayMetrics.density * 17f + 0.5f).toInt()
            drawable.setBounds(0, 0, size, size)
            binding.rbControls.setCompoundDrawables(drawable, null, null, null)
        }
        // 保存标签图标
        ResourceUtil.getDrawable(R.drawable.U).let { drawable ->
            val size = (BaseApp.gContext.resources.displayMetrics.density * 17f + 0.5f).toInt()
            drawable.setBounds(0, 0, size, size)
            binding.rbSave.setCompoundDrawables(drawable, null, null, null)
        }
        // 网络标签 - 只有存在加速地址时才显示
        val nodeInfo = ServiceManager.getService(GameService::class.java).gameSession.getNodeInfo()
        // The network tab needs both node info and a non-empty accelerate address list. This
        // method only ever hides it; it never sets it back to VISIBLE.
        val needShowNetworkTabFlag = nodeInfo != null &&
            !ServiceManager.getService(GameService::class.java).gameSession.accessInfo?.accelerateIpInfo?.addrs.isNullOrEmpty()
        if (needShowNetworkTabFlag) {
            ResourceUtil.getDrawable(R.drawable.T).let { drawable ->
                val size = (BaseApp.gContext.resources.displayMetrics.density * 17f + 0.5f).toInt()
                drawable.setBounds(0, 0, size, size)
                binding.rbNetwork.setCompoundDrawables(drawable, null, null, null)
            }
        } else {
            binding.rbNetwork.visibility = View.GONE
        }
        // 修改器标签
        ResourceUtil.getDrawable(R.drawable.S).let { drawable ->
            val size = (BaseApp.gContext.resources.displayMetrics.density * 17f + 0.5f).toInt()
            drawable.setBounds(0, 0, size, size)
            binding.rbModifier.setCompoundDrawables(drawable, null, null, null)
        }
        // 清除展示提示标志
        clearShowKeyPacket()

        // 流量优化相关
        val isRoomer = ServiceManager.getService(RoomService::class.java)
            .roomSession.myRoomerInfo.isRoomOwner
        val isRandomModel = ServiceManager.getService(GameService::class.java)
            .gameSession.getGameMode() == 1
        val useTrafficOpt =
            ServiceManager.getService(GameKeyService::class.java).gameKeySession.trafficOpt.isTrafficOpt
        val isTrafficAdvanced =
            ServiceManager.getService(RoomService::class.java).roomSession.roomBaseInfo.isTrafficAdvanced

        // 保存标签可见性
        val saveVisibility =
            if ((!isRoomer && !isRandomModel) || !isRoomer && !useTrafficOpt || (isRoomer && (!isTrafficAdvanced || !useTrafficOpt))) {
                // Negating the condition, the save tab shows only when traffic optimisation is on
                // and, for the room owner, the room is traffic-advanced, or for anyone else the
                // game mode is 1. For example, an owner with optimisation on but advanced off gets
                // GONE; a non-owner in mode 1 with optimisation on gets VISIBLE.
                View.GONE
            } else {
                View.VISIBLE
            }
        binding.rbSave.visibility = saveVisibility
    }

    // 模拟点击对应tab
    fun clickTab(@IdRes tabId: Int) {
        // An id that matches no button does nothing.
        radioButtons.forEach { radioButton ->
            if (radioButton.id == tabId) {
                radioButton.performClick()
            }
        }
    }

    /**
     * 设置RadioButton及返回按钮的点击监听器
     */
    fun setupListeners() {

        // 为每个RadioButton设置点击监听器
        radioButtons.forEach { radioButton ->
            radioButton.setClickListener800 {

                // The button is checked before its id is matched, so an unmatched id leaves it
                // checked even though no page is produced.
                setSelectTab(radioButton.id)

                // 创建Fragment
                val fragment: Fragment?
                val tag: String
                // Each click creates a new fragment instance; nothing here caches or reuses pages,
                // so the callback owner decides what to do with the previous one.
                when (radioButton.id) {
                    R.id.v2 -> {
                        tag = "Common"
                        fragment = GameSettingPageFragmentCommon()
                    }

                    R.id.w2 -> {
                        tag = "Control"
                        fragment = GameSettingPageFragmentControls()
                    }

                    R.id.E2 -> {
                        tag = "Save"
                        fragment = GameSettingPageFragmentSave()
                    }

                    R.id.A2 -> {
                        tag = "Network"
                        fragment = GameSettingPageFragmentNetwork()
                    }

                    R.id.z2 -> {
                        tag = "Modifier"
                        fragment = GameSettingCheatFragment()
                    }

                    else -> {
                        Logger.error(
                            TAG,
                            "setTabSelectedListener error, invalid checkedId:${radioButton.id}",
                            140,
                            "_GameSettingContainerLayoutTab.kt"
                        )
                        tag = ""
                        fragment = null
                    }
                }

                // Leaves only this click lambda, skipping the report and the callback.
                if (fragment == null) return@setClickListener800

                // The report's type parameter is the local tag chosen above, for example "Save"
                // for the save page.
                val reportParams = ReportParams("game_setting_page").apply {
                    putParam("type", tag)
                }
                // The report is sent before the callback runs, so it is recorded even if no
                // callback is registered.
                ServiceManager.getService(ReportHub::class.java)
                    .reportEntryWithCompass(reportParams)

                Logger.info(
                    TAG,
                    "setTabSelectedListener tag:${radioButton.tag}, checkedId:${radioButton.id}",
                    148,
                    "_GameSettingContainerLayoutTab.kt"
                )

                // 调用回调
                tabSelectedCallback?.invoke(fragment, radioButton.id)
            }
        }

        // 回到Home按钮点击监听器
        binding.tvBackToHome.setClickListener800 {
            // This does not hide or dismiss the panel itself. If no activity is found, the
            // orientation request is skipped but the close report is still sent.
            Logger.info(TAG, "click tvBackToHome", 154, "_GameSettingContainerLayoutTab.kt")
            // 切换回竖屏
            findActivity(this@GameSettingContainerLayoutTab)?.let { activity ->
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            // 上报关闭
            ServiceManager.getService(ReportHub::class.java).reportEntry("game_setting_close")
        }
    }

    /**
     * 更新秘籍标签页的可见性
     * 根据秘籍数据等条件更新秘籍标签页的可见性
     */
    fun updateCheatTabVisibility() {
        // The modifier tab shows only when all three hold: cheats are enabled, the cheat live data
        // currently holds a non-null value, and the game mode is 1. For example, mode 1 with
        // cheats enabled but no cheat data yet gives GONE.
        val isCloudGame = ServiceManager.getService(GameSvr::class.java).gameMgr.getGameCtrl().isCheatEnabled()
        val isPlaying = ServiceManager.getService(GameService::class.java)
            .gameSession.getGameMode() == 1
        val isCheatDataEmpty =
            ServiceManager.getService(GameSvr::class.java).gameMgr.getGameCtrl().getCheatLiveData().value == null

        // 满足条件且有秘籍数据时显示秘籍标签页，否则隐藏
        val showModify = isCloudGame && !isCheatDataEmpty && isPlaying
        // This overrides the modifier visibility from the layout each time it runs, and it runs on
        // every cheat data change while attached.
        val newVisibility = if (showModify) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // 更新秘籍标签页的可见性
        binding.rbModifier.visibility = newVisibility
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 初始化秘籍监听器
        if (cheatObserver == null) {
            // Created once and reused across attaches until detach clears it.
            cheatObserver = Observer {
                updateCheatTabVisibility()
            }
        }
        ServiceManager.getService(GameSvr::class.java).let {
            // observeForever is not tied to any lifecycle, so the observer stays active until
            // removed in onDetachedFromWindow. If the live data already holds a value, it is
            // delivered at once, which runs updateCheatTabVisibility on attach.
            it.gameMgr.getGameCtrl().getCheatLiveData().observeForever(cheatObserver!!)
        }
    }

    /**
     * Removal works only if getCheatLiveData returns the same LiveData instance that was observed
     * on attach.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 移除秘籍监听器
        if (cheatObserver != null) {
            ServiceManager.getService(GameSvr::class.java).let {
                it.gameMgr.getGameCtrl().getCheatLiveData().let { liveData ->
                    liveData.removeObserver(cheatObserver!!)
                    // Cleared so that the next attach builds and registers a fresh observer.
                    cheatObserver = null
                }
            }
        }
    }
}
