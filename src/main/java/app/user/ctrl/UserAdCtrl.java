package app.user.ctrl;

/**
 * The user's ad controller of the user service (no calls of its own yet).
 */
public interface UserAdCtrl {
}
