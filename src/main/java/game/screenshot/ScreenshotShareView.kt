/*
 * Shows a small horizontal bar for sharing a game screenshot, which slides and fades in each time
 * it is attached to a window. The host sets the side with setDisplayOnLeft and the image URL with
 * setRemoteUrl before the bar is attached or tapped. A tap on the share button runs the host
 * callback, opens a share bottom dialog and reports the click. The dialog's listener turns the URL
 * into an image URI before the chat-room and friend choices navigate with a prepared message, and
 * it reports each choice with a type code.
 */
package game.screenshot

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import app.report.ReportHub
import app.report.ReportParams
import app.rpc.WebExtCall
import app.util2.ActivityUtil2
import app.util2.ImageDownloadUtils
import click.setClickListener800
import com.talmero.pcgo.common.dialog.share.CommonShareBottomDialog
import com.talmero.pcgo.game.R
import com.talmero.pcgo.game.databinding.GameViewScreenShotShareBinding
import com.talmero.pcgo.im.api.data.custom.share.CustomPreSendMessageData
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import game.session.GameService as IGameService
import json.FriendBeanJsonCodec
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import log.Logger
import com.alibaba.android.arouter.launcher.ARouter
import share.ImageLoader
import pelbevio.nano.WebExt.GetComomunityIdByGameIdReq

/**
 * clickCallback is invoked on every share tap, before the dialog opens and before the click is
 * reported.
 */
