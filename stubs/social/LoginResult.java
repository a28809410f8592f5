/*
 * Stand-in for the social sign-in SDK's (com.dysdk.social) login result: the platform's access
 * token of a successful sign-in.
 */
package social;

public class LoginResult {
    public final String token;

    public LoginResult(String token) {
        this.token = token;
    }
}
