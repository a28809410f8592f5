/*
 * Turns game connection callbacks into logs, analytics reports and log-file uploads. onServerAddr,
 * onError and onState keep the current server address and a retry counter, which onStats later
 * combines with the game session's node info and the room id to build a compass report. onPacket
 * dispatches by packet code: one code carries a JSON string that goes to both the compass JSON
 * report and the feed report, and three others carry protobuf messages that are parsed into
 * compass run-game reports. onCode uploads a log file with a feedback request unless a logger
 * switch for that error code is closed.
 */
package app.game.control;

import event.GameWindowEvent;

import log.Logger;

import json.FriendBeanJsonCodec;

import android.text.TextUtils;

import app.config.AppComponent;
import app.net.protocol.GameConnectionListener;
import app.net.protocol.NetPacket;
import app.report.GameCompassReportBean;
import app.report.ReportHub;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.dalvenix.core.service.ServiceManager;

import core.AppCore;

import java.nio.ByteBuffer;
import java.util.List;

import app.user.ctrl.UserService2;

import log.upload.IUploadSvr;
import log.upload.LogUploadParam;
import log.upload.LogUploadType;

import room.RoomService2;

import game.session.GameService;
import game.session.GameSession;

import pelbevio.nano.Common.SvrAddr;
import pelbevio.nano.NodeExt.NodeInfo;
import pelbevio.nano.ReportDataExt.FeedbackReq;
import pelbevio.nano.RunGames.RunGamesNotify;
import pelbevio.nano.RunGames.RunGamesRes;
import pelbevio.nano.RunGames.RunGamesWindowRes;
import pelbevio.nano.WebExt.LoggerSwitch;
import pelbevio.nano.Common;
import pelbevio.nano.NodeExt;
import pelbevio.nano.ReportDataExt;
import pelbevio.nano.RunGames;
import pelbevio.nano.WebExt;

public class GameReport implements GameConnectionListener {

    /**
     * Last known server address, set by onServerAddr or by an onError payload that parses; while
     * it is null, onStats reports nothing.
     */
    public Common.SvrAddr currentAddr;
    /**
     * Count of consecutive non-zero onState codes since the last success or the last new address;
     * onStats sends it as a string.
     */
    public int retryCount = 0;

    @Override
    public void onServerAddr(Common.SvrAddr addr) {
        currentAddr = addr;
        // A new address starts its own retry count, so failures against an earlier address are not
        // carried over.
        retryCount = 0;
    }

    @Override
    public void onState(int errorCode) {
        Logger.info("GameReport", "onReconnectSuccess, code:" + errorCode, 94, "_GameReport.java");
        // Example: codes 5, 7, 0 move the counter to 1, then 2, then back to 0.
        if (errorCode != 0) {
            retryCount++;
        } else {
            retryCount = 0;
        }
    }

    @Override
    public void onError(String info) {
        // DY_MEDIA_EVENT_BROKEN_INFO
        Logger.infoFormat("GameReport", "on DY_MEDIA_EVENT_BROKEN_INFO msg:%s", new Object[]{info}, 104, "_GameReport.java");
        // Null or empty payloads are ignored and the previous address stays in place.
        if (!TextUtils.isEmpty(info)) {
            try {
                // On a parse failure the exception is logged and reported, and currentAddr keeps
                // its earlier value; retryCount is left as is here, unlike in onServerAddr.
                currentAddr = FriendBeanJsonCodec.fromJson(info, Common.SvrAddr.class);
            } catch (Exception e) {
                Logger.error("GameReport", "SvrAddr json parse faild, " + e.getLocalizedMessage(), 109, "_GameReport.java");
                AppCore.reportException(e, "SvrAddr json parse faild");
            }
        }
    }

