/*
 * Builds the rows of a game's cheat settings page and wires their controls to the game service.
 * createHolder picks a layout by funcType and fills it from the CheatFunction. It attaches click,
 * text or seek listeners and wraps the binding in a CheatItemHolder that the page uses to dim or
 * lock the row. Each action first passes isAvailable, then sends a value or trigger keyed by
 * cloudInterfaceId, then reports a click event. The shared info object supplies the status checked
 * before every action and the cheatId put in every report.
 */
package com.talmero.pcgo.game.ui.setting.tab.cheat

import android.content.Context
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import click.setClickListener800
import com.talmero.pcgo.common.R as CommonR
import com.talmero.pcgo.game.R
import com.talmero.pcgo.game.databinding.GameSettingTabCheatItemBinding
import com.talmero.pcgo.game.databinding.GameSettingTabCheatItemKeyBinding
import com.talmero.pcgo.game.databinding.GameSettingTabCheatItemLimitNumBinding
import com.talmero.pcgo.game.databinding.GameSettingTabCheatItemLockBinding
import com.talmero.pcgo.game.databinding.GameSettingTabCheatItemNumBinding
import com.talmero.pcgo.game.databinding.GameSettingTabCheatItemSingleBinding
import com.talmero.pcgo.game.service.GameSvr
import com.talmero.pcgo.modules_api.R as ModulesApiR
import com.dalvenix.core.service.ServiceManager
import ui.helper.SoftKeyboardHelper
import ui.helper.ToastUtils
import app.report.ReportHub
import app.util2.ResourceUtil
import app.util2.ThreadUtil
import pelbevio.nano.NodeExt

/**
 * info is shared by every item this factory builds; its status gates all actions and its cheatId
 * goes into each report.
 */
class CheatItemFactory(val info: NodeExt.GameCheat) {

    /**
     * Same result as createHolder.
     */
    fun createItem(context: Context, item: NodeExt.CheatFunction): CheatItemHolder = createHolder(context, item)

    fun createHolder(context: Context, item: NodeExt.CheatFunction): CheatItemHolder {
        // funcType maps as 1 lock toggle, 2 one-shot action, 3 typed number, 4 bounded slider, 5
        // key label only, 6 HTML text; any other value gets UnsupportedCheatItem, whose getView
        // returns null, so callers must cope with a null view.
        return when (item.funcType) {
            1 -> createLockItem(context, item)
            2 -> createSingleItem(context, item)
            3 -> createNumItem(context, item)
            4 -> createLimitNumItem(context, item)
            5 -> createKeyItem(context, item)
            6 -> createHtmlItem(context, item)
            else -> UnsupportedCheatItem(item)
        }
    }

    fun createHtmlItem(context: Context, item: NodeExt.CheatFunction): CheatItemHolder {
        val binding = GameSettingTabCheatItemBinding.inflate(LayoutInflater.from(context))
        // Only this item type renders desc as HTML markup; the others show it as plain text.
        binding.descView.text = Html.fromHtml(item.desc)
        return HtmlCheatItem(binding, item)
    }

    fun createLimitNumItem(context: Context, item: NodeExt.CheatFunction): CheatItemHolder {
        val binding = GameSettingTabCheatItemLimitNumBinding.inflate(LayoutInflater.from(context))
        binding.descView.text = item.desc
        // A SeekBar starts at 0, so the range is shifted by minVal: with min 10, max 50 and
        // default 20, max becomes 40 and progress 10, while valueView shows 20.
        binding.seekBar.max = item.maxVal - item.minVal
        binding.seekBar.progress = item.defaultVal - item.minVal
        binding.valueView.text = item.defaultVal.toString()
        // The listener is attached after progress is set, so building the row neither sends the
        // default value nor reports a click.
        binding.seekBar.setOnSeekBarChangeListener(LimitNumSeekListener(item, binding, this))
        return LimitNumCheatItem(binding, item)
    }

    fun createLockItem(context: Context, item: NodeExt.CheatFunction): CheatItemHolder {
        val binding = GameSettingTabCheatItemLockBinding.inflate(LayoutInflater.from(context))
        binding.descView.text = item.desc
        // keyText appears in brackets, or as nothing when it is empty.
        binding.keyView.text = wrapHint(item.keyText)
        binding.lockButton.setClickListener800 {
            if (!isAvailable()) return@setClickListener800
            ServiceManager.getService(GameSvr::class.java).gameMgr.gameService.setCheatEnable(
                item.cloudInterfaceId.toInt(),
                binding.lockButton.tag as? Boolean == true
            )
            reportClick(item)
        }
        return LockCheatItem(binding, item)
    }

