/*
 * Tracks the player's place in a game queue. Listener callbacks and server push handlers copy
 * position, wait time, queue info and the normal, pay and vip waiting nodes into the
 * GameQueueSession given at construction. Game-level data such as the game node, quality and
 * enter-game details go to the owner session taken from GameService. The class also sends
 * speed-card, cancel-queue and room-info requests, reports queue snapshots to the queue compass
 * report, and posts queue and game-change events through AppLogger.postCallback. Pushed queue
 * changes are filtered by queue id, game state and queue index before they are applied.
 */
package app.game.control;

import app.accounthelper.GamePlayReporter;
import app.config3.AppLogger;
import app.game.GameTraceReportUtils;
import app.game.entry.GameEntryFactory;
import app.net.protocol.GameQueueListener;
import app.report.CompassListener;
import app.report.ReportHub;
import app.rpc.NodeRequest;
import app.util2.ErrorUtils;

import org.greenrobot.eventbus.Subscribe;

import com.dalvenix.core.data.exception.DataException;
import com.dalvenix.core.service.ServiceManager;

import gameevent.CancelGameEvent;
import gameevent.GameChangeEvent;
import gameevent.GameEnterStateChangeEvent;
import gameevent.PayNormalQueueEvent;
import gameevent.QueueEvent;

import game.GameQueueSession;

import log.Logger;

import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import game.session.GameService;

import pelbevio.nano.Common.GameSimpleNode;
import pelbevio.nano.Common.QueueInfo;
import pelbevio.nano.Common.WaitingNode;
import pelbevio.nano.NodeExt.CltCancelQueReq;
import pelbevio.nano.NodeExt.CltCancelQueRes;
import pelbevio.nano.NodeExt.CltGameExitNotify;
import pelbevio.nano.NodeExt.CltPlayGameRes;
import pelbevio.nano.NodeExt.CltPlayerQueNotify;
import pelbevio.nano.NodeExt.CltQueChangeNotify;
import pelbevio.nano.NodeExt.EnterGamePushNotify;
import pelbevio.nano.NodeExt.GetGameRoomInfoReq;
import pelbevio.nano.NodeExt.GetGameRoomInfoRsp;
import pelbevio.nano.NodeExt.UseQueueCardReq;
import pelbevio.nano.NodeExt.UseQueueCardRes;
import pelbevio.nano.Common;
import pelbevio.nano.NodeExt;

public class QueueController extends BaseController implements GameQueueListener {
    /**
     * Hides BaseController.gameSession, so setGameSession from the base class never changes this
     * field; it is set only by the constructor.
     */
    public GameQueueSession gameSession;

    public QueueController(GameQueueSession session) {
        gameSession = session;
    }

    @Override
    public void onQueueStop() {
        // The response replaces the whole queue state, and PayNormalQueueEvent is posted only
        // after every setter so listeners see a complete update.
        NodeExt.UseQueueCardReq useQueueCardReq = new NodeExt.UseQueueCardReq();
        useQueueCardReq.cardType = 1;
        Logger.info("QueueCtrl", "useSpeedCard req:" + useQueueCardReq.cardType, 187, "_QueueCtrl.java");
        new NodeRequest.UseQueueCardRequest(useQueueCardReq) {
            @Override
            public void onResponse(NodeExt.UseQueueCardRes response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info("QueueCtrl", "useSpeedCard onResponse:" + response, 193, "_QueueCtrl.java");
                QueueController.this.gameSession.setQueueInfo(response.queueInfo);
                QueueController.this.gameSession.saveLastIndex(response.queIndex);
                QueueController.this.gameSession.setExpectTime(response.waitTime);
                QueueController.this.gameSession.setNormalQueue(response.normalWaitingNode);
                QueueController.this.gameSession.setPayQueue(response.newPayWaitingNode);
                QueueController.this.gameSession.setWaitingQueue(response.vipWaitingNode);
                QueueController.this.gameSession.setQueueAdditionalStatus(response.queueAdditionalStatus);
                QueueController.this.gameSession.setUseNum(response.speedCardUseNum);
                AppLogger.postCallback(new PayNormalQueueEvent());
            }

            @Override
            public void onFailure(@NotNull DataException dataException, boolean fromCache) {
                super.onFailure(dataException, fromCache);
                // On failure the queue session is left unchanged and the error is shown through
                // ErrorUtils.
                Logger.error("QueueCtrl", "useSpeedCard onError, cause " + dataException, 208, "_QueueCtrl.java");
                ErrorUtils.showError(dataException);
            }
        }.execute();
    }

