/*
 * Turns two kinds of server push into app events. registerPushListeners attaches one listener to
 * TransmitService for message ids 800003 and 800005, each paired with the message class to parse
 * it as, and the listener's onPush branches on the id. Id 800003 posts a FirstSellPush without
 * reading the message, while 800005 copies the type field of a NoticeGift into a PayGiftPush and
 * posts that.
 */
package app.pay;

import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.connect.PushListener;
import com.dalvenix.core.connect.TransmitService;

import app.config3.AppLogger;

import log.Logger;

import payevent.FirstSellPush;
import payevent.PayGiftPush;

import java.util.Map;

import pelbevio.nano.StoreExt.NoticeGift;
import pelbevio.nano.StoreExt.NotitceHowToUsePriorityCard;
import pelbevio.nano.StoreExt;

public class PayPushHolder {
    public static final String TAG = "b";

    public static String getTag() {
        return TAG;
    }

    public void registerPushListeners() {
        PayPushListener payPushListener = new PayPushListener();
        TransmitService.getInstance().addProtoWatcher(payPushListener, 800003, StoreExt.NotitceHowToUsePriorityCard.class);
        TransmitService.getInstance().addProtoWatcher(payPushListener, 800005, StoreExt.NoticeGift.class);
    }

    public class PayPushListener implements PushListener {
        @Override
        public void onPush(int i, MessageNano messageNano, Map<String, String> map) {
            // Ids other than the two registered fall through and do nothing.
            if (i == 800003) {
                Logger.log(getTag(), "payPush first sell countDown %s", new Object[]{messageNano.toString()}, 39, "_PayPush.java");
                AppLogger.postCallback(new FirstSellPush());
            } else if (i == 800005) {
                Logger.log(getTag(), "payPush bindPhoneSuccess %s", new Object[]{messageNano.toString()}, 43, "_PayPush.java");
                // A message of any other class under id 800005 is logged but posts nothing.
                if (messageNano instanceof StoreExt.NoticeGift) {
                    StoreExt.NoticeGift payGift = (StoreExt.NoticeGift) messageNano;
                    PayGiftPush payGiftPush = new PayGiftPush();
                    payGiftPush.type = payGift.type;
                    AppLogger.postCallback(payGiftPush);
                }
            }
        }
    }
}
