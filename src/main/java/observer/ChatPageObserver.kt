package observer

import androidx.fragment.app.FragmentActivity
import com.talmero.component.dyim.base.event.MessageLifecycleEvent
import com.talmero.component.dyim.base.event.SubscribeMessageEvent
import com.talmero.component.dyim.viewmodel.observer.BaseMessageObserver

/** The one-to-one chat page's own observer: when the conversation's page closes, the screen closes. */
class ChatPageObserver(context: FragmentActivity) : BaseMessageObserver(context) {
    @SubscribeMessageEvent
    override fun onEvent(event: MessageLifecycleEvent.OnPageCloseEvent) {
        if (!mContext.isFinishing) {
            mContext.finish()
        }
    }
}
