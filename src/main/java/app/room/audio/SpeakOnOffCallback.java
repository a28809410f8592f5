/*
 * Handles the reply to a speak on/off request. Both success and failure update chairManager when
 * it exists, and each path posts its own event.
 */
package app.room.audio;

import app.config3.AppLogger;
import app.room.model.ChairIndexEvent;
import app.room.model.IndexEvent;
import app.rpc.RoomRequest2;
import com.talmero.app.modules.room.R;
import com.talmero.pcgo.common.ui.widget.ToastUtils;
import com.talmero.room.service.room.basicmgr.MicSettings;
import com.dalvenix.core.data.exception.DataException;
import log.Logger;
import pelbevio.nano.RoomExt.ChairSpeakOnOffReq;
import pelbevio.nano.RoomExt.ChairSpeakOnOffRes;
import pelbevio.nano.RoomExt;

public class SpeakOnOffCallback extends RoomRequest2.SetChairSpeakOnOffRequest {
    public final SpeakOnOffTask task;

    public SpeakOnOffCallback(SpeakOnOffTask task, RoomExt.ChairSpeakOnOffReq reqData) {
        super(reqData);
        this.task = task;
    }

    @Override
    public void onSuccess(RoomExt.ChairSpeakOnOffRes response, boolean fromCache) {
        super.onSuccess(response, fromCache);
        // On success the requested flag goes to chairManager, and ChairIndexEvent(0) follows.
        if (ChairCtrl.getChairManager(task.chairCtrl) != null) {
            ChairCtrl.getChairManager(task.chairCtrl).updateSpeakOnOff(task.speakOn);
        }
        Logger.info("RoomService_ChairCtrlTag_chairLog", " setChairSpeakOnOff   success ", 260, "_ChairCtrl.java");
        AppLogger.postCallback(new ChairIndexEvent(0));
    }

    @Override
    public void onError(DataException error, boolean fromCache) {
        super.onError(error, fromCache);
        Logger.infoFormat("RoomService_ChairCtrlTag_chairLog", " setChairSpeakOnOff   error code: %d, errorMsg: %s ",
                new Object[]{error.getCode(), error.getMessage()}, 267, "_ChairCtrl.java");
        // On failure the speak volume is set opposite to the request: speakOn true gives 0 and
        // false gives 100. The manager is still given the requested flag, followed by a toast and
        // an IndexEvent with the error code.
        if (task.speakOn) {
            MicSettings.instance.get().setMicVolume(0);
        } else {
            MicSettings.instance.get().setMicVolume(100);
        }
        if (ChairCtrl.getChairManager(task.chairCtrl) != null) {
            ChairCtrl.getChairManager(task.chairCtrl).updateSpeakOnOff(task.speakOn);
        }
        ToastUtils.showToastRes(R.string.k);
        AppLogger.postCallback(new IndexEvent(error.getCode()));
    }
}
