/*
 * Runs a chat-room dice guessing game: it looks up a dice by uuid and submits a guessed dot
 * number, and publishes the results through three LiveData fields. Each request runs in
 * viewModelScope and suspends on a nested callback class until a ContinueResult arrives. After a
 * successful guess, canGuess is set first. One second later diceData is refreshed and, unless the
 * status is 1 or 2, winResult is posted. Failures show only as toasts.
 */
package com.talmero.pcgo.im.ui.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.protocol.result.ContinueResult
import app.rpc.ChatRoomRpcRequest
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.pcgo.im.R
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.service.ServiceManager
import log.Logger
import im.chatroom.report.ChatRoomReporter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.im4.GroupService
import pelbevio.nano.ChatRoomExt
import pelbevio.nano.ChatRoomExt.GetGameDiceInfoReq
import pelbevio.nano.ChatRoomExt.GetGameDiceInfoRes
import pelbevio.nano.ChatRoomExt.GuessGameDiceReq
import pelbevio.nano.ChatRoomExt.GuessGameDiceRes

class ChatDiceGuessViewModel : ViewModel() {
    /**
     * Nullable because both a lookup and a guess may return no inner dice data.
     */
    val diceData = MutableLiveData<ChatRoomExt.GameDiceData?>()
    /**
     * First is whether the guess won, second is the prize from the response data, or 0 when that
     * data is absent.
     */
    val winResult = MutableLiveData<Pair<Boolean, Int>>()
    /**
     * Only ever set to true, by a successful guess whose status is neither 1 nor 2.
     */
    val canGuess = MutableLiveData<Boolean>()

    /**
     * Returns 0 when there is no current group, so reporting still works outside a group.
     */
    private fun getGroupId(): Long {
        val groupInfo = ServiceManager.getService(GroupService::class.java).groupModule.getCurrentGroup()
        return if (groupInfo != null) {
            groupInfo.getGroupId()
        } else {
            0L
        }
    }

    /**
     * On success diceData takes the inner data, which may be null. On failure a fixed toast
     * appears and diceData keeps its previous value.
     */
    fun queryDiceInfo(diceUUid: String) {
        Logger.info(TAG, "queryDiceInfo diceUUid $diceUUid")
        viewModelScope.launch {
            val res = requestDiceInfo(diceUUid)
            Logger.info(TAG, "queryDiceInfo isSuccess ${res.isSuccess}")
            if (res.isSuccess) {
                diceData.value = res.data?.data
            } else {
                ToastUtils.showToastRes(R.string.im_chat_dice_query_fail)
            }
        }
    }

    private suspend fun requestDiceInfo(diceUUid: String): ContinueResult<GetGameDiceInfoRes> {
        val req = GetGameDiceInfoReq()
        req.uuid = diceUUid
        return GetDiceInfoCallback(req).awaitResponse()
    }

    fun guessDice(diceUUid: String, dotNum: Int) {
        Logger.info(TAG, "guessDice diceUUid $diceUUid  dotNum $dotNum")
        // Reported before the request is sent, so the attempt is counted even when the request
        // fails.
        ChatRoomReporter.reportGuessDice(getGroupId())

        viewModelScope.launch {
            val res = requestGuess(diceUUid, dotNum)
            Logger.info(TAG, "guessDice isSuccess ${res.isSuccess}")
            // On failure or empty data nothing is published and the outcome report below is
            // skipped.
            if (!res.isSuccess || res.data == null) {
                ToastUtils.showToast(res.error?.message)
                return@launch
            }

            val data = res.data ?: return@launch
            // True for status 1 or 2. In that case canGuess and winResult stay untouched, and only
            // the server message and dice data are shown.
            val isDiceSelectedOrOver = isDiceActive(data.statusCode)
            Logger.info(TAG, "guessDice isDiceSelectedOrOver $isDiceSelectedOrOver")
            if (!isDiceSelectedOrOver) {
                canGuess.value = true
            }
            // Because of this pause, observers see canGuess one second before the refreshed dice
            // data and win result.
            delay(1000L)
            onGuessResponse(data)

            if (!isDiceSelectedOrOver) {
                updateWinResult(data)
            }
            // The second report carries the outcome: 2 for a win, 1 otherwise.
            ChatRoomReporter.reportGuessDice(getGroupId(), if (data.isWin) 2 else 1)
        }
    }

    private suspend fun requestGuess(
        diceUUid: String,
        dotNum: Int
    ): ContinueResult<GuessGameDiceRes> {
        val req = GuessGameDiceReq()
        req.uuid = diceUUid
        req.dotNum = dotNum
        return GuessDiceCallback(req).awaitResponse()
    }

    /**
     * diceData is always replaced, possibly with null.
     */
    private fun onGuessResponse(guessRes: GuessGameDiceRes) {
        if (isDiceActive(guessRes.statusCode)) {
            ToastUtils.showToast(guessRes.msg)
        }
        diceData.value = guessRes.data
    }

    private fun updateWinResult(guessRes: GuessGameDiceRes) {
        // Example: isWin true with winPrice 50 posts (true, 50); a missing data object posts
        // (isWin, 0).
        winResult.value = Pair(guessRes.isWin, guessRes.data?.winPrice ?: 0)
    }

    private fun isDiceActive(diceStatus: Int): Boolean {
        // Status 1 or 2: the dice is already selected or over
        return diceStatus == 1 || diceStatus == 2
    }


    // Request for guessing the dice
    class GuessDiceCallback(req: GuessGameDiceReq) : ChatRoomRpcRequest.GuessGameDiceRequest(req) {
        /**
         * Calls super first to keep the base request handling, then adds only logging.
         */
        override fun onResponse(response: GuessGameDiceRes?, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            Logger.info(TAG, "guessDiceGame rsp $response")
        }

        override fun onFailure(dataException: DataException, fromCache: Boolean) {
            super.onFailure(dataException, fromCache)
            Logger.warn(TAG, "guessDiceGame dataException $dataException")
        }
    }

    // Request for the dice info
    class GetDiceInfoCallback(req: GetGameDiceInfoReq) : ChatRoomRpcRequest.GetGameDiceInfoRequest(req) {
        override fun onResponse(response: GetGameDiceInfoRes?, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            Logger.info(TAG, "getGameDiceInfo rsp $response")
        }

        override fun onFailure(dataException: DataException, fromCache: Boolean) {
            super.onFailure(dataException, fromCache)
            Logger.warn(TAG, "getGameDiceInfo dataException $dataException")
        }
    }

    /**
     * TAG is shared by the view model and both nested request classes.
     */
    companion object {
        private const val TAG = "ChatDiceGuessViewModel"
    }
}