    fun createNumItem(context: Context, item: NodeExt.CheatFunction): CheatItemHolder {
        val binding = GameSettingTabCheatItemNumBinding.inflate(LayoutInflater.from(context))
        binding.descView.text = item.desc
        binding.editButton.setClickListener800 {
            if (!isAvailable()) return@setClickListener800
            // Focus is requested first; the keyboard toggle is posted so it runs on a later pass
            // of the view's queue, after the focus change.
            binding.editView.requestFocus()
            binding.editView.post {
                SoftKeyboardHelper.toggleKeyboard(binding.editView, true)
            }
        }
        // The watcher is added before setText, so it does fire for the default text; the stored
        // copy s is what lets it skip that change, and a typed value equal to the default is
        // skipped the same way.
        val s = item.defaultVal.toString()
        binding.editView.addTextChangedListener(NumTextWatcher(s, this, binding, item))
        binding.editView.setText(item.defaultVal.toString())
        return NumCheatItem(binding, item)
    }

    fun createSingleItem(context: Context, item: NodeExt.CheatFunction): CheatItemHolder {
        val binding = GameSettingTabCheatItemSingleBinding.inflate(LayoutInflater.from(context))
        binding.descView.text = item.desc
        binding.keyView.text = wrapHint(item.keyText)
        binding.actionButton.setClickListener800 {
            if (!isAvailable()) return@setClickListener800
            // actType 2 sends raw key presses through the session's media API, 3 asks the game
            // service to trigger the cheat by id, and any other value sends nothing but is still
            // reported.
            when (item.actType) {
                2 -> {
                    // press every key now and release it 50 ms later
                    item.keyId?.forEach { i ->
                        val api =
                            ServiceManager.getService(GameSvr::class.java).gameSession.mediaApi
                        api?.sendKey(i, true)
                        ThreadUtil.postDelayed({
                            // The media API is looked up again when the release runs, and a null
                            // API at either moment skips that key event silently.
                            val api2 =
                                ServiceManager.getService(GameSvr::class.java).gameSession.mediaApi
                            api2?.sendKey(i, false)
                        }, 50L)
                    }
                }
                // cloudInterfaceId is narrowed to Int here as in every other service call, so all
                // items address the service with the same id.
                3 -> ServiceManager.getService(GameSvr::class.java).gameMgr.gameService.triggerCheat(
                    item.cloudInterfaceId.toInt()
                )
            }
            reportClick(item)
        }
        return SingleCheatItem(binding, item)
    }

    fun createKeyItem(context: Context, item: NodeExt.CheatFunction): CheatItemHolder {
        val binding = GameSettingTabCheatItemKeyBinding.inflate(LayoutInflater.from(context))
        binding.descView.text = item.desc
        binding.keyView.text = wrapHint(item.keyText)
        return KeyCheatItem(binding, item)
    }

    /**
     * The checks run in order and the first failure shows its own toast; a cheat with status 0
     * reports unavailable even when the service is not ready.
     */
    fun isAvailable(): Boolean {
        if (info.status == 0) {
            ToastUtils.showText(ResourceUtil.getString(R.string.game_cheat_unavailable_tips))
            return false
        }

        if (!ServiceManager.getService(GameSvr::class.java).gameMgr.gameService.isReady) {
            ToastUtils.showText(ResourceUtil.getString(R.string.game_cheat_service_not_ready_tips))
            return false
        }
        return true
    }

    /**
     * For example "F1" becomes "[F1]", while an empty hint stays empty so no bare brackets appear.
     */
    fun wrapHint(hint: String): String {
        if (hint.isEmpty()) return ""
        return "[$hint]"
    }

    fun reportClick(item: NodeExt.CheatFunction) {
        // func_name is the raw desc, so for HTML items the report carries the markup text.
        ServiceManager.getService(ReportHub::class.java).report(
            "game_cheat_func_click",
            mapOf(
                "func_name" to item.desc,
                "cheat_id" to info.cheatId.toString(),
                "func_type" to item.funcType.toString()
            )
        )
    }

