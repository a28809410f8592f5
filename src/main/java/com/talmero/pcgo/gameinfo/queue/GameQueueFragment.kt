/*
 * Renders a game's queue button and reacts to the queue states that QueuePresenter pushes through
 * QueueView. showQueueText turns a state code into a label with buildQueueText. updateQueueState
 * then restyles the button, toggles the cancel view, the loading animation and the count badge,
 * and stores queueState. The button's click passes the stored state to handleStart, which chooses
 * between joining, joining the owner's game or switching to landscape, and then reports the click.
 * showGameInfo stores the node that reportPlayGame needs, and nothing is reported until it has
 * run. A tap on the cancel view posts a QueuePayEvent.
 */
package com.talmero.pcgo.gameinfo.queue

import gameevent.QueuePayEvent
import log.Logger
import throttle.ThrottleLimiter
import android.content.pm.ActivityInfo
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.LinearLayout
import android.widget.TextView
import app.config3.AppLogger
import app.report.ReportHub
import app.report.ReportParams
import app.util2.ResourceUtil
import com.talmero.pcgo.common.ui.GameTagView
import com.talmero.pcgo.gameinfo.R
import com.talmero.pcgo.gameinfo.databinding.GameinfoViewGameheadBinding
import com.dalvenix.core.service.ServiceManager
import com.dalvenix.core.ui.mvp.MVPBaseFragment
import room.RoomService2
import queue.QueuePresenter
import queue.QueueView
import livestream.LiveStreamCallback
import module.LiveModule
import game.session.GameJoinService
import game.session.GameService
import pelbevio.nano.Common.GameSimpleNode
import com.talmero.pcgo.common.R as CommonR
import com.talmero.pcgo.modules_api.R as ModulesApiR

class GameQueueFragment : MVPBaseFragment<QueueView, QueuePresenter>(), QueueView, LiveModule {

    /**
     * Assigned in findView from the fragment layout. Touching any of these before findView runs
     * throws, because they are lateinit.
     */
    lateinit var mImgBg: GameTagView
    lateinit var mTvQueue: TextView
    lateinit var mViewCancel: LinearLayout
    lateinit var mFastCardView: TextView

    private val clickGuard = ThrottleLimiter()
    /**
     * Set from the key_game_id argument in createPresenter. buildQueueText compares it against the
     * game that is currently playing.
     */
    private var gameId: Long = 0
    /**
     * The last state given to updateQueueState. The queue button's click forwards it to
     * handleStart.
     */
    private var queueState = 0
    private var queueType = 0
    /**
     * True only in state 1 when the second flag is not 2. It gates the count badge in
     * updateQueueCount.
     */
    private var isPlayable = false
    private var isActive = true
    private var queueCallback: LiveStreamCallback? = null
    /**
     * Set by showGameInfo. reportPlayGame sends nothing while it is null.
     */
    private var gameNode: GameSimpleNode? = null

    /**
     * Bound in initBinding. showLoadingAnim and hideLoadingAnim need it to be bound first.
     */
    private lateinit var mBinding: GameinfoViewGameheadBinding

    override fun findView() {
        mImgBg = findViewById(R.id.img_bg) as GameTagView
        mTvQueue = findViewById(R.id.tv_queue) as TextView
        mViewCancel = findViewById(R.id.view_cancel) as LinearLayout
        mFastCardView = findViewById(R.id.fast_card_view) as TextView
    }

    override fun getLayoutResId(): Int {
        return R.layout.gameinfo_view_gamehead
    }

    override fun setView() {
    }

    override fun initBinding(view: View) {
        // 初始化数据绑定
        mBinding = GameinfoViewGameheadBinding.bind(view)
    }

    /**
     * Installs the same handler that setBinderListener installs. A view keeps one click listener,
     * so whichever call runs later replaces the other with identical behaviour.
     */
    override fun setListener() {
        mTvQueue.setOnClickListener {
            handleStart(queueState)
        }
    }

    override fun setBinderListener() {
        mViewCancel.setOnClickListener {
            // clickGuard filters rapid taps before the event is posted.
            if (clickGuard.isLimited(500)) return@setOnClickListener
            AppLogger.postCallback(QueuePayEvent())
        }
        mTvQueue.setOnClickListener {
            handleStart(queueState)
        }
    }

    override fun createPresenter(): QueuePresenter {
        // Read while the presenter is being created. A missing bundle or missing key leaves the
        // value at 0.
        gameId = arguments?.getLong("key_game_id") ?: 0
        return QueuePresenter()
    }

