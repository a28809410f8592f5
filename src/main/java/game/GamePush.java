/*
 * Connects server pushes to AppLogger.postCallback. registerPush ties one PushListener to a fixed
 * set of command ids, each paired with a nano message class. Every push that arrives is wrapped in
 * a task handed to the current RoomConfig's post, and that task passes the message on. setGameInfo
 * must be called before the first push arrives, since the listener posts through gameInfo.
 */
package game;

import log.Logger;

import android.os.Handler;

import app.config3.AppLogger;

import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.connect.TransmitService;
import com.dalvenix.core.connect.TypedPushListener;

import java.util.Map;

import pelbevio.nano.NodeExt.AddUserGameCheatPush;
import pelbevio.nano.NodeExt.CLtPublicToast;
import pelbevio.nano.NodeExt.CltChangeGameNotify;
import pelbevio.nano.NodeExt.CltChargeNotifyMsg;
import pelbevio.nano.NodeExt.CltDownLoadDocumentsFailNotice;
import pelbevio.nano.NodeExt.CltDownLoadDocumentsSuccessNotice;
import pelbevio.nano.NodeExt.CltGameExitNotify;
import pelbevio.nano.NodeExt.CltNoticeAutoEndAfk;
import pelbevio.nano.NodeExt.CltPlayerQueNotify;
import pelbevio.nano.NodeExt.CltQueChangeNotify;
import pelbevio.nano.NodeExt.CltRestartGameNotify;
import pelbevio.nano.NodeExt.EnterGamePushNotify;
import pelbevio.nano.NodeExt.MaintenanceSvrKickPushMsg;
import pelbevio.nano.NodeExt.NoticeSvrCloseTimeLeftMsg;
import pelbevio.nano.NodeExt.SaveDocumentsNotice;
import pelbevio.nano.NodeExt.SvrPushTimeLeftMsg;
import pelbevio.nano.NodeExt.SvrReturnBattlePush;
import pelbevio.nano.SystemExt.SystemCloseButtonLog;
import pelbevio.nano.SystemExt.SystemOpenButtonLog;
import pelbevio.nano.NodeExt;
import pelbevio.nano.SystemExt;

public class GamePush {

    public GameSessionController session;
    public Handler gameInfo;

    public void registerPush() {
        Logger.info("GameSvr_GamePush", "initPush()", 25, "_GamePush.java");
        // One listener serves every id; each call of registerPush creates and registers another.
        PushListener pushListener = new PushListener();
        // Each id is paired with the class that comes back as msgClass in onTypedPush.
        TransmitService.getInstance().addProtoInterceptor(pushListener, 600005, NodeExt.EnterGamePushNotify.class);  // 进入游戏信息推送
        TransmitService.getInstance().addProtoInterceptor(pushListener, 600010, NodeExt.SvrReturnBattlePush.class);
        TransmitService.getInstance().addProtoInterceptor(pushListener, 600004, NodeExt.CltQueChangeNotify.class);    // 排队人数变化
        TransmitService.getInstance().addProtoInterceptor(pushListener, 600009, NodeExt.CltGameExitNotify.class);    // 游戏退出通知
        TransmitService.getInstance().addProtoInterceptor(pushListener, 600017, NodeExt.CltPlayerQueNotify.class);  // 通知前端游戏队列
        TransmitService.getInstance().addProtoInterceptor(pushListener, 600006, NodeExt.SvrPushTimeLeftMsg.class);          // 剩余时间推送
        TransmitService.getInstance().addProtoInterceptor(pushListener, 600003, NodeExt.CltChargeNotifyMsg.class);      // 游戏充值推送
        TransmitService.getInstance().addProtoInterceptor(pushListener, 600019, NodeExt.SaveDocumentsNotice.class);   // 游戏存档通知
        TransmitService.getInstance().addProtoInterceptor(pushListener, 600024, NodeExt.CltChangeGameNotify.class);      // 游戏切换通知
        TransmitService.getInstance().addProtoInterceptor(pushListener, 600027, NodeExt.CltRestartGameNotify.class);     // 游戏重启通知
        TransmitService.getInstance().addProtoInterceptor(pushListener, 600021, NodeExt.CltDownLoadDocumentsFailNotice.class);     // 存档文件下载失败通知
        TransmitService.getInstance().addProtoInterceptor(pushListener, 600023, NodeExt.CltDownLoadDocumentsSuccessNotice.class);    // 存档文件下载成功通知
        TransmitService.getInstance().addProtoInterceptor(pushListener, 600032, NodeExt.CLtPublicToast.class);    // 公共提示
        TransmitService.getInstance().addProtoInterceptor(pushListener, 600033, NodeExt.NoticeSvrCloseTimeLeftMsg.class);  // 服务器关闭通知
        TransmitService.getInstance().addProtoInterceptor(pushListener, 600034, NodeExt.MaintenanceSvrKickPushMsg.class); // 停服踢人消息
        TransmitService.getInstance().addProtoInterceptor(pushListener, 600040, NodeExt.CltNoticeAutoEndAfk.class); // afk 自动结束游戏
        TransmitService.getInstance().addProtoInterceptor(pushListener, 1101020, SystemExt.SystemOpenButtonLog.class); // 系统按键打开功能上报
        TransmitService.getInstance().addProtoInterceptor(pushListener, 1101021, SystemExt.SystemCloseButtonLog.class); // 系统按键关闭功能上报

        TransmitService.getInstance().addProtoInterceptor(pushListener, 600080, NodeExt.AddUserGameCheatPush.class); // 用户作弊消息推送
    }

    public void setGameInfo(Handler data) {
        this.gameInfo = data;
    }

    public void setSession(GameSessionController session) {
        this.session = session;
    }

    /**
     * A non-static inner class, so it reads gameInfo when a push arrives, not when it was
     * registered. A later setGameInfo changes which RoomConfig handles the following pushes.
     */
    public class PushListener implements TypedPushListener {

        @Override
        public void onTypedPush(int type, final Class msgClass, final MessageNano msg, Map<String, String> map) {
            Logger.warn("GameSvr_GamePush", "onPush cmdId=%d", new Object[]{type}, 60, "_GamePush.java");
            // The message is forwarded from a task given to gameInfo.post rather than directly. A
            // null gameInfo throws here before anything is passed on.
            gameInfo.post(new Runnable() {
                @Override
                public void run() {
                    // cast only checks that msg is an instance of the registered class, throwing
                    // ClassCastException otherwise; the object passed on is msg itself.
                    AppLogger.postCallback(msgClass.cast(msg));
                }
            });
        }
    }
}
