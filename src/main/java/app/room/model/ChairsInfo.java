/*
 * Models a room's chairs as a list of SeatState wrappers around server chair messages, plus a
 * separate list of scene players and mode, open and locked flags. setChairs rebuilds the chair
 * list from a server array. It binds intimate-chair data to occupied chairs and labels the first
 * nine chairs with a numbered string and a score. The find methods then scan that list by
 * position. The copy-on-write players list is replaced wholesale by setPlayers or replacePlayers
 * and searched by findPlayerIndex. Chair scans assume every SeatState returns a non-null chair.
 */
package app.room.model;

import androidx.annotation.Nullable;

import com.talmero.pcgo.modules_api.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import log.Logger;
import app.util2.ResourceUtil;
import gift.model.SeatState;
import pelbevio.nano.RoomExt.Chair;
import pelbevio.nano.RoomExt.IntimateChair;
import pelbevio.nano.RoomExt.ScenePlayer;
import pelbevio.nano.RoomExt;

public class ChairsInfo {
    /**
     * Labels for chair positions 0 through 8. fillChairInfo labels only chairs whose index is
     * below this length, so chairs from index 9 on get no nickname or score.
     */
    public static final String[] chairNumbers;

    public int mode;
    public boolean isOpen;
    public boolean isLocked;
    /** Mic-queue state from ChairQueueRes / BroadcastChairBanQueue (stored by ChairCtrl and ChairManager). */
    public int banQueueStatus;
    public int queue;

    static {
        chairNumbers = new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8"};
    }


    /**
     * setChairs replaces this list as a whole instead of editing it, so a reference taken earlier
     * from getChairs keeps the old chairs.
     */
    public List<SeatState> chairs = new ArrayList();
    public List<RoomExt.ScenePlayer> players = new CopyOnWriteArrayList<>();

    // True for a closed chair (status 1) or a chair holding a player with a positive id.
    public boolean isChairUsable(RoomExt.Chair chair) {
        if (chair != null) {
            // For example, status 1 with no player gives true, and status 0 with a player whose id
            // is 0 gives false.
            return chair.status == 1
                    || (chair.player != null && chair.player.id > 0);
        } else {
            return false;
        }
    }


    public void clearPlayers() {
        this.players.clear();
    }

    public final void bindIntimateChair(RoomExt.IntimateChair[] chair, SeatState seatState) {
        if (chair == null) {
            return;
        }
        for (RoomExt.IntimateChair intimateChair : chair) {
            // Reads the seated player's id, so the chair must hold a player, as setChairs and
            // bindIntimateChairs ensure. The first matching intimate entry wins.
            if (intimateChair.playerId == seatState.getChair().player.id) {
                seatState.setSeatNo(intimateChair.type);
                seatState.setAvatarUrl(intimateChair.iconUrl);
                seatState.setToken(intimateChair.effectUrl);
                return;
            }
        }
    }

    public int findPlayerChairIndex(long playId) {
        // Returns the position in the chair list of the chair seating this id, or -1 if no chair
        // does.
        int chairCount = this.getChairCount();

        for (int i = 0; i < chairCount; ++i) {
            SeatState seatState = this.chairs.get(i);
            RoomExt.Chair chair = seatState.getChair();
            RoomExt.ScenePlayer player = chair.player;
            if (player != null && playId == player.id) {
                return i;
            }
        }
        return -1;
    }

    /** The id of the chair the user sits on, or -1 when no chair seats that user. */
    public int findChairIdByUserId(long userId) {
        int index = findPlayerChairIndex(userId);
        return index < 0 ? -1 : this.chairs.get(index).getChair().id;
    }

    /** Same as findPlayerChairIndex: the chair the player sits on, below 0 when none. */
    public int getChairIndex(long playId) {
        return findPlayerChairIndex(playId);
    }

    /** The talk presenter's name for findEmptyChairIndex. */
    public int getFirstEmptyChairIndex() {
        return findEmptyChairIndex();
    }

    public int findEmptyChairIndex() {
        int chairCount = this.getChairCount();

        for (int i = 0; i < chairCount; ++i) {
            SeatState seatState = this.chairs.get(i);
            RoomExt.Chair chair = seatState.getChair();
            // Requires both no player and status 0, whereas findFreeChairIndex below takes any
            // chair without a player, including closed ones.
            if (chair.player == null && chair.status == 0) {
                return i;
            }
        }
        return -1;
    }

    public int findFreeChairIndex() {
        int chairCount = this.getChairCount();

        for (int i = 0; i < chairCount; ++i) {
            SeatState seatState = this.chairs.get(i);
            RoomExt.Chair chair = seatState.getChair();
            if (chair.player == null) {
                return i;
            }
        }
        return -1;
    }

    public RoomExt.ScenePlayer findPlayerById(long playerId) {

        int chairCount = this.getChairCount();

        for (int i = 0; i < chairCount; ++i) {
            SeatState chairInfo = this.chairs.get(i);
            RoomExt.Chair chair = chairInfo.getChair();
            if (chair.player != null) {
                RoomExt.ScenePlayer player = chair.player;
                // Players with an id of 0 or less are never returned, even when the requested id
                // matches.
                if (player.id > 0 && playerId == player.id) {
                    return player;
                }
            }
        }
        return null;
    }