    /**
     * num is only logged. State 0 checks the session's playing game id: a positive id for a
     * different game gives the change-game label, otherwise the play label. For example, playing 5
     * with gameId 7 yields game_info_change_game, and playing 0 yields game_info_play_game. States
     * 1 to 3 map to fixed strings, and every other state, including 4, returns an empty string.
     */
    fun buildQueueText(state: Int, num: Int): CharSequence {
        Logger.debug(
            TAG,
            "getQueueChar length $num state $state",
            133,
            "_GameQueueFragment.kt"
        )
        val regionStr = when (state) {
            0 -> {
                val playingGameId = ServiceManager.getService(GameService::class.java)
                    .getGameSession().getGameId()
                if (playingGameId > 0 && playingGameId != gameId) {
                    ResourceUtil.getString(R.string.game_info_change_game)
                } else {
                    ResourceUtil.getString(R.string.game_info_play_game)
                }
            }
            2 -> {
                ResourceUtil.getString(R.string.game_info_miss_queue)
            }
            1 -> {
                ResourceUtil.getString(R.string.game_info_inqueue)
            }
            3 -> {
                ResourceUtil.getString(R.string.game_info_waiting_come_in)
            }
            else -> {
                ""
            }
        }

        return regionStr
    }

    /**
     * States 0 and 2 ask the presenter to join, state 1 joins the owner session's game, and state
     * 4 requests sensor landscape. Every branch, including unknown states, ends in reportPlayGame.
     * With a null presenter, the join is skipped but the report is still made.
     */
    fun handleStart(state: Int) {
        Logger.debug(
            TAG,
            "handle start $state",
            106,
            "_GameQueueFragment.kt"
        )
        when (state) {
            2, 0 -> {
                val presenter = presenter
                presenter?.joinGame2()
                reportPlayGame()
            }
            1 -> {
                joinOwnerGame()
                reportPlayGame()
            }
            4 -> {
                requestOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
                reportPlayGame()
            }
            else -> {
                reportPlayGame()
            }
        }
    }

    fun reportPlayGame() {
        // Copying the property into a local lets the null check smart-cast for the rest of the
        // block.
        val node = gameNode
        if (node != null) {
            ReportParams("dy_live_play_game").apply {
                putParam("game_id", node.gameId.toString())
                // The room id is read from the current room session at the moment of the report.
                putParam("room_id", ((ServiceManager.getService(
                    RoomService2::class.java
                )).getRoomSession().getRoomBaseInfo().getRoomId()).toString())
            }.let {
                (ServiceManager.getService(ReportHub::class.java)).reportEntryWithCompass(it)
            }
        }
    }

    override fun showQueueText(state: Int, num: Int, isInDark: Int) {
        updateQueueState(buildQueueText(state, num), state, isInDark)
    }

    override fun showGameInfo(gameSimpleNode: GameSimpleNode) {
        // When tagUrls is null, null is passed on instead of a list.
        mImgBg.setTagAndImage(gameSimpleNode.image, gameSimpleNode.tagUrls?.toList())
        gameNode = gameSimpleNode
        Logger.debugFormat(
            TAG,
            "show info:%s",
            arrayOf(gameSimpleNode.toString()),
            124,
            "_GameQueueFragment.kt"
        )

    }

    override fun setControlsShown(isShow: Boolean) {
    }

    override fun setLiveGameCallback(callback: LiveStreamCallback) {
        queueCallback = callback
    }

    override fun onDestroy() {
        super.onDestroy()
        isActive = false
    }

