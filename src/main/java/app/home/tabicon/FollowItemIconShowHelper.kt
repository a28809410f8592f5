/*
 * Fetches the follow page's red-dot count in the background, at most once per 30 seconds after a
 * successful fetch. The count is pushed both to followRedNum and to the bound tab view's number,
 * and bind and onShow each trigger this throttled refresh.
 */
package app.home.tabicon

import androidx.lifecycle.MutableLiveData
import app.home.ActivityService
import com.talmero.pcgo.home.explore.tabitem.HomeNavigationTabItemView
import com.dalvenix.core.service.ServiceManager
import log.Logger
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import pelbevio.nano.WebExt

class FollowItemIconShowHelper : BaseTabIconHelper() {

    companion object {
        private const val TAG = "FollowItemIconShowHelper"
        private const val REFRESH_INTERVAL = 30 * 1000 // 30秒间隔重新取一次数据
    }

    /**
     * 关注页面的红点数量live data
     */
    val followRedNum: MutableLiveData<Int> = MutableLiveData()
    private var lastRefreshTime: Long = 0L

    override fun onShow() {
        refreshFollowRedNum()
    }

    override fun bind(data: WebExt.NavigationBarItem, tabView: HomeNavigationTabItemView) {
        super.bind(data, tabView)
        refreshFollowRedNum()
    }

    /**
     * 刷新关注页面的红点数量
     */
    fun refreshFollowRedNum() {
        val refreshInterval = System.currentTimeMillis() - lastRefreshTime
        Logger.debug(TAG, "queryFollowRedNum refreshInterval =$refreshInterval")
        // A zero lastRefreshTime means no fetch has succeeded yet. Because the timestamp only
        // moves on success, a failed fetch lets the next call retry at once. For example, a call
        // 12 s after a success does nothing, while a call 31 s after it fetches.
        if (lastRefreshTime <= 0 || refreshInterval >= REFRESH_INTERVAL) {
            GlobalScope.launch {
                val result = ServiceManager.getService(ActivityService::class.java).getFollowRedNumData()
                val data = result?.data
                if (data != null) {
                    followRedNum.postValue(data.count)
                    lastRefreshTime = System.currentTimeMillis()
                    tabView?.setNum(data.count)
                } else {
                    followRedNum.postValue(0)
                    Logger.error(TAG, "queryFollowRedNum error")
                }

            }
        }
    }


}
