package com.talmero.pcgo.home.widget.hometab

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.community.ChannelGiftTipsEvent
import app.config3.AppLogger
import app.event.model.LimitTimeGiftEvent
import app.gold.GoldExpireTimeListener
import app.im4.GroupService
import app.rpc.WebExtCall
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import dialog.state.DialogStateHandler
import dialog.state.DialogStateManager
import im.chat.FeedbackObserver
import kotlinx.coroutines.launch
import log.Logger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pelbevio.nano.Common
import pelbevio.nano.WebExt
import storage.KeyValueStore
import valuebox.AssetsService

/**
 * State of the home screen shared by its tabs: the dialog queue, the bottom tabs' badges (unread
 * messages, expired gold), the limit-time gift and ad-channel gift tips, the homepage tags and the
 * selected tab. It follows the home activity's lifecycle: listeners are added on create and
 * removed on destroy.
 */
class HomeActivityViewModel : ViewModel(), DefaultLifecycleObserver, FeedbackObserver, GoldExpireTimeListener {

    /**
     * The home screen's dialog queue (upgrade, notices, guides, ...), run by HomeActivity.
     */
    val homeTabRepository: DialogStateHandler = DialogStateManager()

    private val channelGiftTips = MutableLiveData<Boolean>()
    private val unReadCount = MutableLiveData<Int>()

    val giftInfo = MutableLiveData<Common.LimitTimeGiftInfo?>()
    val homepageTags = MutableLiveData<List<WebExt.HomepageTag>>()
    val goldExpire = MutableLiveData<Boolean>()
    val isExpandedCommunity = MutableLiveData<Boolean>()

    /**
     * Name of the bottom tab shown last (HomeTabView sets it on each switch).
     */
    var selectedTab: String = ""

    private val unreadIds: MutableList<Int> = mutableListOf()

    fun getChannelGiftTips(): LiveData<Boolean> = channelGiftTips

    fun getUnReadCount(): LiveData<Int> = unReadCount

    override fun onCreate(owner: LifecycleOwner) {
        Logger.info(TAG, "onCreate")
        AppLogger.registerSafely(this)
        ServiceManager.getService(GroupService::class.java)?.conversationUnReadCtrl?.addObserver(this)
        val goldExpireCtrl = ServiceManager.getService(AssetsService::class.java)?.getAssetsGoldExpireCtrl()
        goldExpireCtrl?.addListener(this)
        goldExpire.value = goldExpireCtrl?.isExpired() ?: false
        channelGiftTips.value = KeyValueStore.getInstance(BaseApp.getContext())
            .getBoolean(KEY_HOME_AD_CHANNEL_DIALOG, false)
        queryHomepageTags()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        Logger.info(TAG, "onDestroy")
        AppLogger.unregisterSafely(this)
        ServiceManager.getService(GroupService::class.java)?.conversationUnReadCtrl?.removeObserver(this)
        ServiceManager.getService(AssetsService::class.java)?.getAssetsGoldExpireCtrl()?.removeListener(this)
    }

    private fun queryHomepageTags() {
        viewModelScope.launch {
            val result = WebExtCall.GetHomepageTagsCall(WebExt.GetHomepageTagsReq()).awaitResponse()
            val res: WebExt.GetHomepageTagsRes? = result.data
            val tags: Array<WebExt.HomepageTag>? = res?.homepageTags
            Logger.info(TAG, "queryHomepageTags size:${tags?.size} error:${result.error?.message}")
            if (tags != null) {
                homepageTags.value = tags.toList()
            }
        }
    }

    /**
     * Unread messages over all conversations, shown on the "me" tab and the message button.
     */
    override fun onUnreadCountChanged(unReadCount: Int) {
        Logger.debug(TAG, "onUnreadCountChanged $unReadCount")
        this.unReadCount.postValue(unReadCount)
    }

    override fun getUnreadIds(): MutableList<Int> = unreadIds

    override fun onGoldExpire(hasGoldExpire: Boolean) {
        goldExpire.postValue(hasGoldExpire)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLimitTimeGiftEvent(event: LimitTimeGiftEvent) {
        Logger.info(TAG, "onLimitTimeGiftEvent overTime:${event.giftInfo?.overTime}")
        giftInfo.value = event.giftInfo
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChannelGiftTipsEvent(event: ChannelGiftTipsEvent) {
        channelGiftTips.value = KeyValueStore.getInstance(BaseApp.getContext())
            .getBoolean(KEY_HOME_AD_CHANNEL_DIALOG, false)
    }

    companion object {
        private const val TAG = "HomeActivityViewModel"
        private const val KEY_HOME_AD_CHANNEL_DIALOG = "key_home_ad_channel_dialog"
    }
}
