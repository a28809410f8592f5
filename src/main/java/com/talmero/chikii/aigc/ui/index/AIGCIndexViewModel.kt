/*
 * Holds the index screen's character categories and dialog previews in Compose state and fills
 * them from server calls. It is subscribed to the event bus for its whole lifetime, and a
 * DialogChangedEvent either patches one preview's last message or triggers a full reload. Lists
 * are always replaced by assignment rather than edited in place.
 */
package com.talmero.chikii.aigc.ui.index

import android.content.Intent
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import org.greenrobot.eventbus.Subscribe
import app.dialog.event.DialogChangedEvent
import app.config3.AppLogger
import kotlinx.coroutines.launch
import log.Logger
import org.greenrobot.eventbus.ThreadMode
import app.rpc.ChatAgentCall
import ui.helper.ToastUtils
import pelbevio.nano.ChatAgentExt

class AIGCIndexViewModel : ViewModel() {
    companion object {
        val TAG: String = "AIGCIndexViewModel"
    }

    /**
     * This registration pairs with unregisterSafely in onCleared and lets updateUserDialogs
     * receive DialogChangedEvent.
     */
    init {
        AppLogger.registerSafely(this)
    }

    /**
     * 默认展示第一个页面列表
     */
    var jumpTab = 0
        private set

    /**
     * Compose only notices a new value assigned to these states. Editing the held list in place
     * would not update readers, which is why the setters swap whole lists.
     */
    private val categoriesState = mutableStateOf(mutableListOf<ChatAgentExt.ChatAgentCategory>())
    private val dialogsState =
        mutableStateOf(mutableListOf<ChatAgentExt.ChatAgentGetUserDialogPreview>())

    var categories: MutableList<ChatAgentExt.ChatAgentCategory>
        get() = categoriesState.value
        set(value) {
            categoriesState.value = value
        }
    var dialogs: MutableList<ChatAgentExt.ChatAgentGetUserDialogPreview>
        get() = dialogsState.value
        set(value) {
            dialogsState.value = value
        }

    override fun onCleared() {
        super.onCleared()
        AppLogger.unregisterSafely(this)
    }

    /**
     * The event is delivered on the main thread, so reading and assigning dialogs here happens on
     * the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateUserDialogs(event: DialogChangedEvent) {
        Logger.info(
            TAG,
            "updateUserDialogs receive DialogChangedEvent $event",
            40,
            "_AIGCIndexViewModel.kt"
        )
        val index = dialogs.indexOfFirst {
            it.dialogId == event.dialogId
        }

        // A dialog that is not in the current list, such as a new conversation, causes the whole
        // list to be fetched again instead of patched.
        if (index < 0) {
            loadUserDialogs()
            return
        }

        // An event with an empty message leaves the list untouched, even for a known dialog.
        if (event.msg.isNotEmpty()) {
            val neoList = dialogs.map {
                if (it.dialogId.equals(event.dialogId)) {
                    // The replacement copies only dialogId, lastTime and characterInfo from the
                    // old preview, and lastTime is kept, not refreshed.
                    ChatAgentExt.ChatAgentGetUserDialogPreview().apply {
                        this.lastWord = event.msg
                        this.dialogId = it.dialogId
                        this.lastTime = it.lastTime
                        this.characterInfo = it.characterInfo
                    }
                } else {
                    it
                }
            }
            dialogs = neoList.toMutableList()
        }
    }

    fun loadUserDialogs() {
        viewModelScope.launch {
            val req = ChatAgentExt.ChatAgentGetUserDialogsReq()
            val result = ChatAgentCall.GetUserDialogsCall(req).awaitResponse()
            Logger.info(
                TAG,
                "loadUserDialogs, $result",
                81,
                "_AIGCIndexViewModel.kt"
            )
            // On failure the existing list stays as it is.
            if (result.error != null) {
                ToastUtils.showText(result.error!!.message)
                return@launch
            }
            // A null data or dialogList also keeps the previous dialogs.
            result.data?.dialogList?.let { list ->
                dialogs = list.toMutableList()
            }
        }
    }

    fun loadCharacterLists() {
        viewModelScope.launch {
            val req = ChatAgentExt.ChatAgentGetCharacterListReq()
            val result = ChatAgentCall.GetCharacterListCall(req).awaitResponse()
            Logger.info(TAG, "loadCharacterLists, $result", 67, "_AIGCIndexViewModel.kt")
            if (result.error != null) {
                ToastUtils.showText(result.error!!.message)
                return@launch
            }
            result.data?.categories?.let { categoryList ->
                categories = categoryList.toMutableList()
            }
        }
    }

    /**
     * Falls back to 0, the first tab, when the intent has no "jump_tab" extra.
     */
    fun readJumpTab(intent: Intent) {
        jumpTab = intent.getIntExtra(
            "jump_tab",
            0
        )
    }
}
