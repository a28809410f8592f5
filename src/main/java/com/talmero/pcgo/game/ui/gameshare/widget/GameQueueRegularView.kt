/*
 * Shows two side-by-side queue cards, a regular or paid lane and a VIP lane, with their wait
 * times, people-ahead counts and gold prices. The constructor styles both cards and asks
 * `GameQueueViewModel` for VIP info, which later fills the VIP price and trial tag. `bindData`
 * then combines a `GetGameRoomInfoRsp` with the times of the `GameService` queue session, filling
 * the regular card first and then the VIP card. Last, it starts or stops the queue animation based
 * on the view model's queue state.
 */
package com.talmero.pcgo.game.ui.gameshare.widget

import com.alibaba.android.arouter.launcher.ARouter
import log.Logger
import app.game.queue.GameQueueUtil
import app.image.loadSvga as loadSvgaImpl
import pay.IPayModuleService
import app.report.ReportParams
import app.ui.ViewModelUtils
import app.util2.ResourceUtil
import app.util2.reportEntry
import callback.ResultCallback
import numeric.FloatMath
import click.setClickListener800
import com.talmero.pcgo.game.R
import com.talmero.pcgo.game.databinding.GameQueueRegularItemViewsBinding
import com.talmero.pcgo.game.ui.gameshare.GameQueueViewModel
import com.dalvenix.core.service.ServiceManager
import game.session.GameService
import pelbevio.nano.NodeExt.GetGameRoomInfoRsp
import pelbevio.nano.StoreExt.GetVipPageInfoRes
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible

/**
 * @Description: 常规排队
 */