    @Override
    public void onStats(int roomTs, int deviceTs, int delay) {
        // The game session is fetched twice from the service, and gameId is read before the null
        // check below, so it is taken even when nothing ends up reported.
        long gameId = ServiceManager.getService(GameService.class).getGameSession().getGameId();
        GameSession gameSession = ServiceManager.getService(GameService.class).getGameSession();
        NodeExt.NodeInfo nodeInfo = gameSession.getNodeInfo();
        int sessionType = gameSession.getSessionType();
        Logger.infoFormat("GameReport",
                "reportStartGameCompass gameId=%d, code=%d, subCode=%d, nodeInfo=%s, retry=%d, currentAddr=%s, sessionType=%d",
                new Object[]{gameId, roomTs, deviceTs, nodeInfo, retryCount, currentAddr, sessionType}, 155, "_GameReport.java");

        // No report is built until both the node info and a server address are known, so stats
        // that arrive before onServerAddr or onError are dropped.
        if (nodeInfo == null || currentAddr == null) {
            Logger.info("GameReport", "reportStartGameCompass nodeInfo or mCurrentAddr is null return", 158, "_GameReport.java");
            return;
        }

        long roomId = ServiceManager.getService(RoomService2.class).getRoomSession().getRoomBaseInfo().getRoomId();

        // roomTs, deviceTs and delay fill the code, subCode and extraCode slots; game mode comes
        // from getSessionType(), which folds the session's game mode to 0, 1 or 2, while
        // sessionType is the session's own value. The port, UDP port, command port, net type and
        // retry count are sent as strings.
        GameCompassReportBean state = new GameCompassReportBean.Builder()
                .setGameId(gameId)
                .setCode(roomTs)
                .setSubCode(deviceTs).setExtraCode(delay)
                .setGameMode(getSessionType()).setServerInfo(nodeInfo.serverInfo).setServerVersion(nodeInfo.serverVersion)
                .setIp(currentAddr.ip).setPort(String.valueOf(currentAddr.port)).setUdpPort(String.valueOf(currentAddr.udpPort))
                .setCmdPort(String.valueOf(currentAddr.cmdPort)).setNetType(String.valueOf(currentAddr.netType))
                .setRetryCount(String.valueOf(retryCount))
                .setSessionType(sessionType).setRoomId(roomId).build();

        ServiceManager.getService(ReportHub.class).getGameCompassReport().reportStartGame(state);
    }

    @Override
    public void onWarning(String subErrorCodeSOne) {
        Logger.debugFormat("GameReport", "reportGamePathFail subErrorCode:%s", new Object[]{subErrorCodeSOne}, 118, "_GameReport.java");
        // The sub error code is forwarded unchanged to the path-failure report.
        ServiceManager.getService(ReportHub.class).getGameUmengReport().reportGamePathFail(subErrorCodeSOne);
    }

    @Override
    public void onInfo(String key, String value) {
        Logger.debugFormat("GameReport", "reporKeyRate rate:%s mapValue:%s", new Object[]{key, value}, 132, "_GameReport.java");
        // The key is turned into an integer percentage capped at 100 by parseRate before
        // reporting; the value is passed through as is.
        ServiceManager.getService(ReportHub.class).getGameUmengReport().reportKeyRate(parseRate(key), value);
    }

    @Override
    public void onCode(String subErrorCode, int errorCode) {
        // Only a matching switch that is closed suppresses the upload; with no matching switch the
        // upload goes ahead.
        if (!isLoggerOpen(errorCode)) {
            Logger.warnFormat("GameReport", "cant report log errorCode=%d", new Object[]{errorCode}, 52, "_GameReport.java");
            return;
        }
        Logger.infoFormat("GameReport", "reportLog errorCode:%s realErrorCode:%d", new Object[]{subErrorCode, errorCode}, 56, "_GameReport.java");
        ReportDataExt.FeedbackReq feedbackReq = new ReportDataExt.FeedbackReq();
        // The description joins user, node and game identifiers with the sub error code; see
        // buildReportMsg for the layout.
        feedbackReq.description = buildReportMsg(subErrorCode);
        feedbackReq.reportType = 2;
        feedbackReq.suggestionType = 1;

        // The feedback request travels with a log-file upload tagged GAME_ERROR_CODE_UPLOAD.
        ServiceManager.getService(IUploadSvr.class).getUploadFileMgr()
                .uploadLogFile("", new LogUploadParam(LogUploadType.GAME_ERROR_CODE_UPLOAD, ""), feedbackReq, null, false);
    }

