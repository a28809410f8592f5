/*
 * Stand-in for the ijkplayer library's native IjkMediaPlayer (its native libraries are not served
 * by the Maven repository and cannot load here). Playback is carried out by the platform player;
 * options are kept, and "start-on-prepared" (player category) starts playback once prepared.
 * The platform player sends no data messages, so the data-message listener is only stored.
 */
package tv.danmaku.ijk.media.player;

import java.util.HashMap;
import java.util.Map;

public class IjkMediaPlayer extends AndroidMediaPlayer {
    public static final int OPT_CATEGORY_PLAYER = 4;
    public static final int IJK_LOG_DEBUG = 3;

    private final String logDir;
    private final Map<String, Long> playerOptions = new HashMap<>();
    private int logLevel;
    private OnCaijiMsgListener caijiMsgListener;

    public IjkMediaPlayer(String logDir) {
        this.logDir = logDir;
    }

    public void setOption(int category, String name, long value) {
        if (category == OPT_CATEGORY_PLAYER) {
            playerOptions.put(name, value);
        }
    }

    public void setLogLevel(int level) {
        this.logLevel = level;
    }

    public void setOnCaijiMsgListener(OnCaijiMsgListener listener) {
        this.caijiMsgListener = listener;
    }

    @Override
    public void setOnPreparedListener(final OnPreparedListener listener) {
        super.setOnPreparedListener(mp -> {
            Long startOnPrepared = playerOptions.get("start-on-prepared");
            if (startOnPrepared != null && startOnPrepared != 0) {
                start();
            }
            if (listener != null) {
                listener.onPrepared(mp);
            }
        });
    }

    /** Data messages of the player (what, arg1, payload). */
    public interface OnCaijiMsgListener {
        void onCaijiMsg(int what, int arg1, byte[] extra);
    }
}
