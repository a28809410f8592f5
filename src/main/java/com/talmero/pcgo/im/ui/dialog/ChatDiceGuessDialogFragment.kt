/*
 * Shows the dice-guessing dialog for the dice identified by the UUID passed in its arguments, and
 * reports the outcome of a guess through a callback. In onCreate the fragment reads the UUID and
 * subscribes to three LiveData streams of ChatDiceGuessViewModel. setupContainer then stores the
 * container and asks the view model for the dice data. Each data update goes to refreshView, which
 * fills the container with a read-only list or a selection board. From the board, the start button
 * sends the chosen dot count to the view model, whose canGuess and winResult updates play the cost
 * animation and invoke the callback.
 */
package com.talmero.pcgo.im.ui.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import click.ClickSupport
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.pcgo.common.view.recyclerview.GridSpacingItemDecoration
import com.talmero.pcgo.im.R
import com.dalvenix.core.service.ServiceManager
import dice.DiceWrapper
import log.Logger
import app.ui.ViewModelUtils
import app.user.ctrl.UserService2 as UserService
import app.util2.DialogFragmentUtils
import app.util2.ResourceUtil
import app.util2.ViewUtil
import pelbevio.nano.ChatRoomExt.GameDiceData
import pelbevio.nano.ChatRoomExt.GameDiceGuess

/**
 * Description: 骰子骰子弹窗
 */
class ChatDiceGuessDialogFragment : ChatDiceBaseDialogFragment() {