class ScreenshotShareView constructor(
    context: Context,
    private val clickCallback: () -> Unit
) :
    LinearLayout(context) {

    companion object {
        private const val TAG = "GameScreenshotShareView"
    }

    /**
     * If this is null or empty when the button is tapped, shareScreenShot logs a warning and
     * returns without opening the dialog.
     */
    private var remoteUrl: String? = null
    /**
     * Read only in onAttachedToWindow, so it must be set before attachment to change the entrance
     * animation.
     */
    private var displayOnLeft: Boolean = false

    /**
     * Starts 15% of the view's own width to the left and slides into place; at the 160dp width
     * that offset is 24dp. Being lazy, one instance is reused on every attach.
     */
    private val mRightTranslation by lazy {
        TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            -0.15f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f
        )
    }
    /**
     * Mirror of the right-side translation: starts 15% of the width to the right and slides left
     * into place, used when the bar sits on the left.
     */
    private val mLeftTranslation by lazy {
        TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0.15f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f
        )
    }
    /**
     * Fades from fully transparent to opaque and plays together with one of the translations.
     */
    private val mAlphaAnim by lazy {
        AlphaAnimation(0f, 1f)
    }

    private val binding: GameViewScreenShotShareBinding

    init {
        // Inflates with attachToRoot true, so the layout's children become children of this
        // LinearLayout; that is why bind is given this view itself.
        LayoutInflater.from(context).inflate(R.layout.game_view_screen_shot_share, this, true)

        binding = GameViewScreenShotShareBinding.bind(this)

        // Fixed size of 160dp by 40dp, rounded to pixels. At density 2.0 the height is 40*2+0.5 =
        // 80.5, truncated to 80px.
        layoutParams = ViewGroup.MarginLayoutParams(
            getViewWidth(),
            (40 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
        )
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        setBackgroundResource(R.drawable.game_bg_screenshot_share_view)
        setupShareButton()
    }

    private fun setupShareButton() {
        // Order on each tap: the host callback runs first, then the dialog opens, then a click
        // report tagged with the current game session's id is sent.
        binding.b.setClickListener800 {
            clickCallback()
            // 打开二级弹窗分享
            shareScreenShot(remoteUrl)
            // 上报
            val gameId = ServiceManager.getService(IGameService::class.java).gameSession.gameId
            val eventReq = ReportParams("game_screen_shot_share_click").apply {
                putParam("game_id", gameId.toString())
            }
            ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(eventReq)
        }
    }

    fun shareScreenShot(imagePath: String?) {
        // A null or empty path only logs a warning, and no dialog is created.
        if (TextUtils.isEmpty(imagePath)) {
            Logger.w(
                TAG,
                "shareScreenShot return, cause imagePath:$imagePath",
                117,
                "_GameScreenshotShareView.kt"
            )
            return
        }

        Logger.i(
            TAG,
            "shareScreenShot imagePath:$imagePath",
            120,
            "_GameScreenshotShareView.kt"
        )
        // 打开二级弹窗分享
        var currentActivity = ActivityUtil2.getForegroundActivity()

        // The dialog is tied to whichever activity is in the foreground and is given remoteUrl,
        // not imagePath. The ?. skips the listener setup when newInstance returns null.
        CommonShareBottomDialog.newInstance(currentActivity, 7, remoteUrl)?.apply {
            setShareListener(object : ImageLoader {
                // Each share choice reports one type code: friend 0, chat room 1, download 2, copy
                // 3, save 4.
                private fun reportShareType(type: Int) {
                    // 埋点上报分享方式
                    val params = ReportParams("game_screen_shot_share_type").apply {
                        putParam("type", type.toString())
                    }
                    ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(params)
                }

                override fun onChatRoomClick() {
                    // 分享开黑号
                    ImageDownloadUtils.shareImage(remoteUrl, imageUri@{ imageUri ->
                        GlobalScope.launch {
                            // Uses the owner game session's id, converted to Int for the request;
                            // the click report reads gameSession instead.
                            val gameId = ServiceManager.getService(IGameService::class.java).ownerGameSession.gameId
                            val req = GetComomunityIdByGameIdReq().apply {
                                this.gameId = gameId.toInt()
                            }

                            val communityResult = WebExtCall.GetComomunityIdByGameIdCall(req).awaitResponse()
                            // A failed call, missing data or a non-positive id each stop the flow
                            // before navigation: null data becomes 0, and 0 <= 0 aborts.
                            if (!communityResult.isSuccess || (communityResult.data?.communityId ?: 0) <= 0) {
                                Logger.e(
                                    TAG,
                                    "shareScreenShot onShareChatRoom return, cause communityId<0 or result.error:$communityResult.error",
                                    164, "_GameScreenshotShareView.kt"
                                )
                                return@launch
                            }

                            // The image URI string is JSON-encoded into the payload of the
                            // prepared message that the target screen receives.
                            val customPreSendMessageData = CustomPreSendMessageData(
                                4,
                                FriendBeanJsonCodec.toJson(imageUri.toString())
                            )
                            Logger.i(
                                TAG,
                                "shareScreenShot onShareChatRoom communityId:" + (communityResult.data?.communityId
                                    ?: 0) + ", imageUri=" + imageUri.toString(),
                                178, "_GameScreenshotShareView.kt"
                            )
                            // Opens the channel picker for the community that was found and
                            // carries the prepared message as a parcelable extra.
                            ARouter.getInstance().build("/home/HomeSelectChannelActivity")
                                .withInt("community_id", communityResult.data?.communityId ?: 0)
                                .withParcelable(
                                    "arg_pre_send_msg_data",
                                    customPreSendMessageData
                                ).navigation()
                        }
                    }, { _, _ ->
                    })
                    // Reported as soon as the download starts, without waiting for the lookup or
                    // the navigation.
                    reportShareType(1)
                }

                // friendJson from the dialog is passed unchanged as the FriendBean extra of the
                // chat screen.
                override fun onFriendClick(friendJson: String) {
                    // 分享好友
                    ImageDownloadUtils.shareImage(remoteUrl, imageUri@{ imageUri ->
                        val customPreSendMessageData = CustomPreSendMessageData(
                            4,
                            FriendBeanJsonCodec.toJson(imageUri.toString())
                        )
                        Logger.i(
                            TAG,
                            "shareScreenShot onFriendItemClick imageUri=$imageUri",
                            137,
                            "_GameScreenshotShareView.kt"
                        )

                        ARouter.getInstance().build("/im/chatActivity")
                            .withString("FriendBean", friendJson)
                            .withParcelable(
                                "arg_pre_send_msg_data",
                                customPreSendMessageData
                            ).navigation()
                    }, { resultCode, message ->
                    })
                    reportShareType(0)
                }

                override fun onSaveClick() {
                    reportShareType(4)
                }

                override fun onDownloadClick() {
                    // Keeps the listener's default download handling and reports the choice
                    // afterwards.
                    super.onDownloadClick()
                    reportShareType(2)
                }

                override fun onCopyClick() {
                    reportShareType(3)
                }
            })
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The translation is chosen from displayOnLeft as it stands at attach time.
        val translation = if (displayOnLeft) {
            mLeftTranslation
        } else {
            mRightTranslation
        }
        Logger.d(
            TAG,
            "onAttachedToWindow isDisplayOnLeft:$displayOnLeft",
            225,
            "_GameScreenshotShareView.kt"
        )
        // AnimationSet(true) makes both children share the set's DecelerateInterpolator, and the
        // set's 200ms duration applies to them. fillAfter keeps the view in place at full opacity
        // once the animation ends.
        AnimationSet(true).apply {
            animations.clear()
            addAnimation(translation)
            addAnimation(mAlphaAnim)
            repeatMode = Animation.RESTART
            duration = 200
            fillAfter = true
            interpolator = DecelerateInterpolator()
        }.run {
            startAnimation(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Logger.d(TAG, "onDetachedFromWindow", 240, "_GameScreenshotShareView.kt")
        // Stops any running entrance animation, so the next attach starts a new one from the
        // beginning.
        clearAnimation()
    }

    fun setDisplayOnLeft(displayOnLeft: Boolean) {
        Logger.i(TAG, "setDisplayOnLeft :$displayOnLeft", 245, "_GameScreenshotShareView.kt")
        this.displayOnLeft = displayOnLeft
    }

    fun setRemoteUrl(remoteUrl: String?) {
        this.remoteUrl = remoteUrl
    }

    /**
     * 160dp in pixels, rounded: at density 3.0 this gives 160*3+0.5 = 480.5, truncated to 480.
     * Called from init to size the view.
     */
    fun getViewWidth(): Int = (160 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
}
