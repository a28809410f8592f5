/*
 * Registers one push handler with the transmit service for six command ids and dispatches the
 * pushes it receives. onPush acts on id 99999999 by passing it to handleQosPush and on id 1101015
 * by passing it to handleToastMsg; it logs every other id and drops it. handleQosPush drops uuids
 * already in handledUuids, then picks a handler by the inner cmdId. The inner payload is parsed as
 * a subscription, live-room-control or bag-update message and posted as an event or handed to a
 * service. Subscription types 1, 2 and 4 also refresh the user's money and user info.
 */
package app;

import subscription.SubscriptionStatusEvent;

import androidx.collection.ArraySet;

import app.config3.AppLogger;
import app.config.LiveRoomControlHolder;
import log.Logger;
import app.user.ctrl.UserService2;
import valuebox.AssetsService;

import com.talmero.pcgo.common.ui.widget.ToastUtils;
import com.talmero.pcgo.extras.bag.BagService;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.connect.PushListener;
import com.dalvenix.core.connect.TransmitService;
import com.dalvenix.core.service.ServiceManager;

import java.util.Map;

import pelbevio.nano.AssetsExt.BagItemsUpdateNotify;
import pelbevio.nano.Common.SubscriptionStatus;
import pelbevio.nano.QosExt.QosPushMsg;
import pelbevio.nano.RoomExt.LiveRoomControlChangeNotify;
import pelbevio.nano.SystemExt.MaintenanceMsgNotice;
import pelbevio.nano.SystemExt.SysConfUpdate;
import pelbevio.nano.SystemExt.SysToastMsg;
import pelbevio.nano.UserExt.BroadcastUpdateOnOff;
import pelbevio.nano.AssetsExt;
import pelbevio.nano.Common;
import pelbevio.nano.QosExt;
import pelbevio.nano.RoomExt;
import pelbevio.nano.SystemExt;
import pelbevio.nano.UserExt;

public class AppPushManager {
    /**
     * Uuids of QoS pushes already processed; entries are only added, so a repeated uuid is ignored
     * for the life of this manager.
     */
    public ArraySet handledUuids = new ArraySet<>();

    /**
     * Declared as an inner class so that every handler shares the enclosing manager's handledUuids
     * set.
     */
    public class AppPushHandler implements PushListener {
        public AppPushHandler() {
        }

        /**
         * Returns the parsed subscriptionType, or 0 when the bytes fail to parse; 0 is not one of
         * the types that trigger a refresh.
         */
        public final int parseSubscriptionType(QosExt.QosPushMsg pushMsg) {
            Common.SubscriptionStatus subscriptionStatus;
            try {
                subscriptionStatus = Common.SubscriptionStatus.parseFrom(pushMsg.msg);
            } catch (InvalidProtocolBufferNanoException e) {
                Logger.error("AppPush", "parserVipMessage error", e, 76, "_AppPush.java");
                subscriptionStatus = null;
            }
            return subscriptionStatus != null ? subscriptionStatus.subscriptionType : 0;
        }

