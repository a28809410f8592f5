/*
 * Receives greenrobot EventBus events from the web bridge and the payment flow and republishes
 * each one as LiveData state for the web screens to observe. The instance registers with AppLogger
 * when constructed and unregisters in onCleared, so its @Subscribe handlers are active only while
 * it is alive. Every handler runs on the main thread and writes exactly one LiveData.
 * triggerReload and setHideTitle let screen code set two more values directly.
 */
package com.talmero.pcgo.common.web.jsbridge.xweb

import log.Logger
import webevent.ShowTopTipsEvent
import pay.PaySuccessEvent2
import org.greenrobot.eventbus.Subscribe
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.config3.AppLogger
import jsbridge.ActiveFlag
import jsbridge.ClosedFlag
import jsbridge.EnabledFlag
import jsbridge.LabelHolder
import jsbridge.ReadyFlag
import jsbridge.ResultFlag
import jsbridge.TextHolder
import org.greenrobot.eventbus.ThreadMode

class XWebViewViewModel : ViewModel() {
    init {
        AppLogger.registerSafely(this)
    }

    /**
     * These are public mutable holders, so any code with a reference to the ViewModel can set
     * them. Each keeps only its latest value, and a newly registered observer receives that value.
     */
    val titleLiveData = MutableLiveData<String>()
    val suspendTitleLiveData = MutableLiveData<Boolean>()
    val backColorLiveData = MutableLiveData<String>()
    val showRightLiveData = MutableLiveData<Boolean>()
    val refreshLiveData = MutableLiveData<Boolean>()
    val titleVisibleLiveData = MutableLiveData<Boolean>()
    /**
     * Holds the show flag, the tips text and the background colour, in that order.
     */
    val topTipsLiveData =
        MutableLiveData<Triple<Boolean, String, String>>()
    val reloadLiveData = MutableLiveData<Boolean>()
    val shareBtnLiveData = MutableLiveData<Boolean>()
    /**
     * No handler here sets this one. In XWebViewDialog, any value it takes expands the dialog to
     * full screen.
     */
    val backIconLiveData = MutableLiveData<Boolean>()
    val hideTitleLiveData = MutableLiveData<Boolean>()

    override fun onCleared() {
        super.onCleared()
        AppLogger.unregisterSafely(this)
    }

    /**
     * ThreadMode.MAIN lets this handler assign value directly, since LiveData.setValue must run on
     * the main thread. The same holds for every handler below.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccessAction(onPaySuccessAction: PaySuccessEvent2) {
        Logger.info(TAG, "onPaySuccessAction isBackHome $onPaySuccessAction", 102, "_XWebViewViewModel.kt")
        // A payment success always sets showRightLiveData to false, overriding the last ClosedFlag
        // value from getShowRightEvent.
        showRightLiveData.value = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowRefresh(action: ResultFlag) {
        Logger.info(TAG, "OnShowRefresh show ${action.flag}", 80, "_XWebViewViewModel.kt")
        refreshLiveData.value = action.flag
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowTopTipsAction(action: ShowTopTipsEvent) {
        Logger.info(
            TAG,
            "onShowTopTipsAction show ${action.show} tips ${action.tips} bgColor ${action.bgColor}",
            93,
            "_XWebViewViewModel.kt"
        )
        topTipsLiveData.value = Triple<Boolean, String, String>(
            action.show,
            action.tips,
            action.bgColor
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowSuspendTitle(action: ReadyFlag) {
        Logger.info(TAG, "onShowSuspendTitle isShow ${action.flag}", 60, "_XWebViewViewModel.kt")
        suspendTitleLiveData.value = action.flag
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowTitle(action: ActiveFlag) {
        Logger.info(TAG, "onShowTitle show ${action.flag}", 86, "_XWebViewViewModel.kt")
        titleVisibleLiveData.value = action.flag
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSetWebViewTitle(action: LabelHolder) {
        Logger.info(TAG, "onSetWebViewTitle title ${action.text}", 54, "_XWebViewViewModel.kt")
        titleLiveData.value = action.text
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSetBackColor(action: TextHolder) {
        Logger.info(TAG, "onSetBackColor backColor ${action.text}", 66, "_XWebViewViewModel.kt")
        backColorLiveData.value = action.text
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getShowRightEvent(onShowRightEvent: ClosedFlag) {
        Logger.info(TAG, "getShowRightEvent show ${onShowRightEvent.flag}", 73, "_XWebViewViewModel.kt")
        showRightLiveData.value = onShowRightEvent.flag
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDisplayShareBtnEvent(action: EnabledFlag) {
        Logger.info(TAG, "onDisplayShareBtnEvent action:$action", 108, "_XWebViewViewModel.kt")
        shareBtnLiveData.value = action.flag
    }

    /**
     * XWebViewDialog dismisses itself when it observes this true value.
     */
    fun triggerReload() {
        reloadLiveData.value = true
    }

    /**
     * Unlike the handlers, this is called directly by screen code. It uses setValue, so it must
     * also be called on the main thread.
     */
    fun setHideTitle(isHideTitle: Boolean) {
        hideTitleLiveData.value = isHideTitle
    }

    companion object {
        private const val TAG = "XWebViewViewModel"
    }
}
