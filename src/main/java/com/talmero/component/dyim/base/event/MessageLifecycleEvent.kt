/*
 * Groups the event types for an IM conversation page's lifecycle: init, session start, loading
 * history, new or related messages, sending, adding or deleting a message, pause, resume, quit and
 * close. Each completion event carries a result code and text; load completions also carry the
 * ImBaseMsg list, and OnSendMessageCompletedEvent carries the sent message.
 */
package com.talmero.component.dyim.base.event

import android.os.Bundle
import androidx.annotation.Keep
import com.talmero.component.dyim.bean.ImBaseMsg

@Keep
class MessageLifecycleEvent {

    // 初始化
    @Keep
    data class OnInitEvent(val bundle: Bundle?)

    // 开启会话
    @Keep
    class OnStartEvent

    // 开启会话完成
    @Keep
    data class OnStartCompletedEvent(val code: Int, val msg: String?)

    // 加载历史消息
    @Keep
    class OnLoadingHistoryMessageEvent

    // 加载历史消息完成
    @Keep
    data class OnHistoryMessageCompletedEvent(val code: Int, val msg: String, val list: List<ImBaseMsg>)

    // 加载新消息中
    @Keep
    class OnLoadingNewMessageEvent

    // 加载新消息完成
    @Keep
    data class OnLoadNewMessageCompletedEvent(val code: Int, val msg: String, val list: List<ImBaseMsg>)

    // 加载关联消息中
    @Keep
    class OnLoadingFindMessageEvent

    // 加载关联消息完成
    @Keep
    data class OnLoadFindMessageCompletedEvent(val code: Int, val msg: String, val list: List<ImBaseMsg>)

    // 发送消息(添加到消息列表)
    @Keep
    data class OnAddedMessageEvent(val message: ImBaseMsg)

    // 删除消息
    @Keep
    data class OnDeletedMessageEvent(val message: ImBaseMsg)

    // 页面生命周期 onPause()
    @Keep
    class OnPauseEvent

    // 消息发送中
    @Keep
    class OnSendingMessageEvent

    // 消息发送完成
    @Keep
    class OnSendMessageCompletedEvent(val code: Int, val msg: String, val sendMsg: ImBaseMsg)

    // 页面生命周期 onResume()
    @Keep
    class OnResumeEvent

    // 关闭对话界面
    @Keep
    class OnQuitEvent

    // 页面关闭事件
    @Keep
    class OnPageCloseEvent
}
