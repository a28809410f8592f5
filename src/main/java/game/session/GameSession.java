/*
 * Declares the state of one game session. Token, game node, node info, join entry, session id and
 * duration have paired getters and setters. Access, media, route, settings, play-time
 * configuration, region and start time can only be read here. isLive, isRunning, getStatus and
 * pause expose and change whether the session runs.
 */
package game.session;

import app.game.entry.AccelerateEntry;
import app.game.entry.EnabledFlag;
import app.game.entry.GameEntry;
import app.game.entry.KeyValuePair;
import app.game.entry.ToggleState;
import pelbevio.nano.Common.GameSimpleNode;
import pelbevio.nano.NodeExt.GamePlayTimeConf;
import pelbevio.nano.NodeExt.NodeInfo;
import pelbevio.nano.Common;
import pelbevio.nano.NodeExt;

public interface GameSession {
    AccelerateEntry getAccessInfo();

    Common.GameSimpleNode getGameNode();

    long getStartTime();

    /** How long the game has been played (ms): from the start of play, 0 before it. */
    default long getGameTime() {
        long start = getStartTime();
        return start > 0 ? android.os.SystemClock.elapsedRealtime() - start : 0;
    }

    String getToken();

    EnabledFlag getGameSettings();

    long getDuration();

    /** Minutes left before the server's maintenance (the hints' countdown); 0 when none was announced. */
    long getMaintainMinute();

    /** The in-game feedback page's draft (type index, text, image path), kept while the game runs. */
    game.GameSessionController.StreamParams getStreamParams();

    void setStreamParams(int index, String url, String token, String token2);

    void setMaintainMinute(long minute);

    GameEntry getJoinInfo();

    KeyValuePair getMediaInfo();

    NodeExt.GamePlayTimeConf getPlayTimeConf();

    String getRegion();

    NodeExt.NodeInfo getNodeInfo();

    long getSessionId();

    ToggleState getRouteInfo();

    int getType();

    boolean isLive();

    boolean isRunning();

    void pause();

    void setToken(String token);

    void setGameNode(Common.GameSimpleNode gameNode);

    void setDuration(long duration);

    void setNodeInfo(NodeExt.NodeInfo nodeInfo);

    void setJoinInfo(GameEntry gameEntry);

    void setSessionId(long sessionId);

    int getStatus();

    /** The game being played: the entry it was joined with. */
    /** Id of the game session on the server, used to trace queue, enter and exit steps. */
    String getGameTraceSessionId();

    default NodeExt.GamePlayTimeConf getGamePlayTimeConf() {
        return getPlayTimeConf();
    }

    default GameEntry getGameInfo() {
        return getJoinInfo();
    }

    /** Same as setJoinInfo (the game being played). */
    /** The game this session plays (the same as the join info). */
    default void setPlayInfo(GameEntry gameEntry) {
        setJoinInfo(gameEntry);
    }

    default void setGameInfo(GameEntry gameEntry) {
        setJoinInfo(gameEntry);
    }

    /** Control of the live game moved (the room state ctrl tells the session; the hang-up ctrls act on the event). */
    default void onGameControlChange() {
        log.Logger.info("GameSession", "onGameControlChange type=" + getType() + " running=" + isRunning(), 0, "_GameSession.java");
    }

    default GameEntry getGameEntry() {
        return getJoinInfo();
    }

    /** The session type (1 owner game, 2 live game), as the game reports name it. */
    default int getGameType() {
        return getType();
    }

    default int getSessionType() {
        return getType();
    }

    default int getGameMode() {
        return getType();
    }

    /** Points the key service at this session's key state (the controls page does it before reading a config). */
    default void refresh() {
        com.dalvenix.core.service.ServiceManager.getService(gamekey.GameKeyService.class).switchGameKeySession(getType());
    }

    /** The game's id under the name the save page reads. */
    default long getId() {
        return getGameId();
    }

    default long getGameId() {
        GameEntry entry = getJoinInfo();
        return entry == null ? 0 : entry.getGameId();
    }

    default AccelerateEntry accelerateSession() {
        return getAccessInfo();
    }

    default NodeExt.NodeInfo nodeInfo() {
        return getNodeInfo();
    }

    /** The room the game is played in (0 = none). */
    default long getRoomId() {
        return 0;
    }

    /** No game entered or the session stopped. */
    default boolean isClosed() {
        return getJoinInfo() == null || getStatus() == 0;
    }

    /** The stream session of this session type, null before the media service created it. */
    default media.MediaApi getMediaApi() {
        media.GameMediaApi media = com.dalvenix.core.service.ServiceManager.getService(media.GameMediaApi.class);
        return media == null ? null : media.getMediaApi(getType());
    }

    default media.MediaApi getVideoEngine() {
        return getMediaApi();
    }

    /** Sends the in-game (cheat) commands: the stream session. */
    default media.MediaApi cmdSender() {
        return getMediaApi();
    }

    /** Clears the session for a new game. */
    void reset();

    /** The game's picture is there: the stream session of this type exists. */
    default boolean hasGameScreen() {
        return getMediaApi() != null;
    }

    default media.MediaApi mediaApi() {
        return getMediaApi();
    }

    /** Whether this session already showed the ad before entering the game. */
    AdState adState();

    /** Whether this session already showed a guide dialog while queueing. */
    QueueGuideState queueGuideState();
}
