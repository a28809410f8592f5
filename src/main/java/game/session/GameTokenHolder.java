/*
 * Declares a session token that can be read and replaced together with an int type.
 */
package game.session;

public interface GameTokenHolder {
    String getToken();

    void updateToken(String token, int type);
}
