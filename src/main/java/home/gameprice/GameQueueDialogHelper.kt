/*
 * Builds the text and view states of a queue dialog from GameQueueViewModel and from game and user
 * services fetched through ServiceManager. transformState copies the game manager's state, queue
 * type and queue length into the view model, and forces state 0 when the dialog's game is not the
 * owner game. getQueueChar then turns that queueState into bold text, with state 0 built by
 * buildQueueMessage from price and room info. setQueueStateEffect and updateQueuePointInfo apply
 * the state to the bound views. Gold count, speed-card count and user info are set independently.
 */
package home.gameprice

import log.Logger
import app.user.ctrl.UserService2
import app.user.model.SourceType
import app.user.model.UserNameViewData
import app.util2.ResourceUtil
import app.util2.StringUtil
import app.vip.VipHelper
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import androidx.core.view.isVisible
import numeric.FloatMath
import com.talmero.pcgo.game.R
import com.talmero.pcgo.game.databinding.GameDialogQueueBinding
import com.talmero.pcgo.game.ui.gameshare.GameQueueViewModel
import game.session.GameService
import com.dalvenix.core.service.ServiceManager
import pelbevio.nano.NodeExt.GetGameRoomInfoRsp

/**
 * Holds no queue state of its own; queueState, sessionType and waitingNum live in mViewModel, so
 * every method reads whatever was last written there.
 */
class GameQueueDialogHelper(private val mBinding: GameDialogQueueBinding, private val mViewModel: GameQueueViewModel) {

