/*
 * Receives gift-banner pushes and keeps at most maxShowCount banners on screen. Between
 * startReceive and stopReceive, onPush hands each gift to receiveGiftPush. That method either
 * feeds an upgrade to a showing or waiting banner, or wraps the gift with its config in a
 * GiftBannerBean and queues it. tryStartMonitorQueue moves the queue head into showingGifts.
 * showGift then runs one Main-thread coroutine per banner, which removes the banner once showTime
 * seconds pass with no upgrade and then starts the next. The user's own gifts jump the queue and
 * may evict another sender's banner.
 */
package gift.banner

import com.talmero.pcgo.gift.banner.GiftBannerBase
import com.talmero.pcgo.gift.banner.GiftBannerContainerViewGroup
import com.google.protobuf.nano.MessageNano
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.connect.PushListener
import com.dalvenix.core.connect.TransmitService
import com.dalvenix.core.service.ServiceManager
import java.util.PriorityQueue
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import log.Logger
import app.user.ctrl.UserService2 as UserService
import pelbevio.nano.Common.GiftBannerConfigMeta
import pelbevio.nano.RoomExt.ShowGiftBannerData

class GiftBannerController : PushListener {
    companion object {
        private const val TAG = "GiftBannerCtrl"
    }

    init {
        // Subscribes at construction, so each instance gets push code 11000009 decoded as
        // ShowGiftBannerData.
        TransmitService.getInstance().registerPushListener(this, 11000009, ShowGiftBannerData::class.java)
    }

    private val container by lazy {
        GiftBannerContainerViewGroup(BaseApp.getContext()).apply {
            setController(this@GiftBannerController)
        }
    }
    private var configs: MutableList<GiftBannerConfigMeta> = mutableListOf()
    /**
     * Puts a gift sent by myUserId before another sender's; otherwise the higher gemPrice comes
     * first, e.g. for o1=500 and o2=100 it returns 100-500=-400, so 500 leads. A null sender
     * counts as id 0.
     */
    private val priorityComparator = Comparator<GiftBannerBean> { o1, o2 ->
        val n1 = o1.first.sendUser?.id ?: 0L
        val n2 = o2.first.sendUser?.id ?: 0L
        when {
            n1 == myUserId && n1 != n2 -> -1 //自己的礼物优先级高
            n2 == myUserId && n1 != n2 -> 1
            else -> (o2.first?.giftInfo?.gemPrice ?: 0) - (o1.first?.giftInfo?.gemPrice ?: 0)
        }
    }
    /**
     * The head is the top-priority bean, but iteration order, as used by findLast, is not priority
     * order.
     */
    private val waitingQueue = PriorityQueue<GiftBannerBean>(11, priorityComparator)
    /**
     * Maps each showing banner to the channel that delivers its upgrades; its size is what
     * maxShowCount limits.
     */
    private val showingGifts = HashMap<GiftBannerBean, Channel<ShowGiftBannerData>>()

    private var maxShowCount = 2

    /**
     * Exists only between startReceive and stopReceive.
     */
    private var scope: CoroutineScope? = null

    private var myUserId: Long = 0L

    /**
     * Gate for onPush; pushes arriving while false are logged and dropped.
     */
    private var receiving = false

    fun bindGiftBanner(config: GiftBannerBase) {
        Logger.info(TAG, "bindGiftBanner : $config", 258, "_GiftBannerCtrl.kt")
        config.bindContainer(container)
        // The binding's duration becomes the limit on banners shown at once.
        setMaxShowCount(config.duration)
    }

    /**
     * Takes the first config whose inclusive min..max holds the gem price, e.g. 100..499 matches
     * both 100 and 499; null means the gift gets no banner.
     */
    private fun findConfigFor(data: ShowGiftBannerData): GiftBannerConfigMeta? = configs.find {
        data.giftInfo.gemPrice in it.min..it.max
    }

    /**
     * Upgrade means same sender, target and goods with a strictly larger num, e.g. 10 then 20; a
     * repeat of 10 becomes a new banner.
     */
    private fun isGiftUpgrade(bean: GiftBannerBean, gift: ShowGiftBannerData): Boolean =
        bean.first.let {
            it.sendUser.id == gift.sendUser.id
                    && it.targetUser.id == gift.targetUser.id
                    && it.giftInfo.goodsId == gift.giftInfo.goodsId
                    && it.num < gift.num
        }

    /**
     * 登录成功
     */
    fun onLogin() {
        myUserId = ServiceManager.getService(UserService::class.java).userSession.userInfo.userId
        Logger.info(TAG, "onLogin $myUserId", 265, "_GiftBannerCtrl.kt")
    }

