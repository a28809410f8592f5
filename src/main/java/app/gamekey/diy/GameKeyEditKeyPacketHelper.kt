/*
 * Edit helper for key type 4 that renames the edited config through a dialog and uploads the
 * current key models with UpdateGameKeyConfigCall. Submission runs in the base scope on the main
 * thread. The models go through GamePadUtils.convertToStandardSize for the request, and
 * convertFromStandardSize on success, before being cached. A toast then shows and exitEdit posts
 * the next layout. Deleting is not handled here and only logs a warning.
 */
package app.gamekey.diy

import androidx.appcompat.app.AppCompatActivity
import app.game.keyconfig.GameKeyEditParam
import app.gamekey.GameKeyInternalService
import app.keyconfig.util.GamePadUtils
import app.util2.ActivityUtil2
import com.talmero.pcgo.gamekey.R
import com.talmero.pcgo.gamekey.dialog.GameKeyEditConfigNameDialogFragment
import com.dalvenix.core.data.exception.DataException
import app.gamekey4.GameKeyCache
import kotlinx.coroutines.launch
import log.Logger
import ui.helper.ToastUtils
import app.rpc.WebExtCall.UpdateGameKeyConfigCall
import pelbevio.nano.Gameconfig.KeyModelConfig
import pelbevio.nano.WebExt.UpdateGameKeyConfigReq

class GameKeyEditKeyPacketHelper(
    sessionType: Int,
    editParam: GameKeyEditParam
) : AbsGameKeyEditHelper(sessionType, editParam) {

    override fun getKeyType() = 4

    override fun modifyConfigName(isSubmitImmediate: Boolean) {
        Logger.info(TAG, "modifyKeyConfigName", 73, "_GameKeyEditKeyPacketHelper.kt")
        // Nothing happens when the foreground activity is missing or is not an AppCompatActivity.
        // The dialog callback only writes the new name into mEditParam.keyConfigEdit, where
        // submitCurrentKeyConfig later reads it.
        val activity = ActivityUtil2.getForegroundActivity() as? AppCompatActivity
        if (activity != null) {
            val editConfigName = mEditParam.keyConfigEdit.name
            GameKeyEditConfigNameDialogFragment.show(activity, editConfigName, false) {
                mEditParam.keyConfigEdit.name = it
            }
        }
    }

    override fun submitCurrentKeyConfig() {
        // The edit values are read inside the coroutine, so they reflect mEditParam at the moment
        // it runs, not at the moment of the call.
        getScope().launch {
            val keyConfigType = mEditParam.keyTypeEdit
            val keyConfigName = mEditParam.keyConfigEdit.name
            val keyConfigId = mEditParam.keyConfigEdit.configId
            val gameConfig = KeyModelConfig().apply {
                configId = keyConfigId
                keyType = keyConfigType
                name = keyConfigName
                // The key models come from the live session data, not from mEditParam.
                keyModels = GameKeyInternalService.sessionData.keyModels
            }
            // The return value is not used; the request below reads gameConfig.keyModels after
            // this call.
            GamePadUtils.convertToStandardSize(gameConfig)
            // No name is set on the request; keyConfigName goes only into the log and into the
            // cached gameConfig.
            val request = UpdateGameKeyConfigReq().apply {
                configId = keyConfigId
                keyModels = gameConfig.keyModels
                keyType = keyConfigType
                gameId = mEditParam.gameId
            }
            Logger.info(
                TAG,
                "submitCurrentKeyConfig keyType: $keyConfigType, configId: $keyConfigId, gameId: ${mEditParam.gameId}, keyConfigName: $keyConfigName",
                50,
                "_GameKeyEditKeyPacketHelper.kt"
            )
            UpdateGameKeyConfigCall(request).awaitResponse()
                .onSuccess {
                    Logger.info(TAG, "submitCurrentKeyConfig success", 53, "_GameKeyEditKeyPacketHelper.kt")
                    // gameConfig is converted back from standard size before it is cached under
                    // the key derived from keyConfigId.
                    GamePadUtils.convertFromStandardSize(gameConfig)
                    val configKey = GameKeyCache.getConfigKey(keyConfigId)
                    GameKeyCache.putKeyConfig(configKey, gameConfig)
                    ToastUtils.showResId(R.string.game_key_submit_success)
                    // exitEdit runs only after a successful upload. On error the editor stays open
                    // and the error message is shown as a toast.
                    exitEdit()
                }.onError {
                    Logger.error(TAG, "submitCurrentKeyConfig error: $it", 62, "_GameKeyEditKeyPacketHelper.kt")
                    ToastUtils.showText(it.message)
                }
        }
    }

    override fun deleteKeyConfig(gameId: Long) {
        Logger.warn(TAG, "key packet not support deleteKeyConfig", 69, "_GameKeyEditKeyPacketHelper.kt")
    }

    companion object {
        private const val TAG = "GameKeyEditKeyPacketHelper"
    }

}
