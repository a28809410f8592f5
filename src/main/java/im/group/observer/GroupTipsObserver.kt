/*
 * The chat room's red-packet tip: red-packet messages (row type 9) that arrive after the first
 * page are kept until the user taps the tip, which scrolls to the newest of them.
 */
package im.group.observer

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.talmero.component.dyim.base.event.MessageLifecycleEvent
import com.talmero.component.dyim.base.event.SubscribeMessageEvent
import com.talmero.component.dyim.bean.ImBaseMsg
import com.talmero.component.dyim.viewmodel.observer.BaseMessageObserver

class GroupTipsObserver(context: FragmentActivity) : BaseMessageObserver(context) {
    val redPacketTipsVisible = MutableLiveData<Boolean>()
    val initialLoaded = MutableLiveData<Boolean?>()
    private val redPackets = ArrayList<ImBaseMsg>()

    /** The newest red packet not yet shown; the tip hides once none is left. */
    fun takeNewestMessage(): ImBaseMsg? {
        val msg = synchronized(redPackets) { redPackets.removeLastOrNull() }
        redPacketTipsVisible.postValue(synchronized(redPackets) { redPackets.isNotEmpty() })
        return msg
    }

    @SubscribeMessageEvent
    fun onEvent(event: MessageLifecycleEvent.OnHistoryMessageCompletedEvent) {
        if (initialLoaded.value != true) initialLoaded.postValue(true)
    }

    @SubscribeMessageEvent
    fun onEvent(event: MessageLifecycleEvent.OnAddedMessageEvent) {
        if (event.message.messageType != REDPACKET_TYPE) return
        synchronized(redPackets) { redPackets.add(event.message) }
        redPacketTipsVisible.postValue(true)
    }

    companion object {
        private const val REDPACKET_TYPE = 9
    }
}
