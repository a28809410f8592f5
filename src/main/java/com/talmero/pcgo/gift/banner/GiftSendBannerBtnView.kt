/*
 * A floating combo button re-sends the last recorded gift through GiftService when tapped, plays a
 * combo effect and shows a shrinking countdown bar. onSendGift compares each incoming request with
 * the stored one. A request with the same gift, amount and recipients raises the combo count and
 * restarts the countdown. Any other request resets the combo, restarts the countdown and becomes
 * the stored request. The countdown runs the progress bar from MAX_PROGRESS to 0 over the room's
 * combo duration. If it ends without being cancelled, stopCombo clears the state and detaches the
 * view from its parent.
 */
package com.talmero.pcgo.gift.banner

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.talmero.pcgo.common.ui.widget.WeakCountDownTimer
import com.talmero.pcgo.gift.databinding.GiftBannerSendViewBinding
import com.talmero.pcgo.gift.service.GiftService
import com.dalvenix.core.service.ServiceManager
import app.image.loadSvga
import log.Logger
import app.util2.reportEventWithMap
import room.RoomService2 as RoomService
import pelbevio.nano.GiftExt.SendGiftReq

class GiftSendBannerBtnView : FrameLayout,WeakCountDownTimer.CountdownCallback {

    companion object{
        /**
         * The progress scale is fixed at 1000 steps, so the bar moves smoothly whatever the combo
         * duration is.
         */
        private const val MAX_PROGRESS = 1000
    }
     constructor (context: Context):super(context)
    constructor (context: Context,attrs: AttributeSet?):super(context,attrs)
    constructor (context: Context,attrs: AttributeSet?,
                 attrStyle: Int):super(context, attrs, attrStyle)

    private val binding: GiftBannerSendViewBinding = GiftBannerSendViewBinding.inflate(LayoutInflater.from(context),this,true)

    init {
        setOnClickListener {
            Logger.info("GiftSendBannerBtnView","click $mSendReq", 44, "_GiftSendBannerBtnView.kt")
            mSendReq?.let {
                reportEventWithMap("gift_combo_click",
                    mapOf("gift_id" to it.giftId.toString()))
                binding.guideComboFx.startAnimation()
                ServiceManager.getService(GiftService::class.java).sendGift(it.giftId, it.amount,
                    it.userIds.toList())
            }
        }

        //combo animation
        binding.guideComboFx.loadSvga("gift_combo_click.svga")

        //update count down
        binding.countdown.setMax(MAX_PROGRESS)
    }

    /**
     * Null means no combo is active, and taps are then ignored.
     */
    var mSendReq : SendGiftReq? = null
    /**
     * Starts at 1 because the first send counts, so the first matching repeat shows "x2".
     */
    var mComboNum = 1

     var mCountDown: ValueAnimator? = null

    fun onSendGift(req : SendGiftReq) {
        Logger.info("GiftSendBannerBtnView","onSendGift : $req", 67, "_GiftSendBannerBtnView.kt")
        // contentEquals compares the recipient arrays element by element, so the same users in a
        // different order start a new combo.
        if(this.mSendReq!= null
            && this.mSendReq!!.amount == req.amount
            && this.mSendReq!!.giftId == req.giftId
            && this.mSendReq!!.userIds.contentEquals(req.userIds))
        {
            incrementCombo()
        } else {
            stopCombo()
            startCountDown()
            // This is assigned after stopCombo because stopCombo sets mSendReq to null.
            this.mSendReq = req
        }
    }

    private fun incrementCombo() {
        // For example, a count of 2 becomes 3 and the label reads "x3".
        mComboNum++
        binding.tvSendComboNum.text = "x$mComboNum"

        binding.tvSendComboNum.visibility = if (mComboNum > 0) View.VISIBLE else View.GONE

        startCountDown()
    }

    private fun startCountDown() {

        // The previous countdown is cancelled so that only one animator drives the bar; its cancel
        // flag keeps it from ending the combo.
        mCountDown?.cancel()

        //update count down
        val animator = ValueAnimator.ofInt(MAX_PROGRESS, 0)
        // The room's combo duration is multiplied by 1000 for the animator, so a value of 3 gives
        // a 3000 ms countdown.
        val duration = ServiceManager.getService(RoomService::class.java).roomSession.roomBaseInfo.getComboDuration()
        animator.duration = duration * 1000L


        animator.addUpdateListener {
            //update progress
            binding.countdown.progress = it.animatedValue as Int
        }

        animator.addListener(object: Animator.AnimatorListener{
            // ValueAnimator.cancel() calls onAnimationEnd after onAnimationCancel; this flag lets
            // only a countdown that runs out naturally end the combo.
            var cancel = false;
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                if(!cancel) {
                    stopCombo()
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                cancel = true;
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })

        animator.start()

        mCountDown = animator
    }

    private fun stopCombo() {

        Logger.info("GiftSendBannerBtnView","stopCombo", 123, "_GiftSendBannerBtnView.kt")
        binding.tvSendComboNum.visibility = View.GONE
        mSendReq = null
        mComboNum = 1
        // The view removes itself from whatever parent holds it, so the caller must add it again
        // for a later combo.
        if(parent != null) {
            (parent as ViewGroup).removeView(this)
        }
    }

    /**
     * Reloads the combo animation on every attach, since the view can be detached and re-added
     * between combos.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.guideComboFx.loadSvga("gift_combo_click.svga")
    }

    override fun onCountdownTick(timerIndex: Int, second: Int) {
    }

    override fun onCountdownFinish(timerIndex: Int) {
    }
}
