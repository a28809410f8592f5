/*
 * Stand-in for the social sign-in SDK's (com.dysdk.social) login callback: the result of one
 * platform sign-in.
 */
package social;

public interface LoginCallback {
    void onSuccess(LoginResult result);

    void onCancel();

    void onError(LoginError error);
}