    @Override
    public void onMessage(String subErrorCodeFSix) {
        Logger.debugFormat("GameReport", "reportGameFail subErrorCode:%s", new Object[]{subErrorCodeFSix}, 125, "_GameReport.java");
        ServiceManager.getService(ReportHub.class).getGameUmengReport().reportGameFail(subErrorCodeFSix);
    }

    @Override
    public void onPacket(NetPacket packet) {
        // Codes other than the four below are ignored. readBytes consumes the buffer, so each case
        // reads it once; the log calls only format the buffer object and leave its position where
        // it is.
        switch (packet.getCode()) {
            case 2201:
                // The whole buffer is decoded with the platform default charset before being
                // handed on as JSON.
                String info = new String(readBytes(packet.getBuffer()));
                Logger.debug("GameReport", "on DY_MEDIA_EVENT_JSON_REPORT msg:" + info, 208, "_GameReport.java");
                try {
                    // Both reports share one catch of Throwable: if the compass report throws, the
                    // feed report is skipped, but nothing escapes onPacket.
                    reportJsonCompass(info);
                    reportGameFeed(info);
                } catch (Throwable t) {
                    Logger.error("GameReport", "on DY_MEDIA_EVENT_JSON_REPORT msg:" + info, t, 213, "_GameReport.java");
                }
                break;
            case 3000:
                Logger.debugFormat("GameReport", "start game sdk run game rsp info =%s", new Object[]{packet.getBuffer()}, 195,
                        "_GameReport.java");
                reportRunGameRes(packet.getBuffer());
                break;
            case 3002:
                Logger.debugFormat("GameReport", "start game sdk run game windows =%s", new Object[]{packet.getBuffer()}, 188,
                        "_GameReport.java");
                // The window event is posted before parsing, so listeners receive it even when the
                // payload fails to parse.
                AppCore.post(new GameWindowEvent());
                reportRunGameWindow(packet.getBuffer());
                break;
            case 3001:
                Logger.debugFormat("GameReport", "start game sdk run game notify rsp info =%s", new Object[]{packet.getBuffer()}, 201,
                        "_GameReport.java");
                reportRunGameNotify(packet.getBuffer());
                break;
        }
    }

    public final void reportGameFeed(String info) {
        ServiceManager.getService(ReportHub.class).getGameFeedReport().report(info);
    }

    /**
     * Scans the configured logger switches and lets the first entry with a matching code decide.
     * Example: switches [(5, closed), (5, open)] make code 5 return false, while code 9, a null
     * list or an empty list return true.
     */
    public final boolean isLoggerOpen(int errorCode) {
        List<WebExt.LoggerSwitch> loggerList = ServiceManager.getService(AppComponent.class).getSwitchCtr()
                .getLoggerSwitches();
        if (loggerList != null && loggerList.size() > 0) {
            for (WebExt.LoggerSwitch loggerSwitch : loggerList) {
                if (loggerSwitch.code == errorCode) {
                    return loggerSwitch.isOpen;
                }
            }
        }
        return true;
    }

    /**
     * Example with a session and node info: [自动上报]<userId>_<ip>_<port>_<gameId>_<code>; without
     * them only [自动上报]<userId>_<code> remains.
     */
    public final String buildReportMsg(String errorCode) {
        StringBuilder builder = new StringBuilder();
        builder.append("[自动上报]");
        builder.append(ServiceManager.getService(UserService2.class).getUserSession().getUserInfo().getUserId() + "_");
        GameSession session = ServiceManager.getService(GameService.class).getGameSession();
        // The node segment is skipped when the session or its node info is missing, so a message
        // can still be built before a node is assigned.
        if (session != null && session.getNodeInfo() != null) {
            builder.append(session.getNodeInfo().ip + "_");
            builder.append(session.getNodeInfo().port + "_");
            builder.append(session.getGameId() + "_");
        }
        builder.append(errorCode);
        return builder.toString();
    }

    /**
     * Turns a fractional rate string into a percentage capped at 100: "0.5" gives 50, "1.5" gives
     * 150 and then 100, and "abc" or null fails to parse, is reported, and yields 0. The int cast
     * truncates, and negative values are not raised, so "-0.2" gives -20.
     */
    public final int parseRate(String rate) {
        int rateInt = 0;
        try {
            rateInt = (int) (Float.valueOf(rate) * 100);
            if (rateInt > 100) {
                rateInt = 100;
            }
        } catch (Exception e) {
            AppCore.reportException(e, "");
        }
        return rateInt;
    }

