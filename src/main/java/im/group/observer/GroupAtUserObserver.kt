package im.group.observer

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.user.ctrl.UserService2
import com.dalvenix.core.service.ServiceManager
import com.talmero.component.dyim.viewmodel.observer.BaseMessageObserver
import com.talmero.pcgo.im.api.data.message.MessageChat
import log.Logger

/**
 * Follows the group messages that @ the self user as the list shows them: each such message, the
 * first time its row is shown, is counted as read and its seq posted to atMessageShown.
 */
class GroupAtUserObserver(context: FragmentActivity) : BaseMessageObserver(context) {

    private val shownSeqs = HashSet<Long>()

    /** The seq of the latest @-me message the list has shown. */
    val atMessageShown = MutableLiveData<Long>()

    private fun isAtSelf(item: MessageChat<*>): Boolean {
        val atList = item.atInfo?.atList ?: return false
        val selfId = ServiceManager.getService(UserService2::class.java).userSession.userInfo.userId
        return selfId > 0 && atList.any { it.atUserId == selfId }
    }

    fun onItemShow(item: MessageChat<*>, view: View) {
        if (!isAtSelf(item)) {
            return
        }
        val seq = item.message.seq
        if (shownSeqs.add(seq)) {
            Logger.i(TAG, "onItemShow at-self message seq=$seq")
            atMessageShown.value = seq
        }
    }

    override fun destroy() {
        shownSeqs.clear()
    }

    companion object {
        private const val TAG = "GroupAtUserObserver"
    }
}
