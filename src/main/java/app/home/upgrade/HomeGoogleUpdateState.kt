/*
 * Runs a Google Play in-app update check at most once per calendar day and then ends the state at
 * once. The last check time is kept in a key-value store. The update manager is held in a field so
 * that activity results and destruction still reach it after cancel.
 */
package app.home.upgrade

import android.app.Activity
import android.content.Intent
import app.dialog.DismissibleDialogState
import app.update.GoogleUpdateManager
import app.util2.TimeFormatter
import com.dalvenix.core.app.BaseApp
import dialog.state.DialogStateHandler
import storage.KeyValueStore

/**
 * Google Play 应用内更新状态，每天最多检查一次
 */
class HomeGoogleUpdateState(
    dialogContext: DialogStateHandler,
    private val activity: Activity?,
) : DismissibleDialogState(dialogContext) {

    private var updateManager: GoogleUpdateManager? = null

    override fun isPersistent() = false

    override fun handle() {
        if (shouldCheckUpdate()) {
            val act = activity
            if (act != null) {
                val manager = GoogleUpdateManager(act)
                updateManager = manager
                // The timestamp is written as soon as the check starts, whatever its outcome; with
                // a null activity nothing is written, so the next run checks again.
                manager.checkUpdate(applying = false)
                KeyValueStore.getInstance(BaseApp.gContext)
                    .putLong(GOOGLE_UPDATE_CHECK_TIME_KEY, System.currentTimeMillis())
            }
        }
        cancel()
    }

    private fun shouldCheckUpdate(): Boolean {
        val lastCheck = KeyValueStore.getInstance(BaseApp.gContext)
            .getLong(GOOGLE_UPDATE_CHECK_TIME_KEY, 0L)
        // When no check was ever stored, the default 0L is the value compared with now.
        return !TimeFormatter.isSameDayMillis(lastCheck, System.currentTimeMillis())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        updateManager?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        updateManager?.unregisterListener()
    }

    companion object {
        private const val GOOGLE_UPDATE_CHECK_TIME_KEY = "LAST_GOOGLE_UPDATE_CHECK_TIME"
    }
}