    /**
     * Wraps one row for the cheat page; getView is null only for unsupported types, and setEnable
     * and setLocked are no-ops where a row has nothing to change.
     */
    interface CheatItemHolder {
        fun getView(): View?
        fun setEnable(enable: Boolean)
        fun getFunction(): NodeExt.CheatFunction
        fun setLocked(lock: Boolean)

        // The names the cheat page uses.
        fun setActivated(activated: Boolean) = setEnable(activated)

        fun updateState(locked: Boolean) = setLocked(locked)

        /**
         * This is the same id passed to setCheatEnable, setCheatValue and triggerCheat.
         */
        fun getFunctionId(): Int = getFunction().cloudInterfaceId.toInt()
    }

    /**
     * The getter is renamed for the JVM so the function property does not clash with the
     * getFunction() override.
     */
    class UnsupportedCheatItem(@get:JvmName("functionValue") val function: NodeExt.CheatFunction) : CheatItemHolder {
        override fun getView(): View? {
            return null
        }

        override fun setEnable(enable: Boolean) {
        }

        override fun getFunction(): NodeExt.CheatFunction {
            return function
        }

        override fun setLocked(lock: Boolean) {
        }
    }

    class KeyCheatItem(
        val binding: GameSettingTabCheatItemKeyBinding,
        @get:JvmName("functionValue") val function: NodeExt.CheatFunction
    ) : CheatItemHolder {
        override fun getView(): View {
            return binding.root
        }

        override fun setEnable(enable: Boolean) {
            // A key row has no control to disable, so it is only dimmed.
            binding.keyView.alpha = if (enable) 1.0f else 0.4f
        }

        override fun getFunction(): NodeExt.CheatFunction {
            return function
        }

        override fun setLocked(lock: Boolean) {
        }

    }

    class SingleCheatItem(
        val binding: GameSettingTabCheatItemSingleBinding,
        @get:JvmName("functionValue") val function: NodeExt.CheatFunction
    ) : CheatItemHolder {
        override fun getView(): View {
            return binding.root
        }

        override fun setEnable(enable: Boolean) {
            // 0.4 alpha dims the button and isEnabled stops clicks, the same pair used by the lock
            // row.
            binding.actionButton.alpha = if (enable) 1.0f else 0.4f
            binding.actionButton.isEnabled = enable
        }

        override fun getFunction(): NodeExt.CheatFunction {
            return function
        }

        override fun setLocked(lock: Boolean) {
        }
    }

    class NumCheatItem(
        val binding: GameSettingTabCheatItemNumBinding,
        @get:JvmName("functionValue") val function: NodeExt.CheatFunction
    ) : CheatItemHolder {
        override fun getView(): View {
            return binding.root
        }

        override fun setEnable(enable: Boolean) {
            // Both the edit button and the text field are disabled, so the keyboard cannot be
            // opened and the text cannot be typed.
            binding.editButton.isEnabled = enable
            binding.editView.isEnabled = enable
            binding.editView.alpha = if (enable) 1.0f else 0.4f
        }

        override fun getFunction(): NodeExt.CheatFunction {
            return function
        }

        override fun setLocked(lock: Boolean) {
        }
    }

    class NumTextWatcher(
        val text: String,
        val factory: CheatItemFactory,
        private val binding: GameSettingTabCheatItemNumBinding,
        private val function: NodeExt.CheatFunction
    ) : TextWatcher {
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

        }


