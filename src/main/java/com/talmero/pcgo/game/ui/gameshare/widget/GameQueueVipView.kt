/*
 * A VIP queue panel that inflates its binding into itself, then sets its background and a
 * speed-card click handler during construction. setData fills the waiting count, wait text, gold
 * price and skip count from a room-info response, combined with counts read from the queue session
 * of GameService. The SVGA queue animation follows the view model's queue state: state 1 plays it,
 * and every other state stops and hides it.
 */
package com.talmero.pcgo.game.ui.gameshare.widget

import log.Logger
import app.util2.ResourceUtil
import app.game.queue.GameQueueUtil
import app.image.loadSvga
import app.ui.ViewModelUtils
import click.setClickListener800
import game.session.GameService
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.talmero.pcgo.game.R
import com.talmero.pcgo.game.databinding.GameQueueVipItemViewBinding
import com.talmero.pcgo.game.ui.gameshare.GameQueueViewModel
import com.dalvenix.core.service.ServiceManager
import kotlin.math.max
import pelbevio.nano.NodeExt.GetGameRoomInfoRsp

class GameQueueVipView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {
    /**
     * Resolved on first access without locking. init only registers a click lambda, so the first
     * real lookup happens in setData or on a click.
     */
    private val mViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelUtils.getViewViewModel(this, GameQueueViewModel::class.java)
    }
    /**
     * This property is declared before init, so the layout is inflated before initBackground and
     * bindClickListener touch its views.
     */
    private val mBinding: GameQueueVipItemViewBinding =
        GameQueueVipItemViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        initBackground()
        bindClickListener()
    }

    /**
     * 设置背景
     */
    private fun initBackground() {
        setBackgroundResource(R.drawable.game_queue_vip_bg)
    }

    //隐藏排队动画
    fun hideQueueAnimation() {
        mBinding.queueSvga.stopAnimation()
        mBinding.queueSvga?.isVisible = false
    }

    //设置数据
    fun setData(gameRoomInfo: GetGameRoomInfoRsp) {

        // The animation is refreshed before the counts, so a later setData also stops a finished
        // queue animation.
        updateQueueAnimation()
        val gameSession = ServiceManager.getService(GameService::class.java).getQueueSession()

        //vip等待人数
        val vipWaitingCount = if (gameRoomInfo.vipWaitingNode.num < 0) -1L
        else gameSession.vipWaitingCount()

        //普通等待人数
        val normalWaitingCount = if (gameRoomInfo.normalWaitingNode.num < 0) -1L
        else gameSession.normalWaitingCount()

        GameQueueUtil.run {
            //等待人数
            mBinding.queueNum.setQueuePeopleNum(vipWaitingCount)
            //等待时间
            mBinding.waitingDesc.text = getWaitingDesc(gameRoomInfo.vipWaitingNode)
            // The raw count is formatted here, so -1 can reach this text.
            mBinding.vipQueueTips.text = ResourceUtil.getString(R.string.game_queue_vip_waiting_num, vipWaitingCount)
            //购买价格
            mBinding.goldPrice.text = getGoldPriceText(gameRoomInfo.vipWaitingNode.optGoldInfo?.gold ?: 0)
        }

        //跳过排队人数
        gameRoomInfo.vipWaitingNode.optGoldInfo
        // This is how many normal waiters a VIP skips, floored at zero. For example, normal 12 and
        // VIP 5 give 7, and normal -1 with VIP 5 gives 0.
        val skipCount = max(0L, normalWaitingCount - vipWaitingCount)

        // Counts above 999 are shown as the text "999+".
        mBinding.skipQueueTips.text = ResourceUtil.getString(
            R.string.game_queue_vip_skip_num, if (skipCount > 999) "999+" else skipCount.toString()
        )
    }

    //更新排队动画
    fun updateQueueAnimation() {
        if (mViewModel.getQueueState() == 1) {
            playQueueSvga()//开始动画
        } else {
            hideQueueAnimation()//隐藏动画
        }
    }

    //绑定点击事件
    fun bindClickListener() {
        mBinding.speedCardLayout.setClickListener800 {
            mViewModel.useSpeedCard(context)
        }
    }

    //播放排队svga
    fun playQueueSvga() {
        // If an animation is already running, the method only logs, so repeated calls never reload
        // or restart the SVGA.
        if (mBinding.queueSvga.isAnimating) {
            Logger.w("GameQueueVipView", "startSVGA isAnimating")
            return
        }
        mBinding.queueSvga?.isVisible = true
        mBinding.queueSvga.loadSvga("vip_queue.svga", true)
    }

    companion object
}
