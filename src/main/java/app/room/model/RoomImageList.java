/*
 * Keeps a room's scene players and its room images in copy-on-write lists, so readers can iterate
 * while other threads add or remove entries. Players are matched by id: containsPlayer scans all
 * of them, and removePlayer drops only the first match. setRoomImages rebuilds the image list from
 * a server array.
 */
package app.room.model;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import pelbevio.nano.RoomExt.RoomImage;
import pelbevio.nano.RoomExt.ScenePlayer;
import pelbevio.nano.RoomExt;

public class RoomImageList {
    public CopyOnWriteArrayList<RoomExt.ScenePlayer> players;
    public CopyOnWriteArrayList<RoomExt.RoomImage> roomImages;
    public List<RoomExt.RoomImage> imageSnapshots;

    public RoomImageList() {
        this.players = new CopyOnWriteArrayList<>();
        this.roomImages = new CopyOnWriteArrayList();
        this.imageSnapshots = new CopyOnWriteArrayList();
    }

    public void addPlayer(RoomExt.ScenePlayer scenePlayer) {
        this.players.add(scenePlayer);
    }

    public boolean containsPlayer(RoomExt.ScenePlayer scenePlayer) {

        // Compares ids rather than object identity, so a different instance with the same id
        // counts as present. addPlayer does no such check and can store duplicates.
        for (RoomExt.ScenePlayer player : this.players) {
            if (player.id == scenePlayer.id) {
                return true;
            }
        }
        return false;
    }

    public void removePlayer(long playerId) {
        // Each get and remove works on the current copy of the list, and returning right after the
        // remove stops at the first player with this id.
        for (int i = 0; i < this.players.size(); i++) {
            if (this.players.get(i).id == playerId) {
                this.players.remove(i);
                return;
            }
        }
    }

    public void setRoomImages(RoomExt.RoomImage[] images) {
        // Cleared before the null check, so passing null leaves the image list empty rather than
        // unchanged.
        this.roomImages.clear();
        if (images == null) {
            return;
        }
        // Images are kept in array order. For example, an array of three images ends up as a list
        // of four entries.
        for (RoomExt.RoomImage image : images) {
            this.roomImages.add(image);
        }
        // A non-empty list ends with an extra entry whose image id is 0.
        if (images.length > 0) {
            RoomExt.RoomImage placeholder = new RoomExt.RoomImage();
            placeholder.imageId = 0L;
            this.roomImages.add(placeholder);
        }
    }
}
