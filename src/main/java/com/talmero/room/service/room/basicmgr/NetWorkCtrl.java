/*
 * Turns SpeakerEvent delay reports into DelayTipEvent posts and a throttled reconnect tip while in
 * a room. It keeps the last delay so that entering a room posts it again, and exiting a room
 * clears it.
 */
package com.talmero.room.service.room.basicmgr;

import log.Logger;

import app.util2.ResourceUtil;

import com.talmero.app.modules.room.R;

import app.config3.AppLogger;

import app.room.model.DelayTipEvent;

import org.greenrobot.eventbus.Subscribe;

import audio.speaker.SpeakerEvent;

import org.greenrobot.eventbus.ThreadMode;

import pelbevio.nano.RoomExt.EnterRoomRes;
import pelbevio.nano.RoomExt;

/**
 * 房间网络提醒
 */
public class NetWorkCtrl extends RoomComponent {

    public long lastEventTime;
    public int delay;
    public RoomTipPresenter toaster;
    public int eventCount = 0;


    public NetWorkCtrl(RoomTipPresenter toaster) {
        this.toaster = toaster;
    }

    @Override
    public void onEnterRoom(RoomExt.EnterRoomRes loginOut) {
        super.onEnterRoom(loginOut);
        if (delay > 0) {
            AppLogger.postCallback(new DelayTipEvent(delay));
        }
    }

    @Override
    public void onExitRoom() {
        super.onExitRoom();
        delay = 0;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetWorkEvent(SpeakerEvent event) {
        delay = event.getUid();
        Logger.info(" onNetWorkEvent delay:" + delay, 41, "_NetWorkCtrl.java");
        // Only one report in three is acted on. The counter goes 0 (post, set 1), then 1 to 2,
        // then 2 to 3, then 3 (post, set 1), so reports 1, 4 and 7 post. The counter is not reset
        // on exit.
        if (eventCount >= 3 || eventCount == 0) {
            eventCount = 1;
            AppLogger.postCallback(new DelayTipEvent(event.getUid()));
            if (delay > 260) {
                showReconnectTip();
            }
        } else {
            eventCount++;
        }
    }


    public void showReconnectTip() {
        long nowTime = System.currentTimeMillis();
        // The tip shows only when 30 to 60 s have passed since the previous call, and the
        // timestamp is updated on every call. For example, calls at 0 s and 45 s show the tip on
        // the second call only.
        if (nowTime - lastEventTime >= 30 * 1000 && nowTime - lastEventTime <= 60 * 1000) {
            toaster.showTip(ResourceUtil.getString(R.string.room_network_delay_tip));
        }
        lastEventTime = nowTime;
    }


}