    public int findPlayerIndex(long playId) {
        // Searches the players list, not the chairs, so the index refers to that list and not to a
        // chair position.
        int size = this.players.size();
        for (int i = 0; i < size; i++) {
            if (playId == this.players.get(i).id) {
                return i;
            }
        }
        return -1;
    }

    public List<SeatState> getChairItems() {
        return getChairs();
    }

    /** No chair is left without a player and open to sit on. */
    public boolean isChairFull() {
        return findEmptyChairIndex() == -1;
    }

    public List<SeatState> getChairList() {
        return getChairs();
    }

    public List<SeatState> getChairs() {
        return this.chairs;
    }

    public List<RoomExt.ScenePlayer> getPlayers() {
        return this.players;
    }

    @Nullable
    public SeatState getChair(int chairId) {
        SeatState chairInfo = null;
        // A negative id is logged and rejected. An id at or past the chair count returns null
        // without logging.
        if (chairId < 0) {
            Logger.warn("ChairsInfo", "getSpecifiedChair return, chairId: " + chairId, 233, "_ChairsInfo.java");
            return null;
        }
        if (this.chairs.size() > 0 && chairId < this.chairs.size()) {
            chairInfo = this.chairs.get(chairId);
        }
        return chairInfo;
    }

    public int getChairCount() {
        return this.chairs.size();
    }

    public boolean isOpen() {
        return this.isOpen;
    }

    public void setChairs(RoomExt.Chair[] chairs, RoomExt.IntimateChair[] intimateChair, int mode) {
        // The log reports 0 for a null array, but the loop below needs a non-null array.
        Logger.info("ChairsInfo", "setChairBeans，chair size=%d", new Object[]{chairs == null ? 0 : chairs.length}, 67, "_ChairsInfo.java");
        this.mode = mode;
        List<SeatState> tempChairs = new ArrayList<>();

        for (int i = 0; i < chairs.length; ++i) {

            RoomExt.Chair chair = chairs[i];
            SeatState seatState = new SeatState(chair);
            if (chair.player != null) {
                Logger.info("ChairsInfo", " chair state isClsoe :%b, index:%d , uname:%s", new Object[]{chair.status == 1, i, chair.player.name}, 74, "_ChairsInfo.java");

                this.bindIntimateChair(intimateChair, seatState);
            } else {
                Logger.debug("ChairsInfo", " chair player=null  state isClsoe :%b,index:%d", new Object[]{chair.status == 1, i}, 77, "_ChairsInfo.java");
            }
            this.fillChairInfo(seatState, i);
            tempChairs.add(seatState);
        }

        // An empty input array keeps the previous chairs instead of clearing them, although mode
        // has already been updated above.
        if (!tempChairs.isEmpty()) {
            this.chairs = tempChairs;
        }

    }

    /** Same as setChairs (the form the room manager uses on enter). */
    public void updateChairs(RoomExt.Chair[] chairs, RoomExt.IntimateChair[] intimateChair, int mode) {
        setChairs(chairs, intimateChair, mode);
    }

    public final void fillChairInfo(SeatState seatState, int index) {
        if (index < chairNumbers.length) {
            // For example, index 3 sets the nickname by formatting R.string.n with "3" and sets
            // the score to 3.
            seatState.setNickname(ResourceUtil.getFormattedString(R.string.n, chairNumbers[index]));
            seatState.setScore(index);
        }
    }

    public void setBanQueueStatus(int banQueueStatus) {
        this.banQueueStatus = banQueueStatus;
    }

    public int getBanQueueStatus() {
        return this.banQueueStatus;
    }

    /** Whether joining the mic queue is banned now (a non-zero ban status). */
    public boolean isForbidRankMic() {
        return this.banQueueStatus != 0;
    }

    public void setQueue(int queue) {
        this.queue = queue;
    }

    public int getQueue() {
        return this.queue;
    }

    public void setOpen(boolean open) {
        this.isOpen = open;
    }

    public void setLocked(boolean locked) {
        this.isLocked = locked;
    }

    public void setPlayers(RoomExt.ScenePlayer[] scenePlayers) {
        this.players.clear();
        // The list is cleared first, so a null array throws only after the old players are gone.
        for (RoomExt.ScenePlayer scenePlayer : scenePlayers) {
            this.players.add(scenePlayer);
        }
    }

    public void bindIntimateChairs(RoomExt.IntimateChair[] intimateChairs) {
        // Rebinds intimate-chair data on every occupied chair in the current list. A null array
        // makes bindIntimateChair return without changes.
        for (SeatState chairInfo : this.chairs) {
            RoomExt.Chair chair = chairInfo.getChair();
            if (chair.player != null) {
                this.bindIntimateChair(intimateChairs, chairInfo);
            }
        }
    }

    public void replacePlayers(List<RoomExt.ScenePlayer> list) {
        this.players.clear();
        this.players.addAll(list);
    }
}