    /**
     * Steps run in order: upgrade a showing banner, evict for the user's own gift when full,
     * upgrade a waiting banner, else queue a new banner.
     */
    private fun receiveGiftPush(gift: ShowGiftBannerData) {

        //is upgrade?
        showingGifts.keys.find {
            isGiftUpgrade(it, gift)
        }?.also {
            // trySend on the conflated channel replaces any unread upgrade; the showing coroutine
            // applies it and restarts its timeout.
            Logger.info(TAG, "receiveGiftPush : showingGift : ${showingGifts[it]?.trySend(gift)}", 138, "_GiftBannerCtrl.kt")
            return
        }

        //礼物如果是自己的，要优先显示
        if (gift.sendUser.id == myUserId && showingGifts.size >= maxShowCount) {
            //移除一个低优先级数据,
            removeLowPriorityData()
        }

        //is upgrade?
        waitingQueue.findLast {
            isGiftUpgrade(it, gift)
        }?.also {
            Logger.info(TAG, "receiveGiftPush : waitingGift", 152, "_GiftBannerCtrl.kt")
            // Only currentData changes; the bean keeps its queue position, since ordering reads
            // first.
            it.currentData.postValue(gift)
            return
        }

        // A gift whose price falls in no configured range is dropped here.
        val config = findConfigFor(gift) ?: kotlin.run {
            Logger.info(TAG, "receiveGiftPush : config is null", 160, "_GiftBannerCtrl.kt")
            return
        }

        waitingQueue.add(
            GiftBannerBean(gift, config)
        )

        // Starts the new bean at once if a slot is free; otherwise it waits for a banner to
        // finish.
        tryStartMonitorQueue()
    }

    private fun removeGift(data: GiftBannerBean) {
        Logger.info(TAG, "removeGift : $data ", 232, "_GiftBannerCtrl.kt")
        container.postRemoveGift(data)
        // Cancelling the channel makes that banner's pending receive throw CancellationException,
        // which ends its coroutine and runs its finally block.
        showingGifts.remove(data)?.cancel()
    }

    /**
     * Removes the other-sender banner with the smallest showTime. On ties the first one iterated
     * wins. If every showing banner is the user's own, nothing is removed.
     */
    private fun removeLowPriorityData() {
        Logger.info(TAG, "removeLowPriorityData", 169, "_GiftBannerCtrl.kt")

        var lowestData: GiftBannerBean? = null
        var time = 0

        showingGifts.keys.forEach { gift ->
            if (gift.first.sendUser.id != myUserId) {
                if (lowestData == null) {
                    lowestData = gift
                    time = gift.showTime
                } else {
                    if (gift.showTime < time) {
                        lowestData = gift
                        time = gift.showTime
                    }
                }
            }
        }

        lowestData?.also {
            Logger.info(TAG, "removeLowPriorityData removed : $it", 181, "_GiftBannerCtrl.kt")
            removeGift(it)
        }

    }

    fun setMaxShowCount(num: Int) {
        this.maxShowCount = num
    }

    override fun onPush(code: Int, message: MessageNano?, context: MutableMap<String, String>?) {
        Logger.info(TAG, "push code  $code", 82, "_GiftBannerCtrl.kt")

        when (code) {

            11000009 -> {
                (message as? ShowGiftBannerData)?.also {
                    Logger.info(
                        TAG,
                        "push gift open: $receiving , num: ${it.num} , message: $message ",
                        86,
                        "_GiftBannerCtrl.kt"
                    )

                    if (receiving) {

                        receiveGiftPush(it)

                    }
                }
            }
        }
    }

    fun setGiftBannerConfig(config: Array<GiftBannerConfigMeta>) {
        Logger.info(TAG, "setGiftBannerConfig : $config , size : ${config.size}", 103, "_GiftBannerCtrl.kt")

        // Replaces the whole list; beans already built keep the config they were given.
        configs.clear()
        configs.addAll(config)
    }

    private fun showGift(data: GiftBannerBean) {

        Logger.info(TAG, "showGift : $data ", 203, "_GiftBannerCtrl.kt")

        // CONFLATED keeps only the newest unread upgrade. The banner counts as showing from here,
        // so pushes that come before the coroutine runs see it in the size check.
        val channel = Channel<ShowGiftBannerData>(Channel.CONFLATED)

        showingGifts[data] = channel

        scope?.launch(Dispatchers.Main) {

            val config = data.config
            container.addGift(data, config)

            try {

                while (true) {
                    // Each loop turn gets a fresh timeout, so an upgrade restarts the countdown.
                    // With showTime 3, an upgrade at 2 s keeps the banner until 5 s. The timeout
                    // exception is a CancellationException and is caught below.
                    withTimeout(config.showTime * 1000L) {
                        val config = channel.receive()
                        data.currentData.value = config
                    }
                }
            } catch (ex: CancellationException) {
                // timeout or scope cancelled, cleanup happens in finally
            } finally {
                // Frees the slot and pulls the next waiting banner, whether the banner timed out,
                // was evicted or its scope was cancelled.
                removeGift(data)
                tryStartMonitorQueue()
            }
        }
    }

    fun startReceive(){
        Logger.info(TAG, "startReceive", 241, "_GiftBannerCtrl.kt")
        receiving = true
        // SupervisorJob keeps one failing banner coroutine from cancelling the others.
        scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        tryStartMonitorQueue()
    }

    fun stopReceive() {
        Logger.info(TAG, "stopReceive", 248, "_GiftBannerCtrl.kt")
        receiving = false
        // Cancelling the scope ends every banner coroutine.
        scope?.also {
            it.cancel()
        }
        scope = null
        waitingQueue.clear()
        showingGifts.clear()
        container.removeAllViews()
    }

    private fun tryStartMonitorQueue() {
        Logger.info(TAG, "tryStartMonitorQueue : ${showingGifts.size} , $maxShowCount", 188, "_GiftBannerCtrl.kt")
        // Starts at most one banner per call; each finishing banner calls again, so slots refill
        // one at a time.
        if (showingGifts.size >= maxShowCount) return

        val bean = waitingQueue.poll()
        if (bean != null) {
            showGift(bean)
        }
    }

}
