package app.user.ctrl;

/**
 * The third-party (Facebook, Google) sign-in side of the user service.
 */
public interface UserThirdCtrl {
    void logoutThirdLogin();
}
