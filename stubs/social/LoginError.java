/*
 * Stand-in for the social sign-in SDK's (com.dysdk.social) login error: why a platform sign-in
 * failed.
 */
package social;

public class LoginError {
    public final String message;

    public LoginError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "LoginError{" + message + "}";
    }
}
