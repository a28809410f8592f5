/*
 * Drives an image-unlock screen. init reads the chat id, character id and timestamp from a Bundle,
 * looks up dialog info from the server when the chat id is missing, then requests the unlocked
 * images. The response's state code picks a branch: a guide-buy dialog, one of two recharge flows,
 * or the image result. Purchase callbacks either retry the request as paid with the stored
 * timestamp or emit on refreshEvents. Successful images and issue-reason labels go into Compose
 * state collections that the UI observes.
 */
package com.talmero.chikii.aigc.ui.chat

import aigc.AIGCUnlockImagePickupEvent
import aigc.chat.AIGCUIHelper
import android.os.Bundle
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config3.AppLogger
import app.rpc.ChatAgentCall
import callback.ResultCallback
import com.talmero.pcgo.common.ui.widget.ToastUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import log.Logger
import pay.PayListener
import pelbevio.nano.ChatAgentExt.ChatAgentAIGCImageItem
import pelbevio.nano.ChatAgentExt.ChatAgentGetUserDialogInfoReq
import pelbevio.nano.ChatAgentExt.ChatAgentUnlockImageReq

class AIGCUnlockImageViewModel : ViewModel() {

    companion object {
        private const val TAG = "AIGCUnlockImageViewModel"
    }

    private var mChatId: String = ""
    var mCharacterId: Long = 0L
        private set
    /**
     * Stored so the purchase callbacks can retry with the same value; loadUnlockImage's parameter
     * of the same name shadows it inside that method.
     */
    private var timestamp: Long = 0L

    /**
     * Compose state, so a composable reading isVisible recomposes when setVisible changes it; it
     * starts true and only the successful image path sets it false.
     */
    private val visibleState = mutableStateOf(true)
    val isVisible: Boolean get() = visibleState.value

    /**
     * With no replay and no buffer, emit suspends until every current collector takes the value,
     * and a value emitted with no collector is dropped.
     */
    private val refreshFlow = MutableSharedFlow<Unit>()
    val refreshEvents = refreshFlow.asSharedFlow()

    val imageList = mutableStateListOf<ChatAgentAIGCImageItem>()
    /**
     * Replaced wholesale from res.issueReason on each successful load, never merged.
     */
    val issueReasonMap = mutableStateMapOf<Int, String>()

    fun init(bundle: Bundle) {
        mChatId = bundle.getString("key_chat_id", "")
        mCharacterId = bundle.getLong("key_character_id", 0L)
        timestamp = bundle.getLong("key_timestamp", 0L)

        // loadBaseInfo suspends, so it finishes filling mChatId before loadUnlockImage builds its
        // request. If the lookup fails, it returns early and the unlock request still runs with
        // the empty chat id.
        viewModelScope.launch {
            if (mChatId.isNotEmpty()) {
                loadUnlockImage(timestamp)
            } else {
                loadBaseInfo()
                loadUnlockImage(timestamp)
            }
        }
    }

    private suspend fun loadBaseInfo() {
        Logger.info(TAG, "loadBaseInfo, chatID: $mChatId characterId: $mCharacterId")
        val req = ChatAgentGetUserDialogInfoReq().apply {
            dialogId = mChatId
            characterId = mCharacterId
        }
        val call = ChatAgentCall.GetUserDialogInfoCall(req)
        val result = call.awaitResponse()
        Logger.info(TAG, "loadBaseInfo, $result")
        if (result.error != null) {
            ToastUtils.show(result.error!!.message)
            return
        }
        val res = result.data
        // A null payload resets both ids to empty and 0 instead of keeping the Bundle values.
        mChatId = res?.dialogId ?: ""
        mCharacterId = res?.characterId ?: 0L
    }

    fun launchCloseActivity() {
        viewModelScope.launch {
            emitRefresh()
        }
    }

    fun launchImageAction(imageId: Long) {
        viewModelScope.launch {
            pickImageCoroutine(imageId)
        }
    }

    /**
     * The empty default sends a rating with no issue reasons.
     */
    fun submitRating(imageId: Long, ratingStatus: Int, issueReason: IntArray = IntArray(0)) {
        viewModelScope.launch {
            ratingImageCoroutine(imageId, ratingStatus, issueReason)
        }
    }

    fun setVisible(visible: Boolean) {
        visibleState.value = visible
    }