    /**
     * Host view supplied through setupContainer; the display and select layouts are inflated into
     * it, and each one clears it before inflating.
     */
    private var containerView: FrameLayout? = null
    private var tipsView: TextView? = null
    private var startView: TextView? = null
    private var resultView: TextView? = null

    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelUtils.getOwnFragmentViewModel(this, ChatDiceGuessViewModel::class.java)
    }

    /**
     * Assigned only by show before the dialog is added, and cleared in onDestroyView so that a
     * late winResult no longer reaches the caller.
     */
    private var guessCallback: ((Boolean, Int) -> Unit)? = null // 猜骰子的结果回调

    private var selectAdapter: ChatDiceAdapter? = null
    private var displayAdapter: ChatDiceDialogDisplayAdapter? = null

    /**
     * Stays empty when no UUID argument was given, and onCreate then dismisses the dialog.
     */
    private var diceUuid: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With an empty UUID the method returns before observeViewModel, so no LiveData observers
        // are registered for a dialog that is already being dismissed.
        diceUuid = arguments?.getString(KEY_DICE_UUID_INFO) ?: ""
        if (diceUuid.isEmpty()) {
            Logger.warn(TAG, "mDiceUUID dismissAllowingStateLoss", 79, "_ChatDiceGuessDialogFragment.kt")
            dismissAllowingStateLoss()
            return
        }
        observeViewModel()
    }

    override fun onDestroyView() {
        guessCallback = null
        resultView?.clearAnimation()
        super.onDestroyView()
    }

    private fun observeViewModel() {
        // A null value is dropped rather than clearing the view, so the previous layout stays on
        // screen.
        viewModel.diceData.observe(this, Observer {
            refreshView(it ?: return@Observer)
        })

        // The pair is handed to guessCallback in its order, Boolean first and Int second, matching
        // the (Boolean, Int) signature given to show.
        viewModel.winResult.observe(this, Observer {
            Logger.info(TAG, "guessDiceResult $it", 92, "_ChatDiceGuessDialogFragment.kt")
            guessCallback?.invoke(it.first, it.second)
        })

        // Only a true value starts the animation; false is logged and otherwise ignored.
        viewModel.canGuess.observe(this, Observer {
            Logger.info(TAG, "playCoinAnim $it", 97, "_ChatDiceGuessDialogFragment.kt")
            if (it) {
                playCoinAnim()
            }
        })
    }

    /**
     * The query starts only once a container exists, so refreshView always has somewhere to
     * inflate into.
     */
    override fun setupContainer(containerView: FrameLayout) {
        Logger.debug(TAG, "addContainerView", 112, "_ChatDiceGuessDialogFragment.kt")
        this.containerView = containerView
        viewModel.queryDiceInfo(diceUuid)
    }

    /**
     * Only the nickname and icon of the current user are copied; showSelectDice attaches the
     * result to the chosen dice option.
     */
    private fun buildSelfPlayer(): GameDiceGuess.Guesser {
        val selfUserInfo = ServiceManager.getService(UserService::class.java).userSession.userInfo
        val selfPlayer = GameDiceGuess.Guesser()
        selfPlayer.nickname = selfUserInfo.nickname
        selfPlayer.icon = selfUserInfo.icon
        return selfPlayer
    }

    /**
     * Every option starts unselected; a later refresh rebuilds all wrappers, which discards any
     * highlight made on the board.
     */
    private fun buildDiceWrappers(diceData: GameDiceData): List<DiceWrapper> {
        return diceData.guessList.map { DiceWrapper(it, false) }
    }

    private fun showDisplayDice(diceData: GameDiceData) {
        Logger.info(TAG, "loadDisplayDiceView", 134, "_ChatDiceGuessDialogFragment.kt")
        if (context == null) {
            return
        }
        // The layout is inflated only on the first call; later calls just hand the new guess list
        // to the existing adapter.
        if (displayAdapter == null) {
            containerView?.removeAllViews()
            val rootView = ViewUtil.inflateView(context, R.layout.im_dialog_layout_dice_display, containerView, true)
            val recyclerView: RecyclerView = rootView.findViewById(R.id.imGuessDiceRecycler)
            val layoutManager = LinearLayoutManager(context!!)
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            recyclerView.layoutManager = layoutManager
            displayAdapter = ChatDiceDialogDisplayAdapter(context!!)
            recyclerView.adapter = displayAdapter
            recyclerView.addItemDecoration(GridSpacingItemDecoration(30, 0, false))
        }
        displayAdapter?.setData(diceData.guessList.toList())
    }

    private fun showSelectDice(diceData: GameDiceData) {
        Logger.info(TAG, "loadSelectDiceView", 157, "_ChatDiceGuessDialogFragment.kt")
        // On the first call this builds the board, the text views and the start-button handler,
        // and on later calls it only swaps the data.
        if (selectAdapter == null) {
            containerView?.removeAllViews()
            val rootView = ViewUtil.inflateView(context, R.layout.im_dialog_layout_dice_select, containerView, true)
            val boardView: GridView = rootView.findViewById(R.id.imSelectDiceBoard)
            tipsView = rootView.findViewById(R.id.imSelectDiceTips)
            startView = rootView.findViewById(R.id.imGuessDiceStartGame)
            resultView = rootView.findViewById(R.id.imDiceStartResult)

            // Holds the last tapped option, is shared by the selection listener and the start
            // button, and is null until the user taps a dice.
            var selectedWrapper: DiceWrapper? = null
            selectAdapter = ChatDiceAdapter(object : ChatDiceAdapter.DiceSelectedListener {
                override fun onDiceSelected(
                    diceWrapper: DiceWrapper,
                    lastSelectedDiceWrapper: DiceWrapper?
                ) {
                    val selfPlayer = buildSelfPlayer()
                    selectedWrapper = diceWrapper
                    // Each entry with the tapped dot count is highlighted and given the local user
                    // as guesser, and entries not marked selected lose their guesser. For example,
                    // tapping dot count 3 leaves only the 3 entry carrying the user.
                    selectAdapter?.getDataList()?.forEach { wrapper ->
                        // 这里高亮选中的选项
                        wrapper.setSelected(wrapper.getDiceGuess().dotNum == diceWrapper.getDiceGuess().dotNum)
                        if (!wrapper.getDiceGuess().selected) {
                            wrapper.getDiceGuess().guesser = null
                        }
                        if (wrapper.getDiceGuess().dotNum == diceWrapper.getDiceGuess().dotNum) {
                            wrapper.getDiceGuess().guesser = selfPlayer
                        }
                    }
                    selectAdapter?.notifyDataSetChanged()
                }
            })
            boardView.adapter = selectAdapter
            selectAdapter?.setData(buildDiceWrappers(diceData))

            // The click handler keeps the diceData from the call that built the board, so the
            // guess is sent with that UUID even after later refreshes.
            ClickSupport.setClickListener800(startView!!) {
                val selectWrapper = selectedWrapper
                if (selectWrapper == null) {
                    ToastUtils.show(R.string.im_not_select_dice)
                } else {
                    viewModel.guessDice(diceData.uuid, selectWrapper.getDiceGuess().dotNum)
                }
            }
        } else {
            // Reached on every refresh after the first, when the board already exists.
            selectAdapter?.setData(buildDiceWrappers(diceData))
        }
        updateTexts(diceData)
    }

    private fun refreshView(diceData: GameDiceData) {
        Logger.info(TAG, "refreshView", 121, "_ChatDiceGuessDialogFragment.kt")
        val selfId = ServiceManager.getService(UserService::class.java).userSession.userInfo.userId
        val isMySendDiceMsg = diceData.initiator == selfId
        // A status of 2 is treated as a finished game.
        val isFinishDice = diceData.status == 2
        Logger.info(
            TAG,
            "refreshView isMySendDiceMsg $isMySendDiceMsg isFinishDice $isFinishDice",
            125,
            "_ChatDiceGuessDialogFragment.kt"
        )
        // The initiator and players of a finished game get the read-only list. Every other user
        // gets the selection board.
        if (isMySendDiceMsg || isFinishDice) {
            showDisplayDice(diceData)
        } else {
            showSelectDice(diceData)
        }
    }

    private fun updateTexts(diceData: GameDiceData) {
        tipsView?.let {
            // The win price fills the placeholder in the tips string.
            it.text = String.format(ResourceUtil.getString(R.string.im_chat_dice_dialog_select_tips), diceData.winPrice)
        }
        startView?.let {
            // A price of 0 switches the start button to a fixed label and leaves the cost label
            // empty. Otherwise the price is formatted in, so a price of 5 shows as "-5" on the
            // cost label.
            val text = if (diceData.price == 0) {
                ResourceUtil.getString(R.string.im_start_game1)
            } else {
                String.format(ResourceUtil.getString(R.string.im_chat_dice_dialog_start), diceData.price)
            }
            it.text = text
        }
        resultView?.let {
            it.text = if (diceData.price == 0) "" else "-" + diceData.price
        }
    }

    private fun playCoinAnim() {
        // The cost label rises 200 pixels while fading to transparent over 1000 ms. It is made
        // visible when the animation starts and hidden again when it ends.
        val resultAnimator = ObjectAnimator.ofFloat(resultView!!, "translationY", 0f, -200f)
        resultAnimator.duration = 1000
        val alphaAnimator = ObjectAnimator.ofFloat(resultView!!, "alpha", 1f, 0f)
        alphaAnimator.duration = 1000
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(resultAnimator, alphaAnimator) // 两个动画同时开始
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                resultView?.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                resultView?.visibility = View.GONE
            }
        })
        animatorSet.start()
    }

    companion object {
        /**
         * Returns without doing anything if a dialog with this tag is already showing in the
         * activity. Otherwise it passes the UUID as an argument and sets the callback on the new
         * instance before showing it.
         */
        fun show(diceUUID: String, activity: Activity, isGuessWin: (Boolean, Int) -> Unit) {
            Logger.info(ChatDiceGuessDialogFragment.TAG, "showDialog", 42, "_ChatDiceGuessDialogFragment.kt")
            if (DialogFragmentUtils.isShowingInActivity(
                    ChatDiceGuessDialogFragment.TAG,
                    activity
                )
            ) {
                return@show
            }
            val bundle = Bundle().apply {
                putString(KEY_DICE_UUID_INFO, diceUUID)
            }
            val diceDialogFragment = ChatDiceGuessDialogFragment()
            diceDialogFragment.guessCallback = isGuessWin;
            DialogFragmentUtils.showFragmentChecked(
                ChatDiceGuessDialogFragment.TAG,
                activity,
                diceDialogFragment,
                bundle,
                false
            )
        }

        fun dismiss(activity: Activity) {
            // Removes whichever dialog with this tag is shown in the activity.
            DialogFragmentUtils.dismissDialogInActivity(ChatDiceGuessDialogFragment.TAG, activity)
        }

        private const val TAG = "ChatDiceGuessDialogFragment"
        private const val KEY_DICE_UUID_INFO = "key_dice_uuid_info"
    }
}
