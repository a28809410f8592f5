/*
 * Shows the player's control layouts as a horizontal list inside the game settings panel and
 * routes taps on them to the key-config service. bindData sets up the list and observes the view
 * model's key configs. Each emission goes through loadMyKeyList, which filters and remaps entries
 * by the current game's gamepad support, finds the first official gamepad and keyboard ids, and
 * caps or pads the custom entries. setListValue then builds a fresh adapter from the result. Taps
 * on items, edit icons and the add slot call into GameKeyService, while a key-change event only
 * redraws the existing adapter.
 */
package com.talmero.pcgo.game.ui.setting.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talmero.pcgo.eltania.AbsGamepadView
import com.talmero.pcgo.game.R
import com.talmero.pcgo.game.databinding.GameSettingModuleViewControlProfilesBinding
import com.talmero.pcgo.game.ui.setting.GameSettingDialogFragment
import com.talmero.pcgo.game.ui.setting.GameSettingViewModel
import com.talmero.pcgo.game.ui.setting.tab.control.GameControlMyKeyAdapter
import com.talmero.pcgo.modules_api.R as ModulesR
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import event.GameKeyChangeEvent
import org.greenrobot.eventbus.Subscribe
import app.config3.AppLogger
import gamekey.GameKeyService
import gamekey.isAdmin
import game.session.GameService
import game.keyconfig.GameKeyConfig
import app.game.keyconfig.GameKeyEditParam
import log.Logger
import org.greenrobot.eventbus.ThreadMode
import app.report.ReportHub
import app.report.ReportParams
import app.util2.ResourceUtil
import room.RoomService2 as RoomService
import app.util2.ActivityUtil2

/**
 * See also [com.talmero.pcgo.game.ui.setting.tab.control.GameControlMyKeyAdapter]
 */
