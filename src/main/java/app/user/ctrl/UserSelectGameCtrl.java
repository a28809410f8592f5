package app.user.ctrl;

/**
 * The user's game selection controller of the user service (no calls of its own yet).
 */
public interface UserSelectGameCtrl {
}