    fun buildQueueMessage(gameConsumeGoldPrice: Int, gameRoomInfo: GetGameRoomInfoRsp?): CharSequence {
        val ownerGameId = ServiceManager.getService(GameService::class.java).ownerGameSession.getGameId()
        // Only a positive owner id that differs from this dialog's gameId takes the z2 branch;
        // e.g. owner 7 with gameId 5 gives z2 alone, while owner 0 falls through to the room-info
        // branch.
        return if (ownerGameId > 0 && ownerGameId != mViewModel.getGameId()) {
            SpannableStringBuilder().append(SpannableString(ResourceUtil.getString(R.string.z2)))
        } else if (gameRoomInfo != null) {
            val gameName = gameRoomInfo.gameBaseInfo?.gameName ?: ""

            // The game name is cut by StringUtil.truncate with a limit of 17, and the price is
            // appended as plain digits, so a price of 30 ends the text with s1 followed by 30.
            val numStr = ResourceUtil.getString(R.string.t1) + " " + StringUtil.truncate(gameName, 17) + " " + ResourceUtil.getString(R.string.s1) + gameConsumeGoldPrice
            val str = SpannableString(numStr)
            val payInfo = SpannableString(ResourceUtil.getString(R.string.u1))
            val drawable = ResourceUtil.getDrawable(R.drawable.b0)
            // ImageSpan draws the drawable inside its bounds, so the bounds are set to the
            // intrinsic size; without this the icon would have no area.
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            val imageSpan = ImageSpan(drawable, ImageSpan.ALIGN_BASELINE)
            // The image covers only index 0 of u1, so that string must be at least one character
            // long or setSpan throws.
            payInfo.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            //字体加粗
            val styleSpan = StyleSpan(android.graphics.Typeface.BOLD)
            // Both parts are bold over their full length, and appending them to the builder
            // carries these spans into the returned text.
            str.setSpan(styleSpan, 0, str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            payInfo.setSpan(StyleSpan(android.graphics.Typeface.BOLD), 0, payInfo.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            val spannableStringBuilder = SpannableStringBuilder()
            spannableStringBuilder.append(str)
            spannableStringBuilder.append(payInfo)
            spannableStringBuilder
        } else {
            ResourceUtil.getString(R.string.i2)
        }
    }

    /**
     * 刷新排队次数按钮状态
     */
    fun refreshSpeedCardView() {
        // Null LiveData values read as 0, so until the counts load the label gets FloatMath.max(0,
        // 0 - 0).
        val speedCardNum = mViewModel.getSpeedCardNum().value ?: 0
        val speedUseNum = mViewModel.getSpeedCardUseNum().value ?: 0
        val remainingNum = FloatMath.max(0, speedCardNum - speedUseNum)
        Logger.info(TAG, "refreshSpeedCardView speedCardNum: $speedCardNum, speedCardUsedNum: $speedUseNum", 40, "_GameQueueDialogHelper.kt")
        mBinding.k.text = ResourceUtil.getFormattedString(R.string.F1, remainingNum)
    }

    /**
     * Syncs mViewModel with the game service: the manager state, the queue type from queueSession,
     * and a queue length chosen by the resulting state.
     */
    fun transformState() {
        var status = ServiceManager.getService(GameService::class.java).gameMgr.state
        val queueType = ServiceManager.getService(GameService::class.java).queueSession.getQueueType()
        val ownerGameId = ServiceManager.getService(GameService::class.java).ownerGameSession.getGameId()
        Logger.info(TAG, "transformState currentGameId: ${mViewModel.getGameId()}, ownerGameId: $ownerGameId" +
                ",status: $status, queueLength: ${mViewModel.getWaitingNum()}, queueType: $queueType", 78, "_GameQueueDialogHelper.kt")
        // When the dialog's game is not the owner game, the manager's state is ignored and treated
        // as 0; e.g. gameId 5, owner 7, state 1 becomes 0.
        if (mViewModel.getGameId() != ownerGameId) {
            status = 0
        }

        // State 0 keeps the view model's existing waitingNum; any other state takes the live
        // length from queueSession.
        val length: Long = if (status == 0) {
            mViewModel.getWaitingNum()
        } else {
            ServiceManager.getService(GameService::class.java).queueSession.getIndex()
        }
        Logger.debug("GameQueueViewModel", "transformState result: $status, length: $length, queueType: $queueType", 89, "_GameQueueDialogHelper.kt")

        // getQueueChar, setQueueStateEffect and updateQueuePointInfo read these fields, so this
        // must run before them for the display to reflect the current state.
        mViewModel.setQueueState(status)
        mViewModel.setSessionType(queueType)
        mViewModel.setWaitingNum(length)
    }

    /**
     * Formats goldCount into G1 and sets it as the text of c.
     */
    fun setGoldCount(goldCount: Int) {
        mBinding.c.text = ResourceUtil.getFormattedString(R.string.G1, goldCount)
    }

    /**
     * Reads the current user from UserService2 on each call and passes
     * SourceType.FROM_DIALOG_QUEUE along with the nickname and VIP info.
     */
    fun bindUserInfo() {
        val userInfo =  ServiceManager.getService(UserService2::class.java).userSession.userInfo
        mBinding.q.setImageUrl(userInfo.icon)
        mBinding.r.setData(UserNameViewData(userName = userInfo.nickname, vipInfo = userInfo.vipInfo, fromType = SourceType.FROM_DIALOG_QUEUE))
    }

    /**
     * Picks the label for mViewModel.queueState; the price comes from the view model's room info,
     * while the gameRoomInfo argument only feeds the state-0 message.
     */
    fun getQueueChar(gameRoomInfo: GetGameRoomInfoRsp?): CharSequence {
        val state = mViewModel.getQueueState()
        val isVip = VipHelper.hasVipLevel( ServiceManager.getService(UserService2::class.java).userSession.userInfo.vipInfo)
        val isPriority = mViewModel.getSessionType() == 2
        // VIP users are priced from vipWaitingNode and everyone else from normalWaitingNode; a
        // null anywhere along the chain yields 0.
        val gameConsumeGoldPrice = if (isVip) {
            mViewModel.getGameRoomInfo().value?.vipWaitingNode?.optGoldInfo?.gold
        } else {
            mViewModel.getGameRoomInfo().value?.normalWaitingNode?.optGoldInfo?.gold
        } ?: 0
        Logger.info(TAG, "getQueueChar state:$state, isVip:$isVip, isPriority:$isPriority, " +
                "gameConsumeGoldPrice:$gameConsumeGoldPrice", 123, "_GameQueueDialogHelper.kt")
        // States 1 to 4 each map to one fixed bold string, and any unknown state gives empty text.
        return when (state) {
            0 -> buildQueueMessage(gameConsumeGoldPrice, gameRoomInfo)
            1 -> {
                val str = SpannableString(ResourceUtil.getString(R.string.Q0))
                //字体加粗
                val styleSpan = StyleSpan(android.graphics.Typeface.BOLD)
                str.setSpan(styleSpan, 0, str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                str
            }
            3 -> {
                val str = SpannableString(ResourceUtil.getString(R.string.x2))
                //字体加粗
                val styleSpan = StyleSpan(android.graphics.Typeface.BOLD)
                str.setSpan(styleSpan, 0, str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                str
            }
            2 -> {
                val str = SpannableString(ResourceUtil.getString(R.string.y2))
                //字体加粗
                val styleSpan = StyleSpan(android.graphics.Typeface.BOLD)
                str.setSpan(styleSpan, 0, str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                str
            }
            4 -> {
                val str = SpannableString(ResourceUtil.getString(R.string.A2))
                //字体加粗
                val styleSpan = StyleSpan(android.graphics.Typeface.BOLD)
                str.setSpan(styleSpan, 0, str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                str
            }
            else -> ""
        }
    }

    fun setQueueStateEffect(sequence: CharSequence) {
        val state = mViewModel.getQueueState()
        // Only state 1 counts as queuing: f becomes visible and m disabled, while every other
        // state hides f and enables m; m always gets the given text.
        val isQueue = state == 1
        Logger.info(TAG, "setQueueStateEffect state:$state, isQueue:$isQueue", 102, "_GameQueueDialogHelper.kt")
        mBinding.f.isVisible = isQueue
        mBinding.m.isEnabled = !isQueue
        mBinding.m.text = sequence
    }

    fun updateQueuePointInfo(gameRoomInfo: GetGameRoomInfoRsp) {
        val state = mViewModel.getQueueState()
        val queueLevel = ServiceManager.getService(GameService::class.java).queueSession.getQueueType()
        Logger.info(TAG, "updateQueuePointInfo, state=$state" +
                ", queueLevel:${queueLevel}" +
                ", isSpeedUp:${ServiceManager.getService(GameService::class.java).queueSession.getQueueAdditionalStatus() == 1}", 52, "_GameQueueDialogHelper.kt")
        // Queue level 2 switches from j to t, so j is hidden and reset and t gets the room info;
        // any other level shows j with the room info and level, and hides t.
        if (queueLevel == 2) {
            mBinding.j?.isVisible = false
            mBinding.j.reset()
            mBinding.t?.isVisible = true
            mBinding.t.setData(gameRoomInfo)
        } else {
            mBinding.j?.isVisible = true
            mBinding.j.bindData(gameRoomInfo, queueLevel)
            mBinding.t?.isVisible = false
        }
    }

    companion object {
        private const val TAG = "GameQueueDialogHelper"
    }
}
