/*
 * Runnable posted from onLockChanged that sends the chair speak on/off flag to the server.
 * SpeakOnOffCallback reads the stored flag back to update state.
 */
package app.room.audio;

import log.Logger;
import pelbevio.nano.RoomExt.ChairSpeakOnOffReq;
import pelbevio.nano.RoomExt;

public class SpeakOnOffTask implements Runnable {
    public final boolean speakOn;
    public final ChairCtrl chairCtrl;

    public SpeakOnOffTask(ChairCtrl chairCtrl, boolean speakOn) {
        this.speakOn = speakOn;
        this.chairCtrl = chairCtrl;
    }

    @Override
    public void run() {
        RoomExt.ChairSpeakOnOffReq reqData = new RoomExt.ChairSpeakOnOffReq();
        reqData.chairSpeakOnoff = this.speakOn;
        Logger.infoFormat("RoomService_ChairCtrlTag_chairLog", " setChairSpeakOnOff : %b  ",
                new Object[]{reqData.chairSpeakOnoff}, 252, "_ChairCtrl.java");
        new SpeakOnOffCallback(this, reqData).execute();
    }
}
