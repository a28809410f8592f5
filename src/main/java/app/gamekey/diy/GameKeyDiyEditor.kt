/*
 * Edits a user-made key layout for a game session: it saves the layout to a remote service,
 * deletes it, renames it and sends usage reports. submitCurrentKeyConfig is the entry point for
 * saving. It sends usage reports and needs a non-empty name; with an empty name it opens the
 * rename dialog, which calls it again. Otherwise it updates an existing config (id above 0) or
 * adds a new one. On success it caches the config, posts a rebind event, selects the saved config
 * and clears keySwitchId. Remote calls run as coroutines from getScope() and report back through
 * callbacks. editParam is the shared state that the rename and submit paths both read and change.
 */
package app.gamekey.diy

import androidx.appcompat.app.AppCompatActivity
import app.gamekey.GameKeyInternalService
import app.gamekey4.GameKeyCache
import app.keyconfig.util.GamePadUtils
import app.rpc.WebExtCall
import app.session.GameFlagUtils
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.talmero.pcgo.gamekey.R
import com.talmero.pcgo.gamekey.dialog.GameKeyEditConfigNameDialogFragment
import gamekey.GameKeyService
import com.dalvenix.core.service.ServiceManager
import dispatch.EventPoster as EventHelper
import game.keyswitch.GameKeyInternalSwitchEvent
import game.session.GameService
import gamekey.GameKeyService as GameKeyService2
import app.game.keyconfig.GameKeyEditParam
import gamekeyext.postRebindKeyModelsEvent
import kotlinx.coroutines.launch
import log.Logger
import ui.helper.ToastUtils
import app.util2.ActivityUtil2
import app.util2.ResourceUtil
import pelbevio.nano.Gameconfig
import pelbevio.nano.WebExt

/**
 * sessionType and editParam are also handed to the base class; editParam.keyConfigEdit is read
 * fresh on each call, so a name set by modifyConfigName is what a later submit sends.
 */
