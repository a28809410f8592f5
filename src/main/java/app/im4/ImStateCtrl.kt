package app.im4

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.community2.ImCommunityGroupEnterParam
import app.config3.AppLogger
import app.friendship.ImLoginEvent
import com.dalvenix.core.service.ServiceManager
import imservice.ImServiceProvider
import log.Logger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The IM connection state as the chat pages need it: work that needs the IM login runs at once
 * when logged in, else waits for the next successful login (ImLoginEvent) and is dropped if its
 * page is gone by then. Community groups added as state listeners are entered again after a
 * reconnect.
 */
class ImStateCtrl : ImStateController {

    private val pending = ArrayList<Pair<FragmentActivity, Runnable>>()
    private val enteredGroups = LinkedHashMap<Long, ImCommunityGroupEnterParam>()
    private var started = false

    private fun imLogin() = ServiceManager.getService(ImServiceProvider::class.java).imLoginCtrl()

    override fun init() {
        if (started) return
        started = true
        AppLogger.registerSafely(this)
    }

    override fun runWhenLoggedIn(activity: FragmentActivity, runnable: Runnable) {
        if (isLoggedIn()) {
            runnable.run()
            return
        }
        Logger.info(TAG, "runWhenLoggedIn: im not logged in, wait for login")
        init()
        synchronized(pending) { pending.add(activity to runnable) }
        reconnect()
    }

    override fun addStateListener(param: ImCommunityGroupEnterParam) {
        enteredGroups[param.communityGroupId] = param
    }

    /** Logs in to IM the way the IM module does: with the signed-in user's login id. */
    override fun reconnect() {
        if (!isLoggedIn()) {
            ServiceManager.getService(GroupService::class.java).imModuleLoginCtrl.login(null)
        }
    }

    override fun isLoggedIn(): Boolean = imLogin().isLogin()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onImLoginEvent(event: ImLoginEvent) {
        if (!event.isSuccess()) return
        val ready = synchronized(pending) { ArrayList(pending).also { pending.clear() } }
        ready.forEach { (activity, runnable) ->
            if (!activity.isFinishing && activity.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                runnable.run()
            }
        }
        val groupModule = ServiceManager.getService(GroupService::class.java).groupModule
        enteredGroups.keys.forEach { groupModule.enterGroup(it) }
    }

    companion object {
        private const val TAG = "ImStateCtrl"
    }
}
