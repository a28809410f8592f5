/*
 * Builds or edits a folded key group on a gamepad view, then lets that edit be confirmed or
 * undone. addKeyGroup or editKeyGroup must run first. Each one copies the session's key models,
 * key type and config name into one reused config, stores the view, sets the input handler's
 * selected index and switches the session to edit mode 2. confirm merges the selected group
 * through the input handler, while undo hands the copied config back to the session data. Both
 * then clear the view's selection and return to edit mode 1.
 */
package gamekey.edit.command

import com.talmero.pcgo.eltania.GamepadView
import com.talmero.pcgo.eltania.R
import app.gamekey.GameKeyInternalService
import app.gamekey4.GameKeyModelFactory
import log.Logger
import ui.helper.ToastUtils
import pelbevio.nano.Gameconfig

class GamekeyNeatenCommand:EditCommand {

    companion object {
        private const val TAG = "GamekeyNeatenCommand"
    }

    /**
     * Created on first use and reused by every add or edit, so undo restores only the fields
     * captured by the most recent of those calls.
     */
    private val configLazy = lazy{
        Gameconfig.KeyModelConfig()
    }

    /**
     * Set only by addKeyGroup or editKeyGroup, so before either call the selectKey resets in undo
     * and confirm are skipped.
     */
    private var view :GamepadView?=null

    private val config : Gameconfig.KeyModelConfig
        get() = configLazy.value

    /**
     * Tells mergeKeySet whether the group already existed (editKeyGroup) or was just added
     * (addKeyGroup).
     */
    private var isEdit = false

    override fun undo() {
        Logger.info(TAG, "undo", 76, "_GamekeyNeatenCommand.kt")
        GameKeyInternalService.sessionData.restoreConfig(config)
        view?.selectKey(-1)
        GameKeyInternalService.sessionStore.changeEditMode(1)
    }

    override fun confirm() {
        val model = GameKeyInternalService.sessionData.findKeyModel(GameKeyInternalService.inputHandler.selectedIndex)
        val size = model?.childKeymodel?.size?:0
        Logger.info(TAG, "done childSize=$size", 65, "_GamekeyNeatenCommand.kt")
        // A group needs at least two child keys. With fewer, or with no model at the selected
        // index (size 0), a toast is shown and the editor stays in group-edit mode.
        if(size < 2){
            ToastUtils.showResId(R.string.group_key_at_least_two_keys)
            return
        }
        GameKeyInternalService.inputHandler.mergeKeySet(isEdit)
        view?.selectKey(-1)
        GameKeyInternalService.sessionStore.changeEditMode(1)
    }

    fun addKeyGroup(view:GamepadView){
        Logger.info(TAG, "add key group", 33, "_GamekeyNeatenCommand.kt")
        isEdit = false
        this.view = view
        config.keyModels = GameKeyInternalService.sessionData.keyModels
        config.keyType = GameKeyInternalService.sessionData.keyType
        config.name = GameKeyInternalService.sessionData.configName
       // The new group starts with no children. If the view returns no key view, the method stops
       // after the copy and leaves the selection and edit mode unchanged.
       val keyView =  view.addKeyView(GameKeyModelFactory.createFoldGroupKeyModel(mutableListOf()),false)?: return
        // The key view's Int tag becomes the selected index that confirm later looks up with
        // findKeyModel.
        GameKeyInternalService.inputHandler.selectedIndex = keyView.tag as Int
        GameKeyInternalService.sessionStore.changeEditMode(2)
    }

    fun editKeyGroup(view:GamepadView,index:Int){
        Logger.info(TAG, "edit key group", 49, "_GamekeyNeatenCommand.kt")
        isEdit = true
        this.view = view
        config.keyModels = GameKeyInternalService.sessionData.keyModels
        config.keyType = GameKeyInternalService.sessionData.keyType
        config.name = GameKeyInternalService.sessionData.configName
        GameKeyInternalService.inputHandler.selectedIndex = index
        GameKeyInternalService.sessionStore.changeEditMode(2)
    }

}
