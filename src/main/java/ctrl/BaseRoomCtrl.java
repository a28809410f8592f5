package ctrl;

/**
 * Event posted when the user himself sends a chat text in the room; the talk view is told the
 * text went out.
 */
public class BaseRoomCtrl {
}
