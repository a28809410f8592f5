/*
 * The chat room's scroll tips: a message that @-mentions the user shows the @ tip until the user
 * jumps to it (or it comes into view); new messages that arrive while the list is scrolled up
 * are counted for the "new messages" tip.
 */
package observer

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.im.MessageHelper
import app.user.ctrl.UserService2
import com.dalvenix.core.service.ServiceManager
import com.talmero.component.dyim.base.event.MessageLifecycleEvent
import com.talmero.component.dyim.base.event.SubscribeMessageEvent
import com.talmero.component.dyim.bean.ImBaseMsg
import com.talmero.component.dyim.viewmodel.observer.BaseMessageObserver

class GroupScrollObserver(context: FragmentActivity) : BaseMessageObserver(context) {
    val atTipsLiveData = MutableLiveData<Boolean>()
    val findMessageLiveData = MutableLiveData<ImBaseMsg?>()
    /** 1: the message looked for is not in the list, go to the newest. */
    val findStatusLiveData = MutableLiveData<Int?>()
    private var atMessage: ImBaseMsg? = null
    private var scrollState = RecyclerView.SCROLL_STATE_IDLE
    private var newWhileScrolled = 0
    /** The list rests away from its newest message; set by the container when scrolling stops. */
    var scrolledUp = false

    fun setScrollState(state: Int) {
        scrollState = state
    }

    fun isNewTipsShown() = newWhileScrolled > 0

    fun showNewTips() {
        mViewModel?.updateCounts(newCount = newWhileScrolled)
    }

    fun hideNewTips() {
        newWhileScrolled = 0
        mViewModel?.updateCounts(newCount = 0)
    }

    fun findMessage(): ImBaseMsg? = atMessage

    fun consumeFindMessage(msg: ImBaseMsg) {
        if (atMessage === msg) {
            atMessage = null
            atTipsLiveData.postValue(false)
        }
    }

    fun jumpToAtMessage() {
        val msg = atMessage
        if (msg == null || mViewModel?.messagePanelHelper?.messages?.contains(msg) != true) {
            findStatusLiveData.postValue(1)
        } else {
            findMessageLiveData.postValue(msg)
        }
        atMessage = null
        atTipsLiveData.postValue(false)
    }

    @SubscribeMessageEvent
    fun onEvent(event: MessageLifecycleEvent.OnAddedMessageEvent) {
        val msg = event.message
        if (scrollState != RecyclerView.SCROLL_STATE_IDLE || scrolledUp) newWhileScrolled++
        val me = ServiceManager.getService(UserService2::class.java).userSession.userInfo.userId
        if (MessageHelper.getAtUserList(msg)?.any { it.atUserId == me } == true) {
            atMessage = msg
            atTipsLiveData.postValue(true)
        }
    }
}
