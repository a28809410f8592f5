/*
 * Contract for starting, stopping and querying the connection, plus token and foreground updates.
 */
package connect;

import android.content.Context;

public interface ConnectManager {
    void disconnect();

    boolean isConnected();

    void setForeground(boolean foreground);

    void setToken(String token);

    void start(Context context);

    void stop();
}
