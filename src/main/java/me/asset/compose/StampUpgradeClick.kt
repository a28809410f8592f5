/*
 * Click handler that reports a stamp-upgrade click event, stores true under the given key, and
 * hides its element by setting the shared visibility state to false.
 */
package me.asset.compose

import androidx.compose.runtime.MutableState
import storage.KeyValueStore
import app.util2.reportEvent
import com.talmero.pcgo.user.me.compose.MeFragment

class StampUpgradeClick(
    private val fragment: MeFragment,
    private val key: String,
    private val visible: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        reportEvent("user_stamp_upgrade_click")
        KeyValueStore.getInstance(fragment.context).putBoolean(key, true)
        visible.value = false
    }

}