        /**
         * Every edit after the default goes through the availability check, then the Int parse,
         * then the bounds check; only a value passing all three is sent and reported.
         */
        override fun afterTextChanged(s: Editable?) {
            // the initial default text is not sent
            if (text != s?.toString()) {
                if (!factory.isAvailable()) return

                // Empty or non-numeric text, such as "" or "-", returns without a toast, so
                // partial input while typing is ignored.
                val integer = binding.editView.text.toString().toIntOrNull() ?: return
                // Bounds are inclusive and checked in order: with min 1 and max 99, typing "150"
                // shows the too-large toast with 99 and sends nothing.
                if (integer < function.minVal) {
                    ToastUtils.showText(ResourceUtil.getString(R.string.game_cheat_value_too_small_tips, function.minVal))
                    return
                } else if (integer > function.maxVal) {
                    ToastUtils.showText(ResourceUtil.getString(R.string.game_cheat_value_too_large_tips, function.maxVal))
                    return
                }
                ServiceManager.getService(GameSvr::class.java).gameMgr.gameService.setCheatValue(
                    function.cloudInterfaceId.toInt(),
                    integer
                )
                factory.reportClick(function)
            }
        }

    }

    class LimitNumCheatItem(
        val binding: GameSettingTabCheatItemLimitNumBinding,
        @get:JvmName("functionValue") val function: NodeExt.CheatFunction
    ) : CheatItemHolder {
        override fun getView(): View {
            return binding.root
        }

        override fun setEnable(enable: Boolean) {
            // The slider is disabled, but only the value label is dimmed.
            binding.valueView.alpha = if (enable) 1.0f else 0.4f
            binding.seekBar.isEnabled = enable
        }

        override fun getFunction(): NodeExt.CheatFunction {
            return function
        }

        override fun setLocked(lock: Boolean) {
        }
    }

    class LockCheatItem(
        val binding: GameSettingTabCheatItemLockBinding,
        @get:JvmName("functionValue") val function: NodeExt.CheatFunction
    ) : CheatItemHolder {
        override fun getView(): View {
            return binding.root
        }

        override fun setEnable(enable: Boolean) {
            // Disabling also blocks the click handler, so no setCheatEnable call is made while the
            // row is off.
            binding.lockButton.alpha = if (enable) 1.0f else 0.4f
            binding.lockButton.isEnabled = enable
        }

        override fun getFunction(): NodeExt.CheatFunction {
            return function
        }

        override fun setLocked(lock: Boolean) {
            // the tag holds the value sent on the next click
            binding.lockButton.tag = !lock
            // For example setLocked(true) stores false, so the next click asks the service to
            // disable; the click itself does not repaint the button, which changes only when
            // setLocked is called again.
            if (lock) {
                binding.lockButton.setBackgroundResource(R.drawable.game_cheat_lock_on_bg)
                binding.lockButton.text = ResourceUtil.getString(CommonR.string.common_lock_on_text)
                binding.lockButton.setTextColor(ResourceUtil.getColor(ModulesApiR.color.lock_on_text_color))
            } else {
                binding.lockButton.setBackgroundResource(R.drawable.game_cheat_lock_off_bg)
                binding.lockButton.text = ResourceUtil.getString(CommonR.string.common_lock_off_text)
                binding.lockButton.setTextColor(ResourceUtil.getColor(ModulesApiR.color.lock_off_text_color))

            }
        }
    }

    class HtmlCheatItem(
        val binding: GameSettingTabCheatItemBinding,
        @get:JvmName("functionValue") val function: NodeExt.CheatFunction
    ) : CheatItemHolder {
        override fun getView(): View {
            return binding.root
        }

        override fun setEnable(enable: Boolean) {
            // An HTML row has no control, so only its text is dimmed.
            binding.descView.alpha = if (enable) 1.0f else 0.4f
        }

        override fun getFunction(): NodeExt.CheatFunction {
            return function
        }

        override fun setLocked(lock: Boolean) {
        }
    }

    class LimitNumSeekListener(
        private val function: NodeExt.CheatFunction,
        val binding: GameSettingTabCheatItemLimitNumBinding,
        val factory: CheatItemFactory
    ) :
        SeekBar.OnSeekBarChangeListener {

        /**
         * progress is shifted back by minVal: with min 10, progress 5 shows and sends 15.
         */
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            val i = progress + function.minVal
            // The label updates before the availability check, so an unavailable cheat still shows
            // the new number although nothing is sent.
            binding.valueView.text = i.toString()
            if (!factory.isAvailable()) return
            // fromUser is not checked, so every step of a drag, and any progress set from code
            // after creation, sends a value and a report.
            ServiceManager.getService(GameSvr::class.java).gameMgr.gameService.setCheatValue(
                function.cloudInterfaceId.toInt(),
                i
            )
            factory.reportClick(function)
        }

        /**
         * Touch start and stop are unused; all sending happens in onProgressChanged.
         */
        override fun onStartTrackingTouch(seekBar: SeekBar?) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
        }
    }

}
