/*
 * Receives the updates MilaVanForwarder relays, one method per message type: chair changes,
 * moves, leaves, status and speaking, chair queue additions, operations, bans and clearing, admin
 * operations, the intimate chair list, room settings, accompaniment on/off, speaker volume and
 * user icon and name changes. Every method returns nothing, so an implementation acts only by side
 * effect.
 */
package room.chair2;

import audio.speaker.OnSpeakerVolume;

import roomevents.UserIconChangeEvent;
import roomevents.UserNameChangeEvent;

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

public interface MilaVanListener {
    void onAccompanyOnOff(RoomExt.BroadcastAccompanyOnOff broadcastAccompanyOnOff);

    void onClearChairQueue(RoomExt.BroadcastClearChairQueue broadcastClearChairQueue);

    void onChairQueueOpt(RoomExt.BroadcastChairQueueOpt broadcastChairQueueOpt);

    /**
     * Takes BroadcastChairSpeakOnOff, a separate message type from the BroadcastChairSpeak given
     * to onChairSpeak.
     */
    void onChairSpeakOnOff(RoomExt.BroadcastChairSpeakOnOff chairSpeakOnOff);

    void onAddChairQueue(RoomExt.BroadcastAddChairQueue broadcastAddChairQueue);

    void onRoomSet(RoomExt.BroadcastRoomSet roomSet);

    void onUserInRoomIcon(UserIconChangeEvent iconChangeEvent);

    void onChairLeave(RoomExt.BroadcastChairLeave chairLeave);

    void onUserInRoomName(UserNameChangeEvent nameChangeEvent);

    /**
     * The forwarder's method for this message is the only one that requests ThreadMode.MAIN.
     */
    void onChairChange(RoomExt.BroadcastChair chairEvent);

    void onChairAdminOpt(RoomExt.BroadcastChairAdminOpt chairAdminOpt);

    void onChairBanQueue(RoomExt.BroadcastChairBanQueue chairBanQueue);

    void onChairStatus(RoomExt.BroadcastChairStatus broadcastChairStatus);

    void onIntimateChairList(RoomExt.BroadcastIntimateChairList intimateChairList);

    void onChairMove(RoomExt.BroadcastChairMove chairMove);

    /**
     * The one callback here whose argument is an OnSpeakerVolume, not a room broadcast.
     */
    void onTMGSpeakerBack(OnSpeakerVolume onSpeakerVolume);

    void onChairSpeak(RoomExt.BroadcastChairSpeak chairSpeak);
}
