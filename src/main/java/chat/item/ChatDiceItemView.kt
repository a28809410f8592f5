/*
 * Renders a dice-game chat row, showing either the sender's or the other user's avatar, info, dice
 * animation and guess text. bindView first hides and resets both sides, then fills the side chosen
 * by isMeChat. Messages older than a day get a still default image, and newer ones play the dice
 * SVGA. Taps on the guess text and single taps on the dice image both go through dispatchDiceTap,
 * which posts a DiceMessageHolder through AppLogger. Long presses on the image open the
 * MessageBindHelper menu through a GestureDetector.
 */
package chat.item

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.config3.AppLogger
import im.event.DiceMessageHolder
import app.svga.SvgaAnimProxy
import app.view.avatar.AvatarContainerHolder
import app.im.bubble.MessageBindHelper
import com.talmero.pcgo.common.ui.widget.AvatarView
import com.talmero.pcgo.common.ui.widget.ReUseSvgaImageView
import com.talmero.pcgo.common.view.recyclerview.BaseViewHolder
import com.talmero.pcgo.im.R
import com.talmero.pcgo.im.api.data.custom.CustomMessageDice
import com.talmero.pcgo.im.api.data.message.MessageChat
import com.talmero.pcgo.im.ui.msgGroup.chatitemview.base.ImChatMeUserInfoView
import com.talmero.pcgo.im.ui.msgGroup.chatitemview.base.ImChatOtherUserInfoView
import com.talmero.pcgo.im.ui.msgGroup.widget.avatar.ImComposeAvatarView
import com.opensource.svgaplayer.SVGAImageView
import com.tencent.imsdk.v2.V2TIMMessage

class ChatDiceItemView : AbstractTipItem<MessageChat<CustomMessageDice?>?>() {
    override fun getLayoutId(): Int {
        return R.layout.im_chat_dice_item
    }

    override fun getItemType(): Int {
        return 7 // 含义是骰子消息
    }

    /**
     * The timestamp is in seconds, so it is scaled to milliseconds and compared against 86,400,000
     * ms. A message sent 25 hours ago differs by 90,000,000 ms and counts as expired. One sent
     * exactly 24 hours ago does not, because the comparison is strict.
     */
    fun isExpired(timMessage: V2TIMMessage): Boolean {
        val msgTime = timMessage.getTimestamp() * 1000L
        val currentTime = System.currentTimeMillis()
        val overdueDuration = 24 * 60 * 60 * 1000
        return currentTime - msgTime > overdueDuration
    }

    fun checkDrawable(imgDice: SVGAImageView): Boolean {
        imgDice.getDrawable()
        return false
    }

