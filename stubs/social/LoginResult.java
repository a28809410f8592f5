/*
 * Stand-in for the social sign-in SDK's (com.dysdk.social) login result: the platform's access
 * token of a successful sign-in.
 */
package social;

public class LoginResult {
    public final String token;

    /** The signed-in account as the platform names it (Facebook: its user id); empty when unknown. */
    public final AuthData authData;

    public LoginResult(String token) {
        this(token, "");
    }

    public LoginResult(String token, String verifyId) {
        this.token = token;
        this.authData = new AuthData(verifyId);
    }

    public static class AuthData {
        public final String verifyId;

        public AuthData(String verifyId) {
            this.verifyId = verifyId == null ? "" : verifyId;
        }
    }
}