        public final void handleQosPush(MessageNano message) {
            if (message instanceof QosExt.QosPushMsg) {
                QosExt.QosPushMsg pushMsg = (QosExt.QosPushMsg) message;
                // each uuid is handled only once
                if (AppPushManager.this.handledUuids.contains(pushMsg.uuid)) {
                    Logger.warnFormat("AppPush", "handleQos pushMsg.cmdId:%d return, cause is contains uuid:%s", new Object[]{Integer.valueOf(pushMsg.cmdId), pushMsg.uuid}, 107, "_AppPush.java");
                    return;
                }
                // The uuid is recorded before dispatch, so a resent push with the same uuid is
                // skipped even if its first payload failed to parse.
                AppPushManager.this.handledUuids.add(pushMsg.uuid);
                Logger.infoFormat("AppPush", "handleQos pushMsg.cmdId %d", new Object[]{Integer.valueOf(pushMsg.cmdId)}, 112, "_AppPush.java");
                int cmdId = pushMsg.cmdId;
                // Inner ids: 620001 is a subscription status, 11000001 a live room control change
                // and 13000001 a bag update; any other id is marked handled and dropped, and parse
                // errors are logged and swallowed.
                if (cmdId != 620001) {
                    if (cmdId != 11000001) {
                        if (cmdId == 13000001) {
                            try {
                                ServiceManager.getService(BagService.class).handleBagMsg(AssetsExt.BagItemsUpdateNotify.parseFrom(pushMsg.msg));
                            } catch (InvalidProtocolBufferNanoException e) {
                                e.printStackTrace();
                                Logger.error("AppPush", "AssetsBagUpdateCmdId error %s", e, 139, "_AppPush.java");
                            }
                        }
                    } else {
                        try {
                            AppLogger.postCallback(new LiveRoomControlHolder(RoomExt.LiveRoomControlChangeNotify.parseFrom(pushMsg.msg)));
                        } catch (InvalidProtocolBufferNanoException e) {
                            e.printStackTrace();
                            Logger.error("AppPush", "RC_LiveRoomControlChange error %s", e, 130, "_AppPush.java");
                        }
                    }
                } else {
                    int status = parseSubscriptionType(pushMsg);
                    Logger.infoFormat("AppPush", "status=%d", new Object[]{Integer.valueOf(status)}, 116, "_AppPush.java");
                    // The payload is parsed a second time here; the same bytes give the same type
                    // that was logged as status.
                    AppLogger.postCallback(new SubscriptionStatusEvent(parseSubscriptionType(pushMsg)));
                    // Only types 1, 4 and 2 refresh data; e.g. type 3 posts the event but triggers
                    // no refresh.
                    if (status == 1 || status == 4 || status == 2) {
                        updateInfoAfterSubscribe();
                    }
                }
            }
        }

        public final void handleToastMsg(MessageNano message) {
            if (message != null && (message instanceof SystemExt.SysToastMsg)) {
                SystemExt.SysToastMsg toastMsg = (SystemExt.SysToastMsg) message;
                // Only toasts of type 0 are shown; other types and other message classes are
                // ignored.
                if (toastMsg.type == 0) {
                    ToastUtils.showToast(toastMsg.msg);
                }
            }
        }

        public final void updateInfoAfterSubscribe() {
            Logger.info("AppPush", "updateInfoWhenSubscribeSuccess", 85, "_AppPush.java");
            // Both calls only ask the services to re-query; the fresh values arrive through those
            // services.
            ServiceManager.getService(AssetsService.class).queryAssetsMoney();
            ServiceManager.getService(UserService2.class).getUserInfoCtrl().refresh();
        }

        @Override
        public void onPush(int cmdId, MessageNano message, Map<String, String> map) {
            Logger.infoFormat("AppPush", "onPush cmd id=%d", new Object[]{Integer.valueOf(cmdId)}, 58, "_AppPush.java");
            // Of the registered ids, only 99999999 and 1101015 reach a handler; the rest are
            // logged and dropped.
            if (cmdId != 99999999) {
                if (cmdId != 1101015) {
                    return;
                }
                handleToastMsg(message);
                return;
            }
            handleQosPush(message);
        }
    }

    public void registerPushListeners() {
        // Each call creates a fresh handler, but every handler of this manager shares
        // handledUuids.
        AppPushHandler handler = new AppPushHandler();
        TransmitService.getInstance().addProtoWatcher(handler, 1500011, UserExt.BroadcastUpdateOnOff.class);
        TransmitService.getInstance().addProtoWatcher(handler, 1101004, SystemExt.MaintenanceMsgNotice.class);
        TransmitService.getInstance().addProtoWatcher(handler, 1101013, SystemExt.SysConfUpdate.class);
        TransmitService.getInstance().addProtoWatcher(handler, 1101015, SystemExt.SysToastMsg.class);
        TransmitService.getInstance().addProtoWatcher(handler, 10000001, QosExt.QosPushMsg.class);
        TransmitService.getInstance().addProtoWatcher(handler, 99999999, QosExt.QosPushMsg.class);
    }
}