class GameKeyDiyEditor(val sessionType: Int, val editParam: GameKeyEditParam) :
    AbsGameKeyEditHelper(sessionType, editParam) {
    companion object {
        private const val TAG = "GameKeyEditDiyHelper"

    }

    override fun getKeyType(): Int {
        return 15
    }

    /**
     * Does nothing when there is no foreground activity. The delete request goes out only after
     * the user confirms. The gameId argument is used only to reselect a config afterwards; the
     * request itself takes editParam.gameId.
     */
    override fun deleteKeyConfig(gameId: Long) {
        Logger.i(TAG, "deleteKeyConfig gameId: $gameId", 202, "_GameKeyEditDiyHelper.kt")
        val activity = ActivityUtil2.getForegroundActivity() ?: return
        NormalAlertDialogFragment.Builder()
            .setTitle(ResourceUtil.getString(R.string.gamekey_delete_config_title))
            .setContent(ResourceUtil.getString(R.string.gamekey_delete_config_content))
            .setConfirmClickListener {
                // Read when confirm is clicked, not when the dialog opens, so it reflects the
                // config being edited at that moment.
                val configId = editParam.keyConfigEdit.configId
                deleteKeyConfigRemote(configId) {
                    // Posted before either branch, so key models are rebound whether or not the
                    // deleted config was the one in use.
                    GameKeyInternalService.gameKeyCtrl.postRebindKeyModelsEvent(0)
                    if (configId == editParam.configIdInUse) {
                        // The config in use was deleted, fall back to the official one
                        val gId: Long
                        val keyType: Int
                        // With the feature flag on, the official keyboard id is chosen with
                        // keyType 1; otherwise the official gamepad id is chosen with keyType 2.
                        if (GameFlagUtils.isGameFeatureEnabled()) {
                            gId = editParam.officialKeyboardId
                            keyType = 1
                        } else {
                            gId = editParam.officialGamepadId
                            keyType = 2
                        }
                        val service = ServiceManager.getService(GameKeyService::class.java)
                        service.selectGamekeyConfig(
                            gId,
                            gameId,
                            sessionType,
                            keyType = keyType,
                            isSwitchMyKey = false
                        )
                        ToastUtils.showText(ResourceUtil.getString(R.string.gamekey_delete_in_use_config_success))
                    } else {
                        val gameKeySession = ServiceManager.getService(GameKeyService::class.java).gameKeySession
                        // Falls back to the default key when no current key is set, e.g.
                        // currentKeyId 0 and defaultKeyId 7 switch to 7.
                        val keyId = if (gameKeySession.currentKeyId > 0L) {
                            gameKeySession.currentKeyId
                        } else {
                            gameKeySession.defaultKeyId
                        }
                        // The session type here comes from GameService's current session, not from
                        // this editor's sessionType field.
                        EventHelper.post(
                            GameKeyInternalSwitchEvent(
                                ServiceManager.getService(GameService::class.java).getGameSession().sessionType,
                                keyId
                            )
                        )
                        ToastUtils.showText(ResourceUtil.getString(R.string.gamekey_delete_config_success))
                    }
                }
            }.show(activity)
    }

    /**
     * Returns the launched Job. successCallback runs only on a successful response; on error only
     * a toast is shown, so the follow-up selection and success toast in deleteKeyConfig do not
     * happen.
     */
    fun deleteKeyConfigRemote(configId: Long, successCallback: () -> Unit) = getScope().launch {
        val req = WebExt.DeleteGameKeyConfigReq().apply {
            this.configId = configId
            gameId = this@GameKeyDiyEditor.editParam.gameId
        }
        Logger.i(TAG, "deleteKeyConfig configId: $configId", 247, "_GameKeyEditDiyHelper.kt")
        WebExtCall.DeleteGameKeyConfigCall(req).awaitResponse()
            .onSuccess {
                Logger.i(TAG, "deleteKeyConfig success", 250, "_GameKeyEditDiyHelper.kt")
                successCallback()
            }
            .onError {
                Logger.e(TAG, "deleteKeyConfig error: $it", 254, "_GameKeyEditDiyHelper.kt")
                ToastUtils.showText(it.message)
            }
    }

    /**
     * Sends the event at most once per call, on the first lockable model, however many models
     * qualify.
     */
    fun reportRunLockEnable() {
        val list = GameKeyInternalService.editor.allKeyModels
        for (model in list) {
            if (GamePadUtils.isRunLockable(model)) {
                GameKeyInternalService.report.reportEvent("gamekey_run_lock_enable")
                break
            }
        }
    }

    /**
     * addDiy picks the "edittype" value: true sends "add", false sends "modify". The report goes
     * out once, on the first model whose pressMode is 3; null models or key data are skipped.
     */
    fun reportMultiSendUsage(addDiy: Boolean) {
        val list = GameKeyInternalService.editor.allKeyModels
        for (model in list) {
            if (model?.keyData?.pressMode == 3) {
                val values = if (addDiy) "add" else "modify"
                GameKeyInternalService.report.reportMap(
                    "gamekey_multi_send_use", mapOf("edittype" to values)
                )
                break
            }
        }
    }

    /**
     * Same once-per-call pattern as reportMultiSendUsage, keyed on the first model with aiming
     * enabled.
     */
    fun reportAimUsage(addDiy: Boolean) {
        val list = GameKeyInternalService.editor.allKeyModels
        for (model in list) {
            if (model?.keyData?.aimEnabled == true) {
                val values = if (addDiy) "add" else "modify"
                GameKeyInternalService.report.reportMap(
                    "gamekey_aim_use", mapOf("edittype" to values)
                )
                break
            }
        }
    }

    /**
     * "keytype" is "add" for the user's own layout and "get" otherwise. "keymode" is "controller"
     * only when keyType is 4, so keyType 15 reports "keyboard". The gameID comes from the current
     * game session, not from editParam.
     */
    fun reportKeyEditFinish(
        keyId: Long,
        isAddKey: Boolean,
        keyType: Int,
        isMyGameKey: Boolean
    ) {
        val map = HashMap<String, String>()
        map["gameID"] = ServiceManager.getService(GameService::class.java).getGameSession().gameId.toString()
        map["keyID"] = keyId.toString()
        map["editmode"] = if (isAddKey) "add" else "edit"
        map["keytype"] = if (isMyGameKey) "add" else "get"
        map["keymode"] = if (keyType ==
            4
        ) "controller" else "keyboard"
        GameKeyInternalService.report.reportMap("ingame_add_edit_key_finish", map)
    }

    override fun submitCurrentKeyConfig() {
        reportRunLockEnable()
        reportMultiSendUsage(editParam.isEditType2)
        reportAimUsage(editParam.isEditType2)
        val keyType = editParam.gameKeyTypeEdit
        // When isEditType2 is set, the id is forced to 0, which sends the save down the add path
        // even if the edited config already has an id.
        val configId = if (editParam.isEditType2) 0L else editParam.keyConfigEdit.configId
        val keyConfigName = editParam.keyConfigEdit.name
        val configIdInUse = editParam.configIdInUse
        // A layout counts as the user's own when it was not copied from another config, i.e. its
        // sourceConfigId is 0.
        val isMyGameKey = editParam.keyConfigEdit.sourceConfigId == 0L
        // Passing true makes the rename dialog call submitCurrentKeyConfig again once a name is
        // set, so the save resumes after naming.
        if (editParam.keyConfigEdit.name.isEmpty()) {
            Logger.i(TAG, "submitCurrentKeyConfig name is empty, return", 54, "_GameKeyEditDiyHelper.kt")
            modifyConfigName(true)
            return
        }
        Logger.i(
            TAG,
            "submitCurrentKeyConfig keyType: $keyType, configId: $configId, keyConfigName: $keyConfigName, " +
                    "configIdInUse: $configIdInUse, gameId: ${editParam.gameId}",
            59,
            "_GameKeyEditDiyHelper.kt"
        )
        val service = ServiceManager.getService(GameKeyService::class.java)
        val gameId = editParam.gameId
        // A positive id updates the existing config; 0 or below creates a new one and takes the id
        // returned by the server.
        if (configId > 0) {
            modifyKeyConfig(configId, keyConfigName, keyType) { isModifySuccess ->
                if (isModifySuccess) {
                    ToastUtils.showText(ResourceUtil.getString(R.string.gamekey_save_config_success))
                    GameKeyInternalService.gameKeyCtrl.postRebindKeyModelsEvent(0)
                    val gKeyType = keyType
                    // showToast is true only when the saved config is not the one already in use.
                    // isSwitchMyKey is true when the layout was copied from another config.
                    service.selectGamekeyConfig(
                        newKeyId = configId,
                        gameId = gameId,
                        sessionType = sessionType,
                        showToast = configId != configIdInUse,
                        keyType = gKeyType,
                        isSwitchMyKey = editParam.keyConfigEdit.sourceConfigId > 0L
                    )
                    reportKeyEditFinish(configId, false, keyType, isMyGameKey)
                    // Cleared only after a successful save; a failed save leaves keySwitchId
                    // unchanged.
                    ServiceManager.getService(GameKeyService2::class.java).gameKeySession.keySwitchId = 0
                }
            }
        } else {
            addKeyConfig(gameId, keyConfigName, keyType) { isAddSuccess, newKeyId ->
                if (isAddSuccess) {
                    ToastUtils.showText(ResourceUtil.getString(R.string.gamekey_save_config_success))
                    GameKeyInternalService.gameKeyCtrl.postRebindKeyModelsEvent(0)
                    service.selectGamekeyConfig(
                        newKeyId,
                        gameId,
                        sessionType,
                        keyType = keyType,
                        isSwitchMyKey = editParam.keyConfigEdit.sourceConfigId > 0L
                    )
                    // The add path always reports the layout as the user's own and as an added
                    // key.
                    reportKeyEditFinish(newKeyId, true, keyType, true)
                    ServiceManager.getService(GameKeyService2::class.java).gameKeySession.keySwitchId = 0
                }
            }
        }
    }

    /**
     * Builds the config from the editor's current key models and converts them with
     * convertToStandardSize before sending. On error it shows the message and calls back with
     * false and id 0. On success it converts the models back with convertFromStandardSize, stores
     * the server's configId, caches the config under that id's key, and calls back with true and
     * the new id.
     */
    fun addKeyConfig(
        gameId: Long,
        keyConfigName: String,
        keyType: Int,
        callback: (isSuccess: Boolean, newKeyId: Long) -> Unit
    ) = getScope().launch {
        val keyConfig = Gameconfig.KeyModelConfig()
        keyConfig.keyType = keyType
        keyConfig.name = keyConfigName
        keyConfig.keyModels = GameKeyInternalService.editor.keyModels
        GamePadUtils.convertToStandardSize(keyConfig)
        val req = WebExt.AddGameKeyConfigReq().apply {
            this.gameId = gameId
            this.keyType = keyType
            name = keyConfigName
            keyModels = keyConfig.keyModels
        }
        Logger.i(
            TAG, "addGameKeyConfig gameId: ${req.gameId}, keyType: ${req.keyType}, name: ${req.name}, " +
                    "keyModelSize: ${req.keyModels.size}",
            180,
            "_GameKeyEditDiyHelper.kt"
        )
        WebExtCall.AddGameKeyConfigCall(req).awaitResponse()
            .onError {
                Logger.e(TAG, "addGameKeyConfig error: $it", 183, "_GameKeyEditDiyHelper.kt")
                ToastUtils.showText(it.message)
                callback(false, 0)
            }
            .onSuccess {
                Logger.i(TAG, "addGameKeyConfig success configId: ${it.configId}", 188, "_GameKeyEditDiyHelper.kt")
                GamePadUtils.convertFromStandardSize(keyConfig)
                keyConfig.configId = it.configId
                val cfgKey = GameKeyCache.getConfigKey(keyConfig.configId.toLong())
                GameKeyCache.putKeyConfig(cfgKey, keyConfig)
                callback(true, it.configId)
            }
    }

    /**
     * Unlike addKeyConfig, the callback runs on both outcomes with result.isSuccess. The cache is
     * rewritten only on success, after the models are converted back with convertFromStandardSize;
     * on failure the error message is shown.
     */
    fun modifyKeyConfig(
        configId: Long,
        keyConfigName: String,
        keyType: Int,
        callback: (isSuccess: Boolean) -> Unit
    ) = getScope().launch {
        val keyConfig = Gameconfig.KeyModelConfig()
        keyConfig.configId = configId
        keyConfig.keyModels = GameKeyInternalService.editor.keyModels
        keyConfig.keyType = keyType
        keyConfig.name = keyConfigName
        GamePadUtils.convertToStandardSize(keyConfig)
        val req = WebExt.UpdateGameKeyConfigReq().apply {
            this.configId = configId
            keyModels = keyConfig.keyModels
            this.keyType = keyType
            gameId = this@GameKeyDiyEditor.editParam.gameId
        }
        val result = WebExtCall.UpdateGameKeyConfigCall(req).awaitResponse()
        Logger.i(
            TAG, "modifyGameKeyConfig configId: $configId, result: $result", 157, "_GameKeyEditDiyHelper.kt"
        )
        if (result.isSuccess) {
            GamePadUtils.convertFromStandardSize(keyConfig)
            val cfgKey = GameKeyCache.getConfigKey(keyConfig.configId.toLong())
            GameKeyCache.putKeyConfig(cfgKey, keyConfig)
        } else {
            ToastUtils.showText(result.error?.message)
        }
        callback(result.isSuccess)
    }

    // The edit bar shows the config's name as the edit mode hands it on: a new name is handed on again.
    private fun showName() {
        // The event carries the current session mode plus editParam, which now holds the new name.
        val event = im.events.KeyModeChangedEvent(GameKeyInternalService.getSessionStore().mode)
        event.editParam = editParam
        app.config3.AppLogger.postCallback(event)
    }

    /**
     * No dialog is shown unless the foreground activity is an AppCompatActivity. With isEditType1,
     * the name is sent to the server first; the local name and cache change only on success.
     * Otherwise the name is changed only locally and goes to the server with the next add.
     */
    override fun modifyConfigName(isSubmitImmediate: Boolean) {
        Logger.i(TAG, "modifyKeyConfigName isSubmitImmediate: $isSubmitImmediate", 260, "_GameKeyEditDiyHelper.kt")
        val activity = ActivityUtil2.getForegroundActivity()
        if (activity != null && activity is AppCompatActivity) {
            GameKeyEditConfigNameDialogFragment.show(
                activity,
                editParam.keyConfigEdit.name,
                false
            ) {
                if (editParam.isEditType1) {
                    getScope().launch {
                        val configId = editParam.keyConfigEdit.configId
                        val keyConfigName = it
                        val req = WebExt.UpdateGameKeyConfigNameReq().apply {
                            this.configId = configId
                            name = keyConfigName
                            gameId = this@GameKeyDiyEditor.editParam.gameId
                        }
                        val result = WebExtCall.UpdateGameKeyConfigNameCall(req).awaitResponse()
                        Logger.i(TAG, "updateConfigName req: $req, result: $result", 273, "_GameKeyEditDiyHelper.kt")
                        if (result.isSuccess) {
                            // A cached copy of the config, if there is one, gets the new name so
                            // later reads match; with no cached entry this is skipped.
                            GameKeyCache.getKeyConfig(GameKeyCache.getConfigKey(configId))
                                ?.apply {
                                    name = keyConfigName
                                }
                            editParam.keyConfigEdit.name = keyConfigName
                            showName()
                            if (isSubmitImmediate) {
                                submitCurrentKeyConfig()
                            }
                        } else {
                            ToastUtils.showText(result.error?.message)
                        }
                    }
                } else {
                    editParam.keyConfigEdit.name = it
                    showName()
                    if (isSubmitImmediate) {
                        submitCurrentKeyConfig()
                    }
                }
                // Reported on every dialog confirmation. On the remote path it is sent right after
                // the coroutine is launched, before the rename result is known.
                GameKeyInternalService.report
                    .reportEvent("ingame_edit_key_change_name_click")
            }
        }
    }

}