    @Override
    public void onQueueUpdate(long queIndex, long waitTime, Common.GameSimpleNode game, Common.QueueInfo queueInfo, int quality, String chatRoomName,
                              Common.WaitingNode normalWaitingNode, Common.WaitingNode newPayWaitingNode, Common.WaitingNode vipWaitingNode) {
        Logger.debug("QueueCtrl", "onJoinQueue game:" + game, 121, "_QueueCtrl.java");
        // Saved before buildQueueReport runs below, so the compass report carries the new index.
        gameSession.saveLastIndex(queIndex);
        gameSession.setExpectTime(waitTime);
        // The owner session is fetched from GameService on each call rather than cached.
        getOwnerSession().setPlayInfo(GameEntryFactory.fromSimpleNode(game));
        getOwnerSession().setGameNode(game);
        gameSession.setQueueInfo(queueInfo);
        gameSession.setNormalQueue(normalWaitingNode);
        gameSession.setPayQueue(newPayWaitingNode);
        gameSession.setWaitingQueue(vipWaitingNode);
        getOwnerSession().setQuality(quality);
        // Built after the setters above, so it reads the values just saved.
        ServiceManager.getService(ReportHub.class).getQueueCompassReport().onReportReady(buildQueueReport());
        // 1 is the in-queue state
        ServiceManager.getService(GameService.class).getGameMgr().setState(1);
        // Posts a GameChangeEvent once the state has been set.
        updateQueueStatus2();

    }


    @Override
    public void onPlayGameRes(int quality, NodeExt.CltPlayGameRes res) {
        // These two fields come only from the play response, so they are stored here before
        // delegating to onQueueUpdate, which does not take them.
        gameSession.setQueueAdditionalStatus(res.queueAdditionalStatus);
        gameSession.setUseNum(res.speedCardUseNum);
        onQueueUpdate(res.queIndex, res.waitTime, res.gameNode, res.queueInfo, quality, res.chatRoomName,
                res.normalWaitingNode, res.newPayWaitingNode, res.vipWaitingNode);
    }

    /**
     * 判断是否是同一队列
     */
    public final boolean isTheSameQueue(int pushQueueId) {
        int lastQueueId = gameSession.getQueueId();
        Logger.infoFormat("QueueCtrl", "isTheSameQueue lastQueueId=%d, pushQueueId=%d",
                new Object[]{lastQueueId, pushQueueId}, 279, "_QueueCtrl.java");
        // A saved id of 0 accepts any push: last 0, push 7 gives true; last 5, push 7 gives false;
        // last 5, push 5 gives true.
        return lastQueueId == 0 || lastQueueId == pushQueueId;
    }

    /**
     * 是否是问题队列
     */
    public final boolean isProblemQueueIndex(long pushQueueIndex) {
        long lastQueueIndex = gameSession.getIndex();
        Logger.infoFormat("QueueCtrl", "isProblemQueueIndex lastQueueIndex=%d, pushQueueIndex=%d",
                new Object[]{lastQueueIndex, pushQueueIndex}, 290, "_QueueCtrl.java");
        // A push that would raise the saved index is rejected, and with no saved index (0) nothing
        // is rejected: last 12, push 15 gives true; last 12, push 10 gives false.
        return (lastQueueIndex != 0) && (lastQueueIndex < pushQueueIndex);
    }

    public final void updateQueueStatus2() {
        AppLogger.postCallback(new GameChangeEvent());
    }


