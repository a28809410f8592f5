/*
 * Plays a one-shot SVGA animation announcing who has taken control of the live game, alongside
 * that player's avatar and name. initSvga must run first, because it creates the parser and hooks
 * the playback-finished callback. playControlChangeAnimation then decodes the asset, and
 * SvgaCallback makes the view visible, fills in the player info from the room's chair list and
 * plays one loop. When playback ends, playFadeOutAnimation clears the drawable and fades out the
 * inner container, after which hideControlView hides both that container and this view.
 */
package com.talmero.room.livegame

import log.Logger
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView
import com.talmero.pcgo.common.ui.widget.AvatarView
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.dalvenix.core.service.ServiceManager
import room.RoomService2
import svga.SvgaDrawable
import svga.SvgaCallback as SvgaPlayCallback

class RoomLiveControlChangeView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {
    companion object

    // UI components
    private var svgaImage: SVGAImageView? = null
    private var avatarView: AvatarView? = null
    private var nameText: TextView? = null
    /**
     * Inner container that is faded in and out; this view itself is only hidden by hideControlView
     * and shown again by SvgaCallback.
     */
    private var changeView: View? = null

    // SvgaParser
    private var svgaParser: SVGAParser? = null

    init {
        // 加载布局
        LayoutInflater.from(context).inflate(com.talmero.app.modules.room.R.layout.room_live_control_change_view, this)

        // 初始化UI组件
        svgaImage = findViewById(com.talmero.app.modules.room.R.id.svga_control_change)
        avatarView = findViewById(com.talmero.app.modules.room.R.id.avatar_view)
        nameText = findViewById(com.talmero.app.modules.room.R.id.tv_name)
        changeView = findViewById(com.talmero.app.modules.room.R.id.layout_control_change)
    }

    /**
     * Returns early without a view, and does nothing until initSvga() has created the parser. It
     * also skips when isAnimating on the image is true.
     */
    fun playControlChangeAnimation(currentControlUserId: Long) {
        val image = svgaImage ?: return
        Logger.info(
            "RoomLiveControlChangeView", "doShowGameControlChangeAnimation", 93, "_RoomLiveControlChangeView.kt"
        )

        if (image.isAnimating) {
            return
        }

        // Decoding is asynchronous, so the image, this view and the user id are captured in the
        // callback; the call is silently skipped while the parser is still null.
        svgaParser?.decodeFromAssets(
            "live_game_control_change.svga",
            SvgaCallback(image, this, currentControlUserId)
        )
    }

    /**
     * Holds this view and the user id until parsing completes, then checks isAnimating again, since it may
     * differ from when the request was made.
     */
    private class SvgaCallback(
        private val svgaImage: SVGAImageView,
        private val changeView: RoomLiveControlChangeView,
        private val controlUserId: Long
    ) : SVGAParser.ParseCompletion {
        override fun onComplete(svgaVideoEntity: SVGAVideoEntity) {
            if (svgaImage.isAnimating) {
                return
            }
            // changeView here is the outer RoomLiveControlChangeView, so this makes the whole view
            // visible again after hideControlView hid it.
            changeView.visibility = View.VISIBLE
            changeView.showPlayerInfo(controlUserId)
            // A single loop lets the onFinished callback set in initSvga fire, which starts the
            // fade-out.
            svgaImage.setLoops(1)
            val drawable = SvgaDrawable(svgaVideoEntity)
            svgaImage.setImageDrawable(drawable)
            svgaImage.startAnimation()
        }

        /**
         * Parse failures show nothing and leave visibility unchanged.
         */
        override fun onError() {}
    }

    fun hideControlView() {
        changeView?.visibility = View.GONE
        visibility = View.GONE
    }

    /**
     * The drawable is cleared as soon as the fade starts, and hideControlView runs only when it
     * ends, so both this view and its container end up GONE.
     */
    fun playFadeOutAnimation() {
        val fadeOutAnim = AnimationUtils.loadAnimation(context, android.R.anim.fade_out)
        fadeOutAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                svgaImage?.run {
                    setImageDrawable(null)
                }
            }

            override fun onAnimationEnd(animation: Animation?) {
                hideControlView()
            }

            override fun onAnimationRepeat(animation: Animation?) {
                // not need handle
            }
        })
        // Only the inner container is animated; this view stays visible until onAnimationEnd.
        changeView?.startAnimation(fadeOutAnim)
    }

    fun clearImage() {
        svgaImage?.setImageDrawable(null)
    }

    fun showPlayerInfo(controlUserId: Long) {
        // A zero id is treated as no controlling user, so everything is hidden instead of showing
        // a player.
        if (controlUserId == 0L) {
            hideControlView()
            Logger.info(
                "RoomLiveControlChangeView", "showPlayerInfo, controlUserId==0, return", 117,
                "_RoomLiveControlChangeView.kt"
            )
            return
        }

        changeView?.visibility = View.VISIBLE
        val playerList =
            ServiceManager.getService(RoomService2::class.java).roomSession.chairsInfo.chairList
        // Takes the last chair whose player id matches. If none matches, the avatar and name keep
        // whatever they showed before, but the container still fades in.
        val scenePlayer = playerList?.lastOrNull {
            it?.chair?.player?.id == controlUserId
        }?.chair?.player

        scenePlayer?.let {
            avatarView?.setImageUrl(it.icon)
            nameText?.text = context.getString(
                com.talmero.app.modules.room.R.string.room_controlling_user,
                it.name
            )
        }
        changeView?.startAnimation(
            AnimationUtils.loadAnimation(
                context,
                android.R.anim.fade_in
            )
        )
    }

    /**
     * Idempotent: a second call returns at once, so the playback callback is attached only once.
     */
    fun initSvga() {
        if (svgaParser != null) {
            return
        }

        svgaParser = SVGAParser(context)
        svgaImage?.setCallback(object : SvgaPlayCallback {
            override fun onFinished() {
                playFadeOutAnimation()
            }

            override fun onFrame(frame: Int, percentage: Double) {
                // not need handle
            }

            override fun onRepeat() {
                // not need handle
            }

        })
    }
}
