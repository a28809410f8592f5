/*
 * Collects the indexes of tapped keys, then mergeKeySet removes them all from the session's key
 * list in one batch and reports whether a group was edited or added.
 */
package app.gamekey2

import app.gamekey.GameKeyInternalService
import log.Logger

class KeyMergeCtrl {

    var selectedIndex = -1

    private val selectedIndexes = ArrayList<Int>()

    //单个key点击登记
    fun selectKeyIndex(index: Int): Boolean {
        // No range or duplicate check is done here; removeKeyModels skips bad indexes later.
        selectedIndexes.add(index)
        Logger.info(
            "KeyMergeCtrl",
            "selectKeyIndex=$index,size=${selectedIndexes.size}",
            27,
            "_GameKeyMergeCtrl.kt"
        )
        return true
    }

    fun reset() = clearSelection()

    /** The key being worked on while neatening (the group views show only it). */
    fun getEditingIndex(): Int = selectedIndex

    fun clearSelection() {
        selectedIndexes.clear()
        selectedIndex = -1
    }

    //执行组合操作
    fun mergeKeySet(isModify: Boolean) {
        Logger.info("KeyMergeCtrl", "mergeKeySet:size=" + selectedIndexes.size, 33, "_GameKeyMergeCtrl.kt")
        // The selection is not cleared here, so a caller must call clearSelection or reset before
        // the next merge.
        GameKeyInternalService.sessionData.removeKeyModels(selectedIndexes)

        if (isModify) {
            GameKeyInternalService.sessionHelper.reportEvent("dy_key_group_edit")
        } else {
            GameKeyInternalService.sessionHelper.reportEvent("dy_key_group_add")
        }
    }
}