    @Override
    public void onLoadingChanged(boolean isChange) {
        Logger.info("QueueCtrl", "cancelQueue isChangeGame:" + isChange, 47, "_QueueCtrl.java");
        NodeExt.CltCancelQueReq req = new NodeExt.CltCancelQueReq();
        // Uses BaseController.getUserId, which reads the id through the user service's session.
        req.userId = getUserId();
        new NodeRequest.CancelQueRequest(req) {
            @Override
            public void onResponse(NodeExt.CltCancelQueRes response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info("QueueCtrl", "CancelQue success", 54, "_QueueCtrl.java");
                GameTraceReportUtils.INSTANCE.reportCancelQueue(0, "");
                // isChange is passed on unchanged, so listeners can tell a game switch from a
                // plain cancel.
                AppLogger.postCallback(new CancelGameEvent(isChange, true, null));
                ServiceManager.getService(ReportHub.class).getQueueCompassReport().onReportFailed(QueueController.this.buildQueueReport());
            }


            @Override
            public void onFailure(DataException dataException, boolean fromCache) {
                super.onFailure(dataException, fromCache);
                Logger.errorFormat("QueueCtrl", "CancelQue error %d, %s",
                        new Object[]{dataException.getCode(), dataException.getMessage()}, 65, "_QueueCtrl.java");
                GameTraceReportUtils.INSTANCE.reportCancelQueue(dataException.getCode(), dataException.getMessage());
                // 40023 posts a failed CancelGameEvent carrying the server message; 40005 and
                // 40026 reset the queue state; every other code is only logged and traced.
                if (dataException.getCode() == 40023) {
                    AppLogger.postCallback(new CancelGameEvent(isChange, false, dataException.getMessage()));
                } else if (dataException.getCode() == 40005 || dataException.getCode() == 40026) {
                    ServiceManager.getService(GameService.class).getGameMgr().getQueueState().reset();
                }
            }
        }.withConfig(getConfig()).execute();
    }

