package model.flags;

/**
 * Posted when the user confirms the generic kicked-out-of-game dialog.
 */
public class KickOutConfirmEvent {
}
