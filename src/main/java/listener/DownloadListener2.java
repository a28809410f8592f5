package listener;

import android.os.Message;

/**
 * The side of the download service that message handlers send through: a message handed to
 * broadcast goes to every client registered with the service.
 */
public interface DownloadListener2 {
    void broadcast(Message message);
}
