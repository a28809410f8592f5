package app.net.protocol

import app.game.entry.GameEntry
import pelbevio.nano.WebExt

/**
 * 游戏排队服务接口，提供游戏排队相关功能
 */
interface GameQueueService {

    /**
     * 进入游戏前检查排队状态
     *
     * @param gameEntry 游戏实体对象
     * @param onConfirmBlock 确认回调，可选
     */
    fun enterGameWithConfirm(gameEntry: GameEntry, onConfirmBlock: (() -> Unit)?)

    /**
     * 进入云游戏
     *
     * @param cloudGameId 游戏ID
     */
    fun enterCloudGame(cloudGameId: Long)

    /**
     * 显示排队检查信息
     *
     * @param res 排队检查信息数据
     */
    fun showQueueCheckInfo(res: WebExt.ClickToQueueCheckInfoRes?)

    /**
     * 游戏点击处理
     *
     * @param gameId 游戏ID
     */
    fun onGameClicked(gameId: Long)

    fun showMaintainDialog(gameEntry: GameEntry, onConfirmBlock: (() -> Unit)?) = enterGameWithConfirm(gameEntry, onConfirmBlock)

    /** The join steps' name for the can't-open-a-room tips (enterCloudGame). */
    fun showForbidStartRoomDialog(gameId: Long) = enterCloudGame(gameId)
}
