/*
 * Relays room chair broadcasts, a speaker volume event and user icon and name change events to one
 * MilaVanListener. Each arrives at an @Subscribe-annotated method, which calls the matching listener
 * method with the same object, unchanged. Nothing reaches a listener until setListener has run;
 * that call passes this object to AppLogger.registerSafely and then stores the handler. Every
 * method repeats one pattern, a null check and a single call, so a new event type needs a method
 * here and a matching one in MilaVanListener.
 */
package room.chair2;

import audio.speaker.OnSpeakerVolume;

import org.greenrobot.eventbus.Subscribe;

import com.talmero.room.service.room.basicmgr.RoomComponent;

import roomevents.UserIconChangeEvent;
import roomevents.UserNameChangeEvent;

import app.config3.AppLogger;

import org.greenrobot.eventbus.ThreadMode;

import room.chair.MilaVanHandler;

import pelbevio.nano.RoomExt.BroadcastAccompanyOnOff;
import pelbevio.nano.RoomExt.BroadcastAddChairQueue;
import pelbevio.nano.RoomExt.BroadcastChair;
import pelbevio.nano.RoomExt.BroadcastChairAdminOpt;
import pelbevio.nano.RoomExt.BroadcastChairBanQueue;
import pelbevio.nano.RoomExt.BroadcastChairLeave;
import pelbevio.nano.RoomExt.BroadcastChairMove;
import pelbevio.nano.RoomExt.BroadcastChairQueueOpt;
import pelbevio.nano.RoomExt.BroadcastChairSpeak;
import pelbevio.nano.RoomExt.BroadcastChairSpeakOnOff;
import pelbevio.nano.RoomExt.BroadcastChairStatus;
import pelbevio.nano.RoomExt.BroadcastClearChairQueue;
import pelbevio.nano.RoomExt.BroadcastIntimateChairList;
import pelbevio.nano.RoomExt.BroadcastRoomSet;
import pelbevio.nano.RoomExt;

public class MilaVanForwarder extends RoomComponent {

    /**
     * With no listener the event is discarded, not buffered; the same guard appears in every
     * method below.
     */
    @Subscribe
    public void broadcastAddChairQueue(RoomExt.BroadcastAddChairQueue queue) {
        if (listener != null) {
            listener.onAddChairQueue(queue);
        }
    }

    @Subscribe
    public void broadcastChairAdminOpt(RoomExt.BroadcastChairAdminOpt opt) {
        if (listener != null) {
            listener.onChairAdminOpt(opt);
        }
    }

    @Subscribe
    public void broadcastChairBanQueue(RoomExt.BroadcastChairBanQueue queue) {
        if (listener != null) {
            listener.onChairBanQueue(queue);
        }
    }

    @Subscribe
    public void broadcastClearChairQueue(RoomExt.BroadcastClearChairQueue queue) {
        if (listener != null) {
            listener.onClearChairQueue(queue);
        }
    }

    /**
     * The only method that sets threadMode, requesting ThreadMode.MAIN; the others leave it unset,
     * so chair changes may be delivered on a different thread than the rest.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chairPlayerChange(RoomExt.BroadcastChair ele) {
        if (listener != null) {
            listener.onChairChange(ele);
        }
    }

    @Subscribe
    public void chairPlayerLeave(RoomExt.BroadcastChairLeave ele) {
        if (listener != null) {
            listener.onChairLeave(ele);
        }
    }

    @Subscribe
    public void chairSpeakChange(RoomExt.BroadcastChairSpeak ele) {
        if (listener != null) {
            listener.onChairSpeak(ele);
        }
    }

    @Subscribe
    public void chairSpeakOnOffEvent(RoomExt.BroadcastChairSpeakOnOff event) {
        if (listener != null) {
            listener.onChairSpeakOnOff(event);
        }
    }

    @Subscribe
    public void chairStatusChange(RoomExt.BroadcastChairStatus ele) {
        if (listener != null) {
            listener.onChairStatus(ele);
        }
    }

    /**
     * Null until setListener runs; every method reads it per event, so events before that call are
     * lost and later ones reach whatever was stored last.
     */
    public MilaVanListener listener;

    /**
     * Accepts a MilaVanHandler yet stores it as MilaVanListener, which compiles only because
     * MilaVanHandler is assignable to it. Registration comes first, so an event arriving before
     * the assignment finds the field null and is skipped.
     */
    public void setListener(MilaVanHandler listener) {
        AppLogger.registerSafely(this);
        this.listener = listener;
    }

    @Subscribe
    public void intimateChairListUpdate(RoomExt.BroadcastIntimateChairList list) {
        if (listener != null) {
            listener.onIntimateChairList(list);
        }
    }

    @Subscribe
    public void onAccompanyOnOffEvent(RoomExt.BroadcastAccompanyOnOff event) {
        if (listener != null) {
            listener.onAccompanyOnOff(event);
        }
    }

    @Subscribe
    public void onChairMoveChange(RoomExt.BroadcastChairMove ele) {
        if (listener != null) {
            listener.onChairMove(ele);
        }
    }

    /**
     * Takes an OnSpeakerVolume rather than a room broadcast and hands it to onTMGSpeakerBack.
     */
    @Subscribe
    public void onTMGSpeakerBackEvent(OnSpeakerVolume event) {
        if (listener != null) {
            listener.onTMGSpeakerBack(event);
        }
    }

    @Subscribe
    public void onUserInRoomIconChange(UserIconChangeEvent ele) {
        if (listener != null) {
            listener.onUserInRoomIcon(ele);
        }
    }

    @Subscribe
    public void onUserInRoomNameChange(UserNameChangeEvent ele) {
        if (listener != null) {
            listener.onUserInRoomName(ele);
        }
    }

    @Subscribe
    public void optChairQueue(RoomExt.BroadcastChairQueueOpt ele) {
        if (listener != null) {
            listener.onChairQueueOpt(ele);
        }
    }

    @Subscribe
    public void roomSettingEvent(RoomExt.BroadcastRoomSet event) {
        if (listener != null) {
            listener.onRoomSet(event);
        }
    }
}
