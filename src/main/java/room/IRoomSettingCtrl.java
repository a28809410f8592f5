package room;

/**
 * Room settings (RoomSettingCtrl): whether a non-paying user may not start a game in the room.
 */
public interface IRoomSettingCtrl {
    boolean isNoPayStartForbidden();
}