class GameSettingModuleViewControlProfiles @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defaulStyle: Int = 0
) : LinearLayout(context, attributeSet, defaulStyle) {
    companion object {
        /**
         * 最大自定义布局数量
         */
        private const val MAX_DIY_COUNT = 3
        private val DIY_ITEM = KeyConfigItemData(0, 0, ResourceUtil.getString(R.string.game_key_mode_diy))
    }

    /**
     * Inflated with this view as the parent, so the binding's views sit inside this LinearLayout.
     */
    private val binding = GameSettingModuleViewControlProfilesBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Resolved once at construction. loadMyKeyList reads configIdInUse through this copy, whereas
     * setListValue fetches the session from the service again.
     */
    private val gameKeySession = ServiceManager.getService(GameKeyService::class.java).gameKeySession

    /**
     * Null until bindData runs, so item clicks only write the selected tab after binding.
     */
    private var viewModel: GameSettingViewModel? = null
    /**
     * Replaced with a new adapter on every list load, so its listeners always capture the official
     * ids of the latest load.
     */
    private var myKeyAdapter: GameControlMyKeyAdapter? = null
    /**
     * Set during bindData and stays null if the lookup finds nothing, in which case the edit icon
     * skips setEditConfigId.
     */
    private var gamepadView: AbsGamepadView<*, *>? = null

    /**
     * The panel is hidden only when the local player owns the room and the room is not private;
     * every other case shows it. The empty view is also made visible when the game has not
     * started.
     */
    init {
        val isOwner = ServiceManager.getService(RoomService::class.java).roomSession.myRoomerInfo.isOwner()
        val isPrivateRoom = ServiceManager.getService(RoomService::class.java).roomSession.roomBaseInfo.isPrivateRoom()
        visibility = if (isOwner && !isPrivateRoom) {
            View.GONE
        } else {
            View.VISIBLE
        }

        if (!ServiceManager.getService(RoomService::class.java).roomSession.roomBaseInfo.isGameStarted) {
            binding.emptyView?.visibility = View.VISIBLE
        }
    }

    data class KeyConfigItemData(
        val configId: Int,
        val pressType: Int,
        val name: String
    )

    /**
     * Read from the game session on every access rather than cached, so each edit call passes the
     * current game id.
     */
    private val currentGameId: Long
        get() = ServiceManager.getService(GameService::class.java).gameSession.gameId

    /**
     * Hides key types 2 and 4 only when the game's gamepadSupportType is 1; every other
     * combination is kept.
     */
    private fun shouldHideKeyType(keyType: Int): Boolean {
        if ((keyType == 2
                    || keyType == 4)
            ) {
            val gamepadSupportType = ServiceManager.getService(GameService::class.java).gameSession.gameEntry.gamepadSupportType
            if (gamepadSupportType == 1) {
                return true
            }
        }
        return false
    }

    /**
     * Counterpart of shouldHideKeyType: key types 1 and 3 are hidden when gamepadSupportType is 2.
     */
    private fun shouldHideForMode(keyType: Int): Boolean {
        val isKeyboardType = keyType == 1
                || keyType == 3
        return isKeyboardType && ServiceManager.getService(GameService::class.java).gameSession.gameEntry.gamepadSupportType == 2
    }

    /**
     * The order of checks matters. A mix-capable game with support type 0 takes gamepadEditType,
     * and support type 2 takes keyboardEditType. Every other case falls to defaultEditType,
     * including a mix-capable game with another type.
     */
    private fun getKeyTypeName(keyType: Int): Int {
        val gameEntry = ServiceManager.getService(GameService::class.java).gameSession.gameEntry
        return when {
            gameEntry.isGamepadSupportMix && gameEntry.gamepadSupportType == 0 -> {
                GameKeyEditParam.gamepadEditType(keyType)
            }
            gameEntry.gamepadSupportType == 2 -> {
                GameKeyEditParam.keyboardEditType(keyType)
            }
            else -> {
                GameKeyEditParam.defaultEditType(keyType)
            }
        }
    }

    /**
     * -1000 is the start value from loadMyKeyList, so only the first config of key type 2 sets the
     * id, and later ones leave it unchanged. The key type checked is already remapped, because
     * loadMyKeyList overwrites it before calling.
     */
    private fun resolveOfficialGamepadId(config: GameKeyConfig, curOfficialId: Long): Long {
        return if (curOfficialId == -1000L && config.keyType == 2) {
            config.configId
        } else curOfficialId
    }

    /**
     * Same first-match rule as the gamepad id. The search starts from -1001 and accepts key types
     * 1 or 5.
     */
    private fun resolveOfficialKeyboardId(config: GameKeyConfig, curOfficialId: Long): Long {
        return if(curOfficialId == -1001L
            && (config.keyType == 1
                || config.keyType == 5)) {
            config.configId
        } else curOfficialId
    }

    /**
     * Key types 1 and 2 are reported as official and anything else as customize. Separately, types
     * 1 and 3 are reported as Keyboard and everything else as Controller. For example, key type 3
     * reports customize with Keyboard.
     */
    private fun reportKeyConfigEntry(itemData: GameKeyConfig) {
        val keyType = if (itemData.keyType != 1 &&
            itemData.keyType != 2
        ) {
            "customize"
        } else {
            "official"
        }
        val controllerDevice = if (itemData.keyType == 1 ||
            itemData.keyType == 3
        ) {
            "Keyboard"
        } else
            "Controller"
        val roomEntry = ReportParams("game_setting_control")
        roomEntry.putParam("type", keyType)
        roomEntry.putParam("key_type", controllerDevice)
        ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(roomEntry)
    }

    /**
     * Builds a new adapter on each call rather than updating the old one. It wires three listeners
     * with the official ids passed in, then scrolls to the config in use.
     */
    private fun setListValue(
        list: List<GameKeyConfig>,
        officialGamepadId: Long,
        officialKeyboardId: Long,
        selectKeyType: Int,
        selectKeyName: String,
        isAdmin: Boolean
    ) {
        Logger.d(
            "GameSettingModuleViewControlProfiles",
            "setListValue , selectKeyType = $selectKeyType , selectKeyName = $selectKeyName",
            202,
            "_GameSettingModuleViewControlProfiles.kt"
        )

        myKeyAdapter = GameControlMyKeyAdapter(isAdmin)
        binding.recyclerView.adapter = myKeyAdapter

        myKeyAdapter?.run {
            setData(list)

            //编辑按键
            setOnIconClickListener {
                // Entries with a non-positive id are ignored unless the service recognises that id
                // as an official config.
                if (it.configId <= 0 && !ServiceManager.getService(GameKeyService::class.java).isOfficialConfig(
                        it.configId
                    )
                ) {
                    Logger.w(
                        "GameSettingModuleViewControlProfiles",
                        "click ivEdit return, cause configId:${it.configId} <= 0",
                        209,
                        "_GameSettingModuleViewControlProfiles.kt"
                    )
                    return@setOnIconClickListener
                }
                Logger.i(
                    "GameSettingModuleViewControlProfiles",
                    "click ivEdit, configId:${it.configId}",
                    212,
                    "_GameSettingModuleViewControlProfiles.kt"
                )
                // The gamepad view is told which config is being edited before the service call.
                gamepadView?.setEditConfigId(it.configId)
                // Non-gamepad types go to editOfficialKey and gamepad types to editGamepad. Both
                // receive the same official ids and game id.
                if (!GameKeyEditParam.isGamepadType(it.keyType)) {
                    ServiceManager.getService(GameKeyService::class.java).editOfficialKey(
                        it,
                        officialGamepadId,
                        officialKeyboardId,
                        currentGameId
                    )
                } else {
                    ServiceManager.getService(GameKeyService::class.java).editGamepad(
                        it,
                        officialGamepadId,
                        officialKeyboardId,
                        currentGameId
                    )
                }
                // Refreshes the settings dialog in the current activity after either edit path.
                GameSettingDialogFragment.refresh(ActivityUtil2.getFragmentActivity(this@GameSettingModuleViewControlProfiles))
            }

            // Passes the config id, game, room and key type, with a shared flag that is true only
            // when shareId is above zero.
            setOnItemClickListener { itemData: GameKeyConfig ->
                ServiceManager.getService(GameKeyService::class.java).editKeyConfig(
                    itemData.configId,
                    currentGameId,
                    ServiceManager.getService(GameService::class.java).gameSession.roomId,
                    keyType = itemData.keyType,
                    isShared = itemData.shareId > 0
                )

                // The config id is narrowed with toInt for the tab selection.
                viewModel?.selectedTabLiveData?.value = itemData.configId.toInt()
                reportKeyConfigEntry(itemData)
            }

            // The add slot calls editGamepad with no config, then refreshes the dialog the same
            // way as the edit icon.
            setOnAddClickListener {
                ServiceManager.getService(GameKeyService::class.java).editGamepad(
                    null,
                    officialGamepadId,
                    officialKeyboardId,
                    currentGameId
                )
                GameSettingDialogFragment.refresh(ActivityUtil2.getFragmentActivity(this@GameSettingModuleViewControlProfiles))
            }
        }

        // 更新后滚动到选中项
        val configIdInUse =
            ServiceManager.getService(GameKeyService::class.java).gameKeySession.configIdInUse
        // indexOfFirst returns -1 when the config in use is not in the filtered list, and then no
        // scroll happens.
        val position = list.indexOfFirst { it.configId == configIdInUse }
        Logger.i(
            "GameSettingModuleViewControlProfiles",
            "configId:${configIdInUse}, position:${position}",
            245,
            "_GameSettingModuleViewControlProfiles.kt"
        )
        if (position >= 0) {
            binding.recyclerView.scrollToPosition(position)
        }
    }

    /**
     * Nothing can show until this runs. It installs the horizontal layout manager and edge
     * spacing, finds the gamepad view, stores the view model and starts observing its key configs.
     */
    fun bindData(owner: LifecycleOwner, viewModel: GameSettingViewModel) {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        binding.recyclerView.layoutManager = layoutManager


        val itemDecoration = object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Read at layout time, so the last-item check follows the current adapter.
                val itemCount: Int = myKeyAdapter?.itemCount ?: 0
                // A single item only matches the first branch, so it gets just the left inset. The
                // inset is 14dp rounded down: at density 3, 14 * 3 + 0.5 = 42.5, which toInt
                // truncates to 42 px.
                when (parent.getChildAdapterPosition(view)) {
                    0 -> {
                        // 第一个item
                        val m = 14 * BaseApp.gContext.resources.displayMetrics.density + 0.5f
                        outRect.left = m.toInt()
                    }
                    itemCount - 1 -> {
                        // 最后一个item
                        val m = 14 * BaseApp.gContext.resources.displayMetrics.density + 0.5f
                        outRect.right = m.toInt()
                    }
                    else -> {
                    }
                }
            }
        }
        binding.recyclerView.addItemDecoration(itemDecoration)

        // Null when no activity is returned or no view has that id.
        gamepadView = ActivityUtil2.getFragmentActivity(this)?.findViewById(ModulesR.id.a)

        this.viewModel = viewModel

        this.viewModel?.keyConfigsLiveData?.observe(owner) {
            Logger.d(
                "GameSettingModuleViewControlProfiles",
                "showGameKey by data response: $it",
                111,
                "_GameSettingModuleViewControlProfiles.kt"
            )
            loadMyKeyList(it)
        }
        // A non-empty value already present is loaded at once. An empty or null value is left for
        // the observer.
        this.viewModel?.keyConfigsLiveData?.value?.let {
            if (it.isNotEmpty()) {
                Logger.d(
                    "GameSettingModuleViewControlProfiles",
                    "showGameKey with local configs: ${this.viewModel?.keyConfigsLiveData?.value}",
                    115,
                    "_GameSettingModuleViewControlProfiles.kt"
                )
                loadMyKeyList(this.viewModel?.keyConfigsLiveData?.value!!)
            }
        }
    }

    /**
     * Walks the source in order, drops types hidden for this game and remaps each kept config's
     * key type. It also records the first official ids and the config in use. Example: with 1
     * custom entry after remapping, the count is below 3, so a blank GameKeyConfig is appended.
     * With 5 custom entries, nothing is appended and the last 2 entries are cut.
     */
    private fun loadMyKeyList(sourceList: List<GameKeyConfig>) {
        val list = ArrayList<GameKeyConfig>()
        val size = sourceList.size
        // These start values must match the values the resolve helpers compare against. An id
        // still at its start value means no matching config was seen.
        var officialGamepadId: Long = -1000L
        var officialKeyboardId: Long = -1001L
        var selectKeyName = ""
        var selectKeyType = 0
        for (index in 0 until size) {
        sourceList[index].let { config ->
            Logger.d(
                "GameSettingModuleViewControlProfiles",
                "index=$index, configId=${config.configId}, name=${config.name}, keyType=${config.keyType}",
                132,
                "_GameSettingModuleViewControlProfiles.kt"
            )
            if (!shouldHideKeyType(config.keyType) && !shouldHideForMode(config.keyType)) {
                // Assigns the remapped type on the config object from the source list itself. The
                // resolve calls below see the new type.
                config.keyType = getKeyTypeName(config.keyType)
                list.add(config)
                officialKeyboardId = resolveOfficialKeyboardId(config, officialKeyboardId)
                officialGamepadId = resolveOfficialGamepadId(config, officialGamepadId)

                if (gameKeySession.configIdInUse == config.configId) {
                    selectKeyType = config.keyType
                    selectKeyName = config.name
                }
            }
        }
        }

        val isAdmin = ServiceManager.getService(GameKeyService::class.java).isAdmin
        Logger.i(
            "GameSettingModuleViewControlProfiles",
            "getMyKeyList success: ${list.size}, officialGamepadId: $officialGamepadId, officialKeyboardId: $officialKeyboardId, isAdmin: $isAdmin",
            151,
            "_GameSettingModuleViewControlProfiles.kt"
        )
        // Custom entries are counted by remapped key types 3, 4 and 6.
        val diyCount = list.count {
            (it.keyType == 3
                    || it.keyType == 4
                    || it.keyType == 6)
        }
        if (diyCount < MAX_DIY_COUNT) {
            list.add(GameKeyConfig())
        }
        // subList keeps the leading entries and drops diyCount minus 3 from the end. Exactly 3
        // custom entries leave the list unchanged, with no blank slot.
        var realList = if (diyCount > MAX_DIY_COUNT) {
            list.subList(0, list.size - (diyCount - MAX_DIY_COUNT))
        } else {
            list
        }

        setListValue(realList, officialGamepadId, officialKeyboardId, selectKeyType, selectKeyName, isAdmin)
    }

    /**
     * Registered on attach and unregistered on detach, so the pair follows the window lifecycle.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        AppLogger.registerSafely(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AppLogger.unregisterSafely(this)
    }

    /**
     * Runs on the main thread and redraws the current adapter's rows without reloading or
     * refiltering the list. It does nothing before the first load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameKeyChangeEvent(event: GameKeyChangeEvent) {
        myKeyAdapter?.notifyDataSetChanged()
    }

    /** The settings pages' name for [bindData]. */
    fun bindViewModel(owner: LifecycleOwner, viewModel: GameSettingViewModel) = bindData(owner, viewModel)

    /**
     * Makes the detail-setting entry visible and attaches the listener; nothing in this view hides
     * it again.
     */
    fun setDetailSettingClick(clickListener: OnClickListener) {
        binding.detailSettingView.visibility = View.VISIBLE
        binding.detailSettingView.setOnClickListener(clickListener)
    }
}
