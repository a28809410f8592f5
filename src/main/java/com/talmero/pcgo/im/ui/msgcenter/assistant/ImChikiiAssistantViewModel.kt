/*
 * Supplies assistant messages to the UI through LiveData. The first page and later pages are
 * fetched on demand from the assistant controller of the group service. New messages arrive as
 * callbacks, because the view model registers itself as a listener at construction and unregisters
 * in onCleared. destroy, called explicitly with the last conversation id, resets its unread count
 * and clears the controller.
 */
package com.talmero.pcgo.im.ui.msgcenter.assistant

import log.Logger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.report.ReportParams
import app.util2.reportEntry
import com.talmero.pcgo.im.api.bean.ImChikiiAssistantMsgBean
import com.dalvenix.core.service.ServiceManager.getService
import kotlinx.coroutines.launch
import app.im4.GroupService as IImSvr
import assistant.ImChikiiAssistantListener

class ImChikiiAssistantViewModel : ViewModel(), ImChikiiAssistantListener {
    companion object

    val msgListLiveData = MutableLiveData<List<ImChikiiAssistantMsgBean>?>()
    val nextPageMsgListLiveData = MutableLiveData<List<ImChikiiAssistantMsgBean>?>()
    private val assistantCtrl = getService(IImSvr::class.java).chikiiAssistantCtrl
    val newMsgLiveData = MutableLiveData<ImChikiiAssistantMsgBean>()

    init {
        assistantCtrl.addAssistantListener(this)
    }

    fun queryAssistantMsg() {
        Logger.info(
            "ImChikiiAssistantViewModel",
            "queryAssistantMsg",
            44,
            "_ImChikiiAssistantViewModel.kt"
        )
        // viewModelScope runs on the main thread, so the LiveData values can be set directly
        // instead of posted.
        viewModelScope.launch {
            assistantCtrl.queryAssistantMsg().also {
                // This is read before the new list is assigned. The show event therefore fires
                // only when the list was null or empty, as on the first load, and it carries the
                // id of the last message returned.
                val isListEmpty = msgListLiveData.value.isNullOrEmpty()
                // An empty result leaves the current list untouched.
                if (it.isNotEmpty()) {
                    if (isListEmpty) {
                        //第一次拉取，土报上报
                        trackAssistantShow(it[it.size - 1].id)
                    }
                    msgListLiveData.value = it
                }
            }
        }
    }

    /**
     * 查询下一页(上啦加载)
     */
    fun queryNextPageAssistantMsg() {
        Logger.info(
            "ImChikiiAssistantViewModel",
            "queryNextPageAssistantMsg",
            64,
            "_ImChikiiAssistantViewModel.kt"
        )
        viewModelScope.launch {
            assistantCtrl.queryNextPageAssistantMsg().also {
                // Whatever the controller returns is published as it is, empty pages included, and
                // is not merged into msgListLiveData.
                nextPageMsgListLiveData.value = it
            }
        }
    }

    private fun trackAssistantShow(lastMsgId: Long) {
        val reportParams = ReportParams("chikii_assistant_show")
        reportParams.putParam("msg_id", lastMsgId.toString())
        reportEntry(reportParams)
    }

    override fun onAddNewAssistantMsg(imChikiiAssistantMsgBean: ImChikiiAssistantMsgBean) {
        Logger.info(
            "ImChikiiAssistantViewModel",
            "onAddNewAssistantMsg imChikiiAssistantMsgBean $imChikiiAssistantMsgBean",
            72,
            "_ImChikiiAssistantViewModel.kt"
        )
        // postValue lets the controller call back from any thread. If several posts arrive before
        // the main thread runs, only the latest is kept, so a burst of messages can skip some.
        newMsgLiveData.postValue(imChikiiAssistantMsgBean)
    }

    override fun onCleared() {
        super.onCleared()
        assistantCtrl.removeAssistantListener(this)
    }

     fun destroy(lastConversationId:Long) {
        Logger.debug(
            "ImChikiiAssistantViewModel",
            "destroy lastConversationId $lastConversationId",
            77,
            "_ImChikiiAssistantViewModel.kt"
        )
        val chikiiAssistantConversationCtrl =
            getService(IImSvr::class.java).chikiiAssistantConversationCtrl
        chikiiAssistantConversationCtrl.cleanRedCount(
            2,
            lastConversationId
        )
        assistantCtrl.clear()
    }
}
