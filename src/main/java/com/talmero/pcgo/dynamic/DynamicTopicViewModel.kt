/*
 * Holds the state of one topic page (topic identity, selected tab set, topic detail, tab sets and
 * subscribe state) and feeds a paged post list through TopicPostPagingSource. loadTopic must run
 * first: it sets the topic fields, resets paging and registers for event bus events. Choosing a
 * different tab set, an edit event or a delete event all go through resetState, which restarts the
 * list from its first page. subscribeTopic lets one subscribe request run at a time, guarded by
 * requestState, and writes the result into subscribedState.
 */
package com.talmero.pcgo.dynamic

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config3.AppLogger
import com.talmero.pcgo.compose.paging.LazyPagingItems
import app.dynamic.compose.DynamicOnlyTagHolder
import app.dynamic.compose.DynamicTopicParams
import app.dynamic.compose.EditPostRequestHolder
import kotlinx.coroutines.launch
import log.Logger
import org.greenrobot.eventbus.ThreadMode
import app.report.ReportParams as ReportEntry
import app.rpc.WebExtCall
import org.greenrobot.eventbus.Subscribe
import ui.helper.ToastUtils
import app.util2.ResourceUtil
import app.util2.reportEntry
import pelbevio.nano.Common
import pelbevio.nano.WebExt
import java.util.concurrent.atomic.AtomicInteger

class DynamicTopicViewModel : ViewModel() {
    companion object {
        internal const val TAG = "DynamicTopicViewModel"
    }

    /**
     * Set only by loadTopic and sent with every post request.
     */
    var topic = ""
        private set
    var topicId = 0
        private set
    internal var topicType = 0
        private set
    /**
     * Cursor the paging source sends and then replaces after each successful page; empty asks for
     * the first page.
     */
    internal var nextPageToken = ""
    /**
     * Copied from the last server answer and exposed as the source's isPagingEnabled, so false
     * stops further loads until resetState sets it back.
     */
    internal var hasMore = true

    // 0空闲，1订阅中，2取消订阅中
    private val requestState = AtomicInteger(0)

    // 选中的话题tabSet
    var selectedTab = Common.TopicHomepageTabSet()
        set(value) {
            // An equal tab set returns early, so picking the current tab again does not reload the
            // list.
            if (value == field) return
            field = value
            resetState()
        }

    // 话题详情信息
    val topicDetailState = mutableStateOf(Common.TopicDetailModule())

    // 话题tabSet列表
    val tabSets = mutableStateListOf<Common.TopicHomepageTabSet>()

    // 订阅状态，null未知，true已订阅，false未订阅
    val subscribedState = mutableStateOf<Boolean?>(null)

    /** subscribedState under the name the topic page reads. */
    val subscribeState get() = subscribedState

    /** The topic page's tab row picks a tab set; the list then reloads from its first page. */
    fun selectTab(tabSet: Common.TopicHomepageTabSet) {
        selectedTab = tabSet
    }

    /** The subscribe button: asks for the opposite of the shown state. */
    fun updateSubscribe(module: Common.TopicDetailModule, isSubscribe: Boolean) {
        Logger.info(TAG, "updateSubscribe topicId=${module.ugcTopicId} isSubscribe=$isSubscribe")
        subscribeTopic(isSubscribe)
    }

    /**
     * Each source built here reads and writes this view model's topic and cursor fields instead of
     * keeping its own.
     */
    val pagingItems = LazyPagingItems(viewModelScope) { TopicPostPagingSource(this@DynamicTopicViewModel) }

    /**
     * The token is cleared before the refresh so the reload starts from the first page rather than
     * the old cursor, and hasMore is restored so paging is allowed again.
     */
    private fun resetState() {
        nextPageToken = ""
        hasMore = true

        pagingItems.refresh()
    }