    override fun bindView(
        holder: BaseViewHolder,
        messge: MessageChat<CustomMessageDice?>?,
        position: Int,
    ) {
        val otherAvatarView = holder.getView<ImComposeAvatarView>(R.id.dice_other_avatar)
        val otherInfoView = holder.getView<ImChatOtherUserInfoView>(R.id.dice_other_user_info)
        val imgOtherDice = holder.getView<ReUseSvgaImageView>(R.id.dice_other_img)
        val tvOtherStand = holder.getView<TextView>(R.id.dice_other_tv_guess)

        val meAvatarView = holder.getView<ImComposeAvatarView>(R.id.dice_me_avatar)
        val meInfoView = holder.getView<ImChatMeUserInfoView>(R.id.dice_me_user_info)
        val imgMeDice = holder.getView<ReUseSvgaImageView>(R.id.dice_me_img)
        val tvMeStand = holder.getView<TextView>(R.id.dice_me_tv_guess)

        // The reset runs before the null check because the holder is reused. Stopping animations
        // and removing touch listeners keeps a previous message's dice and gestures from carrying
        // over, and a null message leaves the row blank.
        otherAvatarView.setVisibility(View.GONE)
        otherInfoView.setVisibility(View.GONE)
        imgOtherDice.setVisibility(View.GONE)
        tvOtherStand.setVisibility(View.GONE)
        imgOtherDice.stopAnimation()
        imgOtherDice.setOnTouchListener(null)

        meAvatarView.setVisibility(View.GONE)
        meInfoView.setVisibility(View.GONE)
        imgMeDice.setVisibility(View.GONE)
        tvMeStand.setVisibility(View.GONE)
        imgMeDice.stopAnimation()
        imgMeDice.setOnTouchListener(null)

        if (messge == null) return

        val msg = messge
        if (msg.isMeChat) {
            meAvatarView.setVisibility(View.VISIBLE)
            meInfoView.setVisibility(View.VISIBLE)
            imgMeDice.setVisibility(View.VISIBLE)
            tvMeStand.setVisibility(View.VISIBLE)
            meAvatarView.loadAvatar(msg.faceUrl, msg.avatarFrame?.image)
            meInfoView.setContent(msg)
            // An expired message stops and clears any animation before the default drawable is
            // set, so the row shows the still image instead of the dice animation.
            if (isExpired(messge.message)) {
                imgMeDice.stopAnimation()
                imgMeDice.clearAnimation()
                imgMeDice.setImageResource(R.drawable.im_chat_dice_default)
            } else {
                val svgaAnimProxy = SvgaAnimProxy()
                svgaAnimProxy.startAnim(imgMeDice, "im_chat_dice_msg.svga", -1)
            }
            val vh =
                meAvatarView.findWidget<AvatarContainerHolder>(AvatarContainerHolder::class.java)!!
            val avatarIv: AvatarView = vh.getAvatarView()
            // Only the guess text is handed to the helper here. The dice image gets its long-press
            // handling from setupDiceGesture, which uses this same helper.
            val helper: MessageBindHelper = MessageBindHelper(msg, arrayOf<View>(tvMeStand), avatarIv)
            imgMeDice.setOnClickListener(View.OnClickListener { dispatchDiceTap(messge) })
            tvMeStand.setOnClickListener(View.OnClickListener { dispatchDiceTap(messge) })

            setupDiceGesture(imgMeDice, messge, helper)
        } else {
            otherAvatarView.setVisibility(View.VISIBLE)
            otherInfoView.setVisibility(View.VISIBLE)
            imgOtherDice.setVisibility(View.VISIBLE)
            tvOtherStand.setVisibility(View.VISIBLE)
            otherAvatarView.loadAvatar(
                msg.faceUrl,
                msg.avatarFrame?.image
            )
            otherInfoView.setContent(msg)
            // Mirrors the sender branch using the other-user views, with the same one-day expiry
            // rule.
            if (isExpired(messge.message)) {
                imgOtherDice.stopAnimation()
                imgOtherDice.clearAnimation()
                imgOtherDice.setImageResource(R.drawable.im_chat_dice_default)
            } else {
                SvgaAnimProxy().startAnim(imgOtherDice, "im_chat_dice_msg.svga", -1)
            }
            val vh =
                otherAvatarView.findWidget<AvatarContainerHolder>(AvatarContainerHolder::class.java)!!
            val avatarIv: AvatarView = vh.getAvatarView()
            val helper: MessageBindHelper =
                MessageBindHelper(msg, arrayOf<View>(tvOtherStand), avatarIv)

            imgOtherDice.setOnClickListener(View.OnClickListener { dispatchDiceTap(messge) })
            tvOtherStand.setOnClickListener(View.OnClickListener { dispatchDiceTap(messge) })
            setupDiceGesture(imgOtherDice, messge, helper)
        }
    }

    /**
     * Every tap path, from either side, ends here.
     */
    fun dispatchDiceTap(chat: MessageChat<CustomMessageDice?>) {
        AppLogger.postCallback(DiceMessageHolder(chat))
    }

    fun setupDiceGesture(
        imgDice: SVGAImageView,
        message: MessageChat<CustomMessageDice?>,
        clickProxy: MessageBindHelper,
    ) {
        if (checkDrawable(imgDice)) return
        val gestureDetector: GestureDetector =
            GestureDetector(imgDice.getContext(), object : GestureDetector.SimpleOnGestureListener() {
                // The menu is built from this message and anchored to the dice image.
                override fun onLongPress(e: MotionEvent) {
                    super.onLongPress(e)
                    clickProxy.showLongPressMenu(imgDice, clickProxy.getLongPressMenu(message))
                }

                // This fires only after the double-tap timeout, so a tap on the dice image posts
                // later than one on the guess text.
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    dispatchDiceTap(message)
                    return super.onSingleTapConfirmed(e)
                }
            })
        val listener: View.OnTouchListener =
            View.OnTouchListener { v, event -> gestureDetector.onTouchEvent(event); true }
        imgDice.setOnTouchListener(listener)
    }

    companion object
}