class GameQueueRegularView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null,
    defStyle: Int = 0
):LinearLayout(context, attributeSet, defStyle) {

    private val mBinding = GameQueueRegularItemViewsBinding.inflate(
        LayoutInflater.from(context),this)

    private companion object {
        private const val TAG = "GameQueueRegularView"
    }

    /**
     * Declared before the `init` block on purpose: `initViews` calls `loadVipInfo`, which reads
     * `mViewModel`, so this lazy must already be initialised. The view model is resolved only on
     * first use.
     */
    private val mViewModelLazy = lazy(LazyThreadSafetyMode.NONE) {
        ViewModelUtils.getViewModel(this, GameQueueViewModel::class.java)
    }

    /**
     * Forces a horizontal row so the regular and VIP cards sit side by side whatever the XML says.
     */
    init {
        orientation = HORIZONTAL
        initViews()
    }

    private val mViewModel: GameQueueViewModel
        get() = mViewModelLazy.value

    /**
     * A negative `vipWaitingNode.num` makes -1 the time passed to `setQueuePeopleNum`; otherwise
     * the session's end time is used.
     */
    private fun setVipData(gameRoom: GetGameRoomInfoRsp) {
        val session = ServiceManager.getService(GameService::class.java).getQueueSession()
        val endTime =
        if (gameRoom.vipWaitingNode.num < 0) -1L else
            session.getEndTime()
        val helper = GameQueueUtil
        helper.setQueuePeopleNum(mBinding.vipLayout.queueNum, endTime)
        mBinding.vipLayout.waitingDescTv.text = helper.getWaitingDesc(gameRoom.vipWaitingNode)
        // A missing `optGoldInfo` shows the price text for 0 gold.
        mBinding.vipLayout.goldTv.text =
            helper.getGoldPriceText(gameRoom.vipWaitingNode.optGoldInfo?.gold ?: 0)
        gameRoom.vipWaitingNode.optGoldInfo
    }

    /**
     * Queue state 1 runs the looping animation and every other state hides it. The method is
     * public so callers can refresh the animation when the queue state changes without rebinding
     * data.
     */
    fun updateQueueAnimation() {
        val queueState = mViewModel.getQueueState()
        if (queueState == 1) {
            startSvga()
        } else  {
            stopSvga()
        }
    }

    /**
     * Applies the regular-lane look once at construction; the numbers are filled later by
     * `setRegularData`.
     */
    private fun setupRegularLayout() {
        val regularLayout = mBinding.regularLayout
        regularLayout.queueNum.setTextColor(
            ResourceUtil.getColor(com.talmero.pcgo.modules_api.R.color.queue_regular_num_color)
        )
        regularLayout.headerBg.setBackgroundResource(R.drawable.game_queue_regular_header_bg)
        regularLayout.contentBg.setBackgroundResource(R.drawable.game_queue_regular_content_bg)
        regularLayout.queueIcon.setImageResource(R.drawable.game_queue_regular_icon)
        regularLayout.queueNum.setTextColor(
            ResourceUtil.getColor(com.talmero.pcgo.modules_api.R.color.queue_regular_num_color)
        )
        regularLayout.queueNum.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.game_queue_regular_num_icon, 0, 0, 0
        )
        regularLayout.regularTag.isVisible =true
        regularLayout.regularIcon.isVisible = true
        regularLayout.trailVipTag.isVisible = false
        regularLayout.fastLayout.setBackgroundResource(R.drawable.game_queue_regular_fast_bg)
        // Tapping the fast area of the regular card hands off to the view model's speed-card flow
        // with this view's context.
        regularLayout.fastLayout.setClickListener800 {
            Logger.info(TAG,"regularLayout fastLayout click", 101, "_GameQueueRegularView.kt")
            mViewModel.useSpeedCard(context)
        }
    }

    private val defaultVipTips:String
        get() {
            return ResourceUtil.getString(R.string.game_queue_vip_default_tips)
        }

    /**
     * Applies the VIP-lane look, with gold number colour and VIP tag shown. `fastDescTv` starts
     * with the default tips until `loadVipInfo` succeeds.
     */
    private fun setupVipLayout() {
        val vipLayout = mBinding.vipLayout
        vipLayout.queueNum.setTextColor(Color.parseColor("#FFD060"))
        vipLayout.headerBg.setBackgroundResource(R.drawable.game_queue_vip_header_bg)
        vipLayout.contentBg.setBackgroundResource(R.drawable.game_queue_vip_content_bg)
        vipLayout.queueIcon.setImageResource(R.drawable.game_queue_vip_icon)
        vipLayout.queueNum.setTextColor(Color.parseColor("#FFD060"))
        vipLayout.queueNum.setCompoundDrawablesWithIntrinsicBounds(R.drawable.game_queue_vip_num_icon, 0, 0, 0)
        vipLayout.fastLayout.setBackgroundResource(R.drawable.game_queue_vip_fast_bg)
        mBinding.vipLayout.fastDescTv.text = defaultVipTips
        vipLayout.trailVipTag.isVisible = true
        vipLayout.regularTag.isVisible = false
        vipLayout.regularIcon.isVisible = false
        vipLayout.fastLayout.setClickListener800 {
            Logger.info(TAG, "vipLayout fastLayout click", 126, "_GameQueueRegularView.kt")
            // Reads whatever VIP page info the view model holds at click time; it may be null
            // before `requestVipInfo` has returned.
            val result = mViewModel.getVipPageInfo()
            // A null result is reported as trailVip here, whereas `loadVipInfo` treats null as not
            // trial and hides the tag.
            val isTrailVip = result?.vipInfo?.isTrailVip ?: true
            ReportParams("game_queue_vip_click").apply {
                putParam("type", if (isTrailVip) "trailVip" else "weekVip")
                reportEntry(this)
            }
            ARouter.getInstance().build("/pay/vip/VipPageActivity").withString("from", "queueDialog")
                .withString("order_source", "queue").navigation()
        }
    }

    /**
     * The order matters only for the display: both cards are filled from the same response before
     * the animation state is refreshed.
     */
    fun bindData(gameRoomInfo: GetGameRoomInfoRsp, queueType: Int) {
        setRegularData(gameRoomInfo, queueType)
        setVipData(gameRoomInfo)
        updateQueueAnimation()
    }

    private fun setRegularData(gameRoom: GetGameRoomInfoRsp, queueType: Int) {
        // Each lane time comes from the session unless that lane's node reports a negative `num`,
        // which yields -1. A null `payWaitingNode` or `normalWaitingNode` fails the `== true` test
        // and so uses the session time.
        val session = ServiceManager.getService(GameService::class.java).getQueueSession()
        val fastEndTime =
            if (gameRoom.payWaitingNode?.num?.let { it < 0 } == true) -1L else
            session.getStartTime()
        val normalEndTime =
            if (gameRoom.normalWaitingNode?.num?.let { it < 0 } == true) -1L else
                session.getWaitTime()
        // 0 普通队列 1 付费队列
        val faseNum =
        if (queueType == 0) FloatMath.max(0L, normalEndTime - fastEndTime) else
            FloatMath.max(
            0L,
            fastEndTime - (if (
                gameRoom.vipWaitingNode?.num?.let { it < 0 }
                    ?: false
            ) -1L
            else
                session.getEndTime())
        )
        // `faseNum` above is the people saved by switching up, clamped at 0. For queueType 0 it is
        // normal minus fast, so 120 and 40 give 80 and 30 and 40 give 0. For other types it is
        // fast minus the VIP time.
        val endTime =
        if (queueType == 0) normalEndTime else fastEndTime
        Logger.info(
            TAG,
            "setRegularData fastNum=$faseNum,queue=$endTime,payQueue=$fastEndTime,"
                    + "normalQueue=$normalEndTime,queueLevel=$queueType",
            215,
            "_GameQueueRegularView.kt"
        )
        val helper = GameQueueUtil
        helper.setQueuePeopleNum(mBinding.regularLayout.queueNum,endTime)
        // The waiting text, time and gold all follow `queueType`: 0 uses the normal node and any
        // other value uses the paid node.
        mBinding.regularLayout.waitingDescTv.text =
        helper.getWaitingDesc(
            if (queueType == 0) gameRoom.normalWaitingNode
            else gameRoom.payWaitingNode
        )
        mBinding.regularLayout.fastDescTv.text =
            helper.getPeopleNumText(faseNum)
        mBinding.regularLayout.goldTv.text = helper.getGoldPriceText(
            if (queueType == 0)  gameRoom.normalWaitingNode.optGoldInfo?.gold ?: 0 else
                (gameRoom.payWaitingNode.optGoldInfo?.gold ?: 0)
        )
    }

    /**
     * Styling must run before `loadVipInfo`, so an early callback's price text is not overwritten
     * by the default tips in `setupVipLayout`.
     */
    private fun initViews() {
        setupRegularLayout()
        setupVipLayout()
        loadVipInfo()
    }

    private fun loadVipInfo() {
        mViewModel.requestVipInfo(object : ResultCallback<GetVipPageInfoRes> {
            override fun onSuccess(data: GetVipPageInfoRes?) {
                Logger.info(TAG, "getVipInfo data data=$data", 73, "_GameQueueRegularView.kt")
                // A null response hides the trial tag.
                val isTrailVip = data?.vipInfo?.isTrailVip ?: false
                mBinding.vipLayout.trailVipTag.isVisible = isTrailVip
                // The goods id is put into a string, so a null response passes the text "null" to
                // `formatPrice`.
                mBinding.vipLayout.fastDescTv.text =
                    ServiceManager.getService(IPayModuleService::class.java)
                        .formatPrice("${data?.goodsId}")
            }

            // On failure the card keeps the default tips and tag state set in `setupVipLayout`.
            override fun onError(code: Int, msg: String?) {
                Logger.error(TAG, "getVipInfo error msg=$msg", 69, "_GameQueueRegularView.kt")
            }
        })
    }

    private fun startSvga() {
        // Returns early when this check on `queueSvga` passes (logged as already animating), so
        // repeated `bindData` calls do not reload the file.
        if (mBinding.queueSvga.isAnimating) {
            Logger.warn(TAG, "startSVGA isAnimating", 237, "_GameQueueRegularView.kt")
            return
        }
        mBinding.queueSvga.isVisible = true
        // Loads the asset "regular_queue.svga" and repeats it until `stopSvga` runs.
        mBinding.queueSvga.loadSvgaImpl(
            "regular_queue.svga",
            true
        )
    }

    /**
     * Hides the animation view as well, so a stopped animation leaves no frozen frame visible.
     */
    /** Stops the queue animation; the queue dialog calls it when the VIP card takes over. */
    fun reset() = stopSvga()

    private fun stopSvga() {
        //关闭svga动画
        mBinding.queueSvga.stopAnimation()
        mBinding.queueSvga.isVisible = false
    }

}