    /**
     * Starts its own coroutine and returns at once, so callers cannot wait for the result.
     */
    fun loadUnlockImage(timestamp: Long, isPay: Boolean = false) {
        Logger.info(TAG, "loadUnlockImage, chatID: $mChatId characterId: $mCharacterId")

        viewModelScope.launch {
            Logger.info(TAG, "loadUnlockImage timestamp: $timestamp isPay: $isPay")

            val req = ChatAgentUnlockImageReq().apply {
                dialogId = mChatId
                this.timestamp = timestamp
                this.isPaid = isPay
            }
            val call = ChatAgentCall.UnlockImageCall(req)
            val result = call.awaitResponse()

            Logger.info(TAG, "loadUnlockImage $result")
            // A failed call shows the error, emits a refresh and leaves imageList unchanged.
            if (!result.isSuccess) {
                ToastUtils.show(result.error!!.message)
                emitRefresh()
                return@launch
            }

            // A null payload ends the call without a toast or a refresh.
            val res = result.data ?: return@launch

            // A missing state counts as code 0 here, which selects the else branch.
            val errCode = res.state?.errCode ?: 0
            val errJson = res.state?.errJson ?: ""
            // The listed codes hand control to purchase flows; each callback holds this model and
            // later retries with isPay true or emits a refresh.
            when (errCode) {
                101 -> {
                    AIGCChatGuideBuyDialog.showImageUnlock(errJson, mCharacterId, GuideBuyCallback(this@AIGCUnlockImageViewModel))
                }

                103 -> {
                    AIGCUIHelper.openRecharge(4, mCharacterId, GooglePayRetryListener(this@AIGCUnlockImageViewModel))
                }

                104 -> {
                    AIGCUIHelper.openRecharge(28, mCharacterId, GooglePayListener(this@AIGCUnlockImageViewModel))
                }

                else -> {
                    // This re-reads res.state, so a null state, mapped to 0 above, also stops
                    // here. Only a present state with code 0 reaches the image handling.
                    if (res.state?.errCode != 0) {
                        ToastUtils.show(result.error?.message)
                        emitRefresh()
                        return@launch
                    }

                    val pickItem = res.imageList
                    if (pickItem.isNullOrEmpty()) {
                        // An empty result waits 500 ms, then posts the pickup event with the
                        // stored timestamp, not the parameter, and an empty string.
                        delay(500)
                        AppLogger.postCallback(AIGCUnlockImagePickupEvent(mCharacterId, this@AIGCUnlockImageViewModel.timestamp, ""))
                        emitRefresh()
                        return@launch
                    }

                    // Hides the view and replaces the list contents in place, so observers of the
                    // same list see the new set.
                    setVisible(false)
                    imageList.clear()
                    imageList.addAll(pickItem)
                    issueReasonMap.clear()
                    issueReasonMap.putAll(res.issueReason)
                }
            }
        }
    }

    private suspend fun emitRefresh() {
        refreshFlow.emit(Unit)
    }

    /** The pickup event names the character (as the empty-result path does) and the unlock's timestamp. */
    fun getDialogId(): Long = mCharacterId

    fun getUnlockMessageId(): Long = timestamp

    /** A picked image ends the unlock screen: listeners of refreshEvents close it. */
    suspend fun onImagePicked() = emitRefresh()

    /**
     * Used for code 104: success retries the unlock as paid with the stored timestamp, and cancel,
     * error and pending all emit a refresh through launchCloseActivity.
     */
    private class GooglePayListener(private val model: AIGCUnlockImageViewModel) : PayListener {
        override fun onGooglePaySuccess(orderId: String) {
            // 购买成功，重新尝试
            model.loadUnlockImage(model.timestamp, true)
        }

        override fun onGooglePayCancel() {
            model.launchCloseActivity()
        }

        override fun onGooglePayError(code: Int, msg: String) {
            model.launchCloseActivity()
        }

        override fun onGooglePayPending() {
            model.launchCloseActivity()
        }
    }
    /**
     * Used for code 103; its behaviour matches GooglePayListener, and only the recharge call it is
     * passed to differs.
     */
    private class GooglePayRetryListener(private val model: AIGCUnlockImageViewModel) : PayListener {
        override fun onGooglePaySuccess(orderId: String) {
            // 购买成功，重新尝试
            model.loadUnlockImage(model.timestamp, true)
        }

        override fun onGooglePayCancel() {
            model.launchCloseActivity()
        }

        override fun onGooglePayError(code: Int, msg: String) {
            model.launchCloseActivity()
        }

        override fun onGooglePayPending() {
            model.launchCloseActivity()
        }
    }

    /**
     * Used for code 101: success retries as paid with the stored timestamp, and any error emits a
     * refresh.
     */
    private class GuideBuyCallback(private val model: AIGCUnlockImageViewModel) : ResultCallback<String> {
        override fun onSuccess(data: String?) {
            model.loadUnlockImage(model.timestamp, true)
        }

        override fun onError(code: Int, msg: String?) {
            model.launchCloseActivity()
        }
    }
}