    fun loadTopic(topic: String, topicId: Int, topicType: Int) {
        this.topic = topic
        this.topicId = topicId
        this.topicType = topicType
        // The setter also calls resetState when this fresh tab set differs from the current one.
        this.selectedTab = Common.TopicHomepageTabSet()

        resetState()

        // Pairs with unregisterSafely in onCleared so the @Subscribe handlers stop once this is
        // cleared.
        AppLogger.registerSafely(this)
    }

    /**
     * Reports what was asked, not the outcome, and runs before the busy check, so a rejected tap
     * is still reported.
     */
    fun trackSubscribeEvent(isSubscribe: Boolean) {
        val entry = ReportEntry("topic_subscribe_event").apply {
            putParam("status", if (isSubscribe) "subscribe" else "cancelSubscribe")
        }
        reportEntry(entry)
    }

    fun subscribeTopic(isSubscribe: Boolean) {
        trackSubscribeEvent(isSubscribe)

        Logger.info(TAG, "subscribeTopic isSubscribe=$isSubscribe,topicId=$topicId", 122, "_DynamicTopicViewModel.kt")

        // While a request is in flight, a new call only shows a toast naming the pending action
        // and returns; for example, tapping during a subscribe shows the subscribing text even if
        // the tap asked to unsubscribe.
        if (requestState.get() != 0) {
            Logger.warn(TAG, "subscribeTopic requesting return!!", 124, "_DynamicTopicViewModel.kt")
            if (requestState.get() == 1) {
                ToastUtils.showText(ResourceUtil.getString(R.string.tc_dynamic_subing))
            } else {
                ToastUtils.showText(ResourceUtil.getString(R.string.tc_dynamic_unsubing))
            }
            return
        }

        // Marked before launching so calls arriving during the network request see the busy state.
        requestState.set(if (!isSubscribe) 2 else 1)

        viewModelScope.launch {
            val req = WebExt.SubscribeTopicReq().apply {
                topicId = this@DynamicTopicViewModel.topicId
                isSubscribeTopic = isSubscribe
            }

            val apiResult = WebExtCall.SubscribeTopicCall(req).suspendCall()
            Logger.info(TAG, "subscribeTopic result=$apiResult", 138, "_DynamicTopicViewModel.kt")

            // Cleared before the result is handled, so a failed request also frees the button.
            requestState.set(0)

            // Success stores the requested value; failure stores its opposite, so a failed
            // subscribe leaves the state at false.
            if (apiResult.isSuccess) {
                subscribedState.value = isSubscribe
                if (isSubscribe) {
                    ToastUtils.showText(ResourceUtil.getString(R.string.tc_dynamic_subscribe_success))
                } else {
                    ToastUtils.showText(ResourceUtil.getString(R.string.tc_dynamic_unsubscribe_success))
                }
            } else {
                subscribedState.value = !isSubscribe
                if (isSubscribe) {
                    ToastUtils.showText(ResourceUtil.getString(R.string.tc_dynamic_subscribe_fail))
                } else {
                    ToastUtils.showText(ResourceUtil.getString(R.string.tc_dynamic_unsubscribe_fail))
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Matches the registerSafely in loadTopic.
        AppLogger.unregisterSafely(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDynamicEditEvent(event: EditPostRequestHolder) {
        //  动态编辑的EventBus通知
        Logger.info(TAG, "onDynamicEditEvent tag=${event.req}", 169, "_DynamicTopicViewModel.kt")
        // An edited post reloads the list from its first page.
        resetState()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDynamicTopEvent(event: DynamicTopicParams) {
        //  动态 置顶或者取消置顶 通知
        Logger.info(TAG, "onDynamicTopEvent event=$event", 175, "_DynamicTopicViewModel.kt")
        // 置顶取消置顶就不刷新了
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDynamicDeleteEvent(event: DynamicOnlyTagHolder) {
        //  动态删除的EventBus通知
        Logger.info(TAG, "onDynamicDeleteEvent event=$event", 181, "_DynamicTopicViewModel.kt")
        // A deleted post reloads the list from its first page.
        resetState()
    }
}