    /**
     * Stores the state and the second flag, then restyles per state. Only state 1 shows the cancel
     * view and the loading animation. State 4 keeps the current colour and background. Any state
     * outside 0 to 4 changes only the stored fields, and updateQueueCount always runs last.
     */
    fun updateQueueState(text: CharSequence, state: Int, isDark: Int) {
        queueState = state
        queueType = isDark

        when (state) {
            0 -> {
                hideLoadingAnim()
                mTvQueue.text = text
                mTvQueue.setTextColor(ResourceUtil.getColor(ModulesApiR.color.text_primary))
                mTvQueue.setBackgroundResource(CommonR.drawable.common_btn_bg)

                isPlayable = false
                isActive = true
                mViewCancel.visibility = View.GONE
            }
            1 -> {
                showLoadingAnim()
                mTvQueue.text = text
                // For example, state 1 with flag 2 draws the text in a fixed ARGB colour and
                // leaves isPlayable false, which hides the badge. Any other flag uses the primary
                // text colour and sets isPlayable true.
                if (isDark == 2) {
                    mTvQueue.setBackgroundResource(CommonR.drawable.common_btn_bg)
                    mTvQueue.setTextColor(0xFFC15707.toInt())
                    isPlayable = false
                } else {
                    mTvQueue.setBackgroundResource(CommonR.drawable.common_btn_bg)
                    mTvQueue.setTextColor(ResourceUtil.getColor(ModulesApiR.color.text_primary))
                    isPlayable = true
                }
                mViewCancel.visibility = View.VISIBLE

                isActive = false
            }
            2 -> {
                hideLoadingAnim()
                mTvQueue.text = text
                mTvQueue.setTextColor(0xFFFF964E.toInt())
                mTvQueue.setBackgroundResource(R.drawable.ic_game_info_reward)

                isPlayable = false
                isActive = false
                mViewCancel.visibility = View.GONE
            }
            3 -> {
                hideLoadingAnim()
                mTvQueue.text = text
                mTvQueue.setTextColor(ResourceUtil.getColor(ModulesApiR.color.text_primary))
                mTvQueue.setBackgroundResource(CommonR.drawable.common_btn_bg)

                isPlayable = false
                isActive = false
                mViewCancel.visibility = View.GONE
            }
            4 -> {
                hideLoadingAnim()
                mTvQueue.text = text
                isPlayable = false
                mViewCancel.visibility = View.GONE
            }
        }
        // Must come after the isPlayable assignments above, because the badge's visibility depends
        // on them.
        updateQueueCount()
    }

    /**
     * Joins whatever game the owner session holds, building the entry from that session's node.
     * This fragment's gameId plays no part.
     */
    fun joinOwnerGame() {
        val ownerGameSession = (ServiceManager.getService(GameService::class.java)).getOwnerGameSession()
        val gameNode = ownerGameSession.getGameNode()
        ServiceManager.getService(GameJoinService::class.java).joinGame(app.game.entry.GameEntryFactory.fromSimpleNode(gameNode))
    }

    /**
     * A null presenter counts as 0. For example, isPlayable true with a count of 3 shows "3",
     * while a count of 0 hides the badge. The text is updated even while the badge is hidden.
     */
    fun updateQueueCount() {
        val count = presenter?.getLastQueueState() ?: 0
        mFastCardView.visibility = if (isPlayable && count > 0) View.VISIBLE else View.GONE
        mFastCardView.text = count.toString()
    }

    /**
     * Loads the drawable only once. If an animation has already started, the view is just made
     * visible again so the pulse does not restart. Otherwise it runs a set that scales from 1.0 to
     * 1.3 around the centre and fades from 1 to 0, each over 1000 ms and repeating forever.
     */
    fun showLoadingAnim() {
        if (mBinding.ivQueueAnim.drawable == null) {
            val drawable = ResourceUtil.getDrawable(R.drawable.ic_queue_loading)
            mBinding.ivQueueAnim.setImageDrawable(drawable)
        }
        val animation = mBinding.ivQueueAnim.animation
        if ((animation != null) && animation.hasStarted()) {
            mBinding.ivQueueAnim.visibility = View.VISIBLE
            return
        }
        val alphaAnimation = ScaleAnimation(
            1.0f, 1.3f, 1.0f, 1.3f,
            Animation.RELATIVE_TO_SELF,
            0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        alphaAnimation.repeatMode = Animation.RESTART
        alphaAnimation.repeatCount = Animation.INFINITE
        alphaAnimation.duration = 1000L

        val disAnimation = AlphaAnimation(1f, 0f)
        disAnimation.repeatMode = Animation.RESTART
        disAnimation.repeatCount = Animation.INFINITE
        disAnimation.duration = 1000L

        val animationSet = AnimationSet(true)
        animationSet.addAnimation(alphaAnimation)
        animationSet.addAnimation(disAnimation)

        mBinding.ivQueueAnim.visibility = View.VISIBLE
        mBinding.ivQueueAnim.startAnimation(animationSet)
    }

    /**
     * Clearing the animation removes it from the view, so the next showLoadingAnim builds and
     * starts a fresh set instead of taking the early return.
     */
    fun hideLoadingAnim() {
        mBinding.ivQueueAnim.clearAnimation()
        mBinding.ivQueueAnim.visibility = View.GONE
    }

    /**
     * Does nothing when the fragment has no activity attached.
     */
    private fun requestOrientation(orientation: Int) {
        activity?.requestedOrientation = orientation
    }

    override fun startSnapshot() {
    }

    companion object {
        private const val TAG = "GameQueueFragment"
    }
}