    /**
     * Maps the session's game mode to a report value: 1 and 2 pass through, and any other mode,
     * such as 0 or 3, becomes 0.
     */
    public final int getSessionType() {
        int sessionType = ServiceManager.getService(GameService.class).getGameSession().getGameMode();
        if (sessionType == 1) {
            return 1;
        } else if (sessionType == 2) {
            return 2;
        }
        return 0;
    }

    public final void reportJsonCompass(String json) {
        ServiceManager.getService(ReportHub.class).getGameCompassReport().reportJson(json);
    }

    /**
     * Parses the packet as RunGamesNotify and reports its game id, run timestamp and code; a
     * protobuf parse error is logged and nothing is reported.
     */
    public final void reportRunGameNotify(ByteBuffer buffer) {
        try {
            // The session type is read before parsing, so the game session is consulted even for a
            // payload that turns out invalid.
            int sessionType = ServiceManager.getService(GameService.class).getGameSession().getSessionType();
            RunGames.RunGamesNotify runGamesNotify = RunGames.RunGamesNotify.parseFrom(readBytes(buffer));
            GameCompassReportBean state = new GameCompassReportBean.Builder()
                    .setGameId(runGamesNotify.gameId)
                    .setRunTimeStamp(runGamesNotify.runTimeStamp)
                    .setCode(runGamesNotify.code)
                    .setGameMode(getSessionType()).setSessionType(sessionType)
                    .build();
            ServiceManager.getService(ReportHub.class).getGameCompassReport().reportRunGameNotify(state);
        } catch (InvalidProtocolBufferNanoException e) {
            Logger.error("reportRunGameNotifyCompass error!", e, 249, "_GameReport.java");
        }
    }

    /**
     * Same flow for RunGamesRes, except that a parse error only prints the stack trace instead of
     * going through Logger.
     */
    public final void reportRunGameRes(ByteBuffer buffer) {
        try {
            int sessionType = ServiceManager.getService(GameService.class).getGameSession().getSessionType();
            RunGames.RunGamesRes runGamesRes = RunGames.RunGamesRes.parseFrom(readBytes(buffer));
            GameCompassReportBean state = new GameCompassReportBean.Builder()
                    .setGameId(runGamesRes.gameId)
                    .setRunTimeStamp(runGamesRes.runTimeStamp)
                    .setCode(runGamesRes.code)
                    .setGameMode(getSessionType())
                    .setSessionType(sessionType)
                    .build();
            ServiceManager.getService(ReportHub.class).getGameCompassReport().reportRunGameRes(state);
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow for RunGamesWindowRes; by the time it runs, onPacket has already posted the window
     * event.
     */
    public final void reportRunGameWindow(ByteBuffer buffer) {
        try {
            int sessionType = ServiceManager.getService(GameService.class).getGameSession().getSessionType();
            RunGames.RunGamesWindowRes windowRes = RunGames.RunGamesWindowRes.parseFrom(readBytes(buffer));
            GameCompassReportBean state = new GameCompassReportBean.Builder()
                    .setGameId(windowRes.gameId)
                    .setRunTimeStamp(windowRes.runTimeStamp)
                    .setCode(windowRes.code)
                    .setGameMode(getSessionType())
                    .setSessionType(sessionType)
                    .build();
            ServiceManager.getService(ReportHub.class).getGameCompassReport().reportRunGameWindow(state);
        } catch (InvalidProtocolBufferNanoException e) {
            Logger.error("reportRunGameWindowCompass error!", e, 266, "_GameReport.java");
        }
    }

    /**
     * Copies from the buffer's current position into an array sized by its capacity. This needs
     * position 0 and the limit at capacity, otherwise get throws BufferUnderflowException.
     * Afterwards the position sits at the limit, so a second call on a non-empty buffer fails the
     * same way.
     */
    public final byte[] readBytes(ByteBuffer buffer) {
        byte[] bytes = new byte[buffer.capacity()];
        buffer.get(bytes);
        return bytes;
    }
}