    /**
     * EventBus delivers this off the main thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEnterGame(NodeExt.EnterGamePushNotify notify) {
        // Reported before the owner session is changed, so the snapshot holds the pre-update media
        // position.
        ServiceManager.getService(ReportHub.class).getQueueCompassReport().onReportRetry(buildQueueReport());
        // Each notify field is copied into the owner-session setter it is paired with here; the
        // pairing is fixed by this code, not by the field names.
        getOwnerSession().setPageSource(notify.zone);
        getOwnerSession().setRoomCode(notify.tag);
        getOwnerSession().setGameTitle(notify.buttonContent);
        getOwnerSession().setGameSubtitle(notify.goodsDeepLink);
        getOwnerSession().setStage(notify.gameGoodsId);
        getOwnerSession().setPlayTimeConf(notify.gameTimeConf);
        getOwnerSession().setLocale(notify.gameSessionId);
        getOwnerSession().getExtraInfo().setAccelerateJudgmentConfig(notify.accelerateJudgmentConfig);
        getOwnerSession().getExtraInfo().setAccelerateIpInfo(notify.accelerateIpInfo);

        int gameId = 0;
        Common.GameSimpleNode gameNode = notify.gameNode;
        if (gameNode != null) {
            // A missing game node leaves gameId at 0; the long id is narrowed to int by the cast.
            gameId = (int) gameNode.gameId;
        }
        GamePlayReporter.INSTANCE.handleEnterGame(gameId, notify);

        GameTraceReportUtils.INSTANCE.reportEnterGamePush(notify);
    }


    /**
     * Without a thread mode, EventBus calls this on the posting thread.
     */
    @Subscribe
    public void onEvent(NodeExt.CltPlayerQueNotify notify) {
        Logger.infoFormat("QueueCtrl", "CltPlayerQueNotify : %s", new Object[]{notify}, 82, "_QueueCtrl.java");
        if (notify == null || notify.queueInfo == null) {
            Logger.warn("QueueCtrl", "CltPlayerQueNotify notify queueInfo is null return", 84, "_QueueCtrl.java");
            return;
        }
        // Unlike onQueueChangeEvent, this path checks neither the game state nor the queue index.
        if (!isTheSameQueue(notify.queueInfo.queueId)) {
            Logger.warn("QueueCtrl", "onQueueChangeEvent status is not the same queue return", 89, "_QueueCtrl.java");
            return;
        }
        // queueSeq is used as the queue index, and quality is fixed at 1 for pushes.
        onQueueUpdate(notify.queueSeq, notify.waitTime, notify.gameNode, notify.queueInfo,
                1, notify.chatRoomName, notify.normalWaitingNode, notify.newPayWaitingNode, notify.vipWaitingNode);
        // onQueueUpdate already posted one GameChangeEvent, so each accepted notify posts two.
        updateQueueStatus2();
    }


    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onExitGame(NodeExt.CltGameExitNotify notify) {
        Logger.debug("QueueCtrl", "onExitGame, updateQueueStatus()", 266, "_QueueCtrl.java");
        updateQueueStatus2();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onGameEnterStateChangeEvent(GameEnterStateChangeEvent event) {
        Logger.debug("QueueCtrl", "onGameEnterStateChangeEvent, updateQueueStatus", 272, "_QueueCtrl.java");
        updateQueueStatus2();
    }


    @Subscribe
    public void onQueueChangeEvent(NodeExt.CltQueChangeNotify ntf) {
        Logger.infoFormat("QueueCtrl", "CltQueChangeNotify : %s", new Object[]{ntf}, 217, "_QueueCtrl.java");
        if (ntf == null || ntf.queueInfo == null) {
            Logger.warn("QueueCtrl", "onQueueChangeEvent return", 219, "_QueueCtrl.java");
            return;
        }
        // 1 is the in-queue state
        if (ServiceManager.getService(GameService.class).getGameMgr().getState() != 1) {
            Logger.warn("QueueCtrl", "onQueueChangeEvent status != STATUS_IN_QUEUE", 223, "_QueueCtrl.java");
            return;
        }
        if (!isTheSameQueue(ntf.queueInfo.queueId)) {
            Logger.warn("QueueCtrl", "onQueueChangeEvent  is not the same queue return", 227, "_QueueCtrl.java");
            return;
        }
        // Checked after the queue id, so a push for another queue is rejected by the queue-id
        // check before its index is compared.
        if (isProblemQueueIndex(ntf.queueSeq)) {
            Logger.warn("QueueCtrl", "onQueueChangeEvent is isProblemQueueIndex return", 232, "_QueueCtrl.java");
            return;
        }
        // Only queue-session fields change here; the owner session, the game state and the compass
        // report are left as they are, unlike in onQueueUpdate.
        gameSession.saveLastIndex(ntf.queueSeq);
        gameSession.setExpectTime(ntf.waitTime);
        gameSession.setQueueInfo(ntf.queueInfo);
        gameSession.setNormalQueue(ntf.normalWaitingNode);
        gameSession.setPayQueue(ntf.newPayWaitingNode);
        gameSession.setWaitingQueue(ntf.vipWaitingNode);
        // QueueEvent goes out first, then GameChangeEvent.
        AppLogger.postCallback(new QueueEvent());
        updateQueueStatus2();
    }

    @Override
    public void onCountdown(long gameId, int gameBarId) {
        Logger.infoFormat("QueueCtrl", "queryPayAndNormalQueueInfo gameId=%d, gameBarId=%d",
                new Object[]{gameId, gameBarId}, 157, "_QueueCtrl.java");
        NodeExt.GetGameRoomInfoReq req = new NodeExt.GetGameRoomInfoReq();
        // Asks for the room's queue details for this game and game bar; on success the full
        // response is stored and then its waiting nodes and queue info.
        req.gameId = gameId;
        req.gameBarId = gameBarId;
        new NodeRequest.GetGameRoomInfoRequest(req) {
            @Override
            public void onResponse(NodeExt.GetGameRoomInfoRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.infoFormat("QueueCtrl", "queryPayAndNormalQueueInfo success %s", new Object[]{response}, 165,
                        "_QueueCtrl.java");
                QueueController.this.gameSession.setGameRoomInfo(response);
                QueueController.this.gameSession.setNormalQueue(response.normalWaitingNode);
                QueueController.this.gameSession.setPayQueue(response.newPayWaitingNode);
                QueueController.this.gameSession.setWaitingQueue(response.vipWaitingNode);
                QueueController.this.gameSession.setQueueInfo(response.queueInfo);
                AppLogger.postCallback(new PayNormalQueueEvent());
            }

            @Override
            public void onFailure(@NotNull DataException dataException, boolean fromCache) {
                super.onFailure(dataException, fromCache);
                // Failure is only logged, with no ErrorUtils message and no change to the session.
                Logger.errorFormat("QueueCtrl", "queryPayAndNormalQueueInfo onError code = %d, msg=%s",
                        new Object[]{dataException.getCode(), dataException.getMessage()}, 177, "_QueueCtrl.java");
            }
        }.execute();
    }


    /**
     * Combines the owner session's media position with the queue session's current index and queue
     * id, so each call reflects whatever was saved last.
     */
    public final CompassListener.TimedCode buildQueueReport() {
        long position = getOwnerSession().getMediaPosition();
        long queueIndex = gameSession.getIndex();
        int queueId = gameSession.getQueueId();
        return new CompassListener.TimedCode(position, queueIndex, queueId);
    }
}
