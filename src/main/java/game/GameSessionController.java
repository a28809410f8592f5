package game;

import android.os.SystemClock;

import app.game.entry.AccelerateEntry;
import app.game.entry.EnabledFlag;
import app.game.entry.GameEntry;
import app.game.entry.KeyValuePair;
import app.game.entry.ToggleState;
import game.session.GameSession;
import pelbevio.nano.Common;
import pelbevio.nano.NodeExt;

/**
 * State of one game session: 1 is the user's own game, 2 the live game of the room being watched
 * or controlled. It holds what joining and entering the game set (entry, node, token, node info,
 * session id, play-time settings) and whether the game runs; reset clears it for the next game.
 */
public class GameSessionController implements GameSession {
    private final int type;

    private GameEntry joinInfo;
    // Never null: a game-state answer without a game clears it (GameStateCtrl.queryPlayerStatus).
    private Common.GameSimpleNode gameNode = new Common.GameSimpleNode();
    private NodeExt.NodeInfo nodeInfo;
    private NodeExt.GamePlayTimeConf playTimeConf;
    private String token = "";
    private String region = "";
    private long sessionId;
    private long duration;
    private long startTime;
    private int status;
    private boolean paused;
    private String traceSessionId = "";
    private int qaPop;
    private int popups;
    private String goodsButtonText = "";
    private String goodsDeepLink = "";
    private long gameGoodsId;
    private long roomId;

    private AccelerateEntry accessInfo = new AccelerateEntry();
    private EnabledFlag gameSettings = new EnabledFlag();
    private KeyValuePair mediaInfo = new KeyValuePair();
    private ToggleState routeInfo = new ToggleState();

    public GameSessionController(int type) {
        this.type = type;
    }

    public void reset() {
        joinInfo = null;
        gameNode = new Common.GameSimpleNode();
        nodeInfo = null;
        playTimeConf = null;
        token = "";
        region = "";
        sessionId = 0;
        duration = 0;
        startTime = 0;
        status = 0;
        paused = false;
        traceSessionId = "";
        qaPop = 0;
        popups = 0;
        goodsButtonText = "";
        goodsDeepLink = "";
        gameGoodsId = 0;
        roomId = 0;
        accessInfo = new AccelerateEntry();
        gameSettings = new EnabledFlag();
        mediaInfo = new KeyValuePair();
        routeInfo = new ToggleState();
    }

    /** 0 = no game; 1 play, 2 change game, 3 return to the running game, as the enter flow sets it (setType). */
    public void setStatus(int status) {
        this.status = status;
        if (status == 1 && startTime == 0) {
            startTime = SystemClock.elapsedRealtime();
        }
        if (status == 0) {
            startTime = 0;
        }
    }

    public void setPlayTimeConf(NodeExt.GamePlayTimeConf conf) {
        this.playTimeConf = conf;
    }

    public void setRegion(String region) {
        this.region = region == null ? "" : region;
    }

    @Override
    public AccelerateEntry getAccessInfo() {
        return accessInfo;
    }

    @Override
    public Common.GameSimpleNode getGameNode() {
        return gameNode;
    }

    private long maintainMinute;

    /** The in-game feedback page's draft: the chosen type (-1 none), the text and the image path. */
    public static class StreamParams {
        public int index = -1;
        public String url = "";
        public String token = "";
        public String token2 = "";
    }

    private StreamParams streamParams = new StreamParams();

    @Override
    public StreamParams getStreamParams() {
        return streamParams;
    }

    @Override
    public void setStreamParams(int index, String url, String token, String token2) {
        StreamParams params = new StreamParams();
        params.index = index;
        params.url = url == null ? "" : url;
        params.token = token == null ? "" : token;
        params.token2 = token2 == null ? "" : token2;
        streamParams = params;
    }

    @Override
    public long getMaintainMinute() {
        return maintainMinute;
    }

    @Override
    public void setMaintainMinute(long minute) {
        maintainMinute = minute;
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public EnabledFlag getGameSettings() {
        return gameSettings;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public GameEntry getJoinInfo() {
        return joinInfo;
    }

    @Override
    public KeyValuePair getMediaInfo() {
        return mediaInfo;
    }

    @Override
    public NodeExt.GamePlayTimeConf getPlayTimeConf() {
        return playTimeConf;
    }

    @Override
    public String getRegion() {
        return region;
    }

    @Override
    public NodeExt.NodeInfo getNodeInfo() {
        return nodeInfo;
    }

    @Override
    public long getSessionId() {
        return sessionId;
    }

    @Override
    public ToggleState getRouteInfo() {
        return routeInfo;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public boolean isLive() {
        return type == 2;
    }

    @Override
    public boolean isRunning() {
        return status == 1 && !paused;
    }

    @Override
    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    @Override
    public void setToken(String token) {
        this.token = token == null ? "" : token;
    }

    @Override
    public void setGameNode(Common.GameSimpleNode gameNode) {
        this.gameNode = gameNode;
    }

    @Override
    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public void setNodeInfo(NodeExt.NodeInfo nodeInfo) {
        this.nodeInfo = nodeInfo;
    }

    @Override
    public void setJoinInfo(GameEntry gameEntry) {
        this.joinInfo = gameEntry;
    }

    @Override
    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public String getGameTraceSessionId() {
        return traceSessionId;
    }

    /** Sets the server's game session id of this session (the trace id of its reports). */
    public void setLocale(String gameSessionId) {
        traceSessionId = gameSessionId == null ? "" : gameSessionId;
    }

    public String getLocale() {
        return traceSessionId;
    }

    /** The game starts now (the time the duration is counted from). */
    public void markStartTime() {
        startTime = SystemClock.elapsedRealtime();
    }

    public boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /** The game this session plays (the same as the join info). */
    public GameEntry getPlayInfo() {
        return joinInfo;
    }

    public void setPlayInfo(GameEntry gameEntry) {
        this.joinInfo = gameEntry;
    }

    /** Acceleration state of this session (the same object as {@link #getAccessInfo()}). */
    public AccelerateEntry getExtraInfo() {
        return accessInfo;
    }

    public AccelerateEntry getAccelerateSession() {
        return accessInfo;
    }

    public NodeExt.NodeInfo nodeInfo() {
        return nodeInfo;
    }

    public NodeExt.GamePlayTimeConf getGamePlayTimeConf() {
        return playTimeConf;
    }

    /** Id of the game played (the id the enter dialog opens the play screen with). */
    public long getMediaPosition() {
        return getGameId();
    }

    private int pageSource;
    private String roomCode = "";
    private int quality;

    /** Zone the game was started from, as the enter push and the player status carry it. */
    public void setPageSource(int zone) {
        this.pageSource = zone;
    }

    public int getPageSource() {
        return pageSource;
    }

    /** The game's room tag from the enter push and the player status. */
    public void setRoomCode(String tag) {
        this.roomCode = tag == null ? "" : tag;
    }

    public String getRoomCode() {
        return roomCode;
    }

    /** Picture quality the queue asked for. */
    public void setQuality(int quality) {
        this.quality = quality;
    }

    public int getQuality() {
        return quality;
    }

    /** The stream of this session as the play screen drives it: reconnect, auth result, frame capture. */
    public GameSessionController getMediaController() {
        return this;
    }

    public GameSessionController getMediaCtrl() {
        return this;
    }

    /** Lets the stream reconnect by itself after a drop, or stops it from doing so. */
    public void setAutoReconnect(boolean enable) {
        media.MediaApi api = getMediaApi();
        if (api != null) {
            api.setReconnect(enable);
        }
    }

    /** The node accepted the stream's token: the time from the session's start to this is logged. */
    public void onAuthSuccess(long startTime) {
        long sinceStart = startTime > 0 ? System.currentTimeMillis() - startTime : 0;
        log.Logger.info("GameSessionController", "onAuthSuccess type=" + getType() + " sinceStart=" + sinceStart, 0, "_GameSessionController.java");
    }

    /** One frame of the stream; the callback's error when the session has no stream. */
    public void captureScreenshot(callback.ResultCallback<android.graphics.Bitmap> callback) {
        media.MediaApi api = getMediaApi();
        if (api instanceof fenriria.wrapper.FenriRiaApiWrapper) {
            ((fenriria.wrapper.FenriRiaApiWrapper) api).captureFrame(callback);
        } else {
            callback.onError(-1, "no stream");
        }
    }

    /** The stream state of this session: ready once its media API plays video. */
    public GameSessionController getStreamState() {
        return this;
    }

    public boolean isStreamReady() {
        media.MediaApi api = getMediaApi();
        return api instanceof fenriria.wrapper.FenriRiaApiWrapper && ((fenriria.wrapper.FenriRiaApiWrapper) api).isMediaReady();
    }

    /** The in-game popups the server asks for (as the push carries them). */
    public void updateDialogs(int popups) {
        this.popups = popups;
    }

    public int getPopups() {
        return popups;
    }

    /** Which quick-action popup the game opens with by default. */
    public void setQaPop(int qaPop) {
        this.qaPop = qaPop;
    }

    public void setQuickFun(int qaPop) {
        setQaPop(qaPop);
    }

    public int getQaPop() {
        return qaPop;
    }

    /** How the game was started: 1 play, 3 return to the running game (the session's status). */
    public void setType(int playType) {
        setStatus(playType);
    }

    public int getPlayType() {
        return status;
    }

    /** The goods offered with the game (button text, deep link, goods id) from the play reply. */
    public void setGameTitle(String buttonText) {
        goodsButtonText = buttonText == null ? "" : buttonText;
    }

    public void setGameSubtitle(String deepLink) {
        goodsDeepLink = deepLink == null ? "" : deepLink;
    }

    public void setStage(long goodsId) {
        gameGoodsId = goodsId;
    }

    public String getGameTitle() {
        return goodsButtonText;
    }

    public String getGameSubtitle() {
        return goodsDeepLink;
    }

    public long getGameGoodsId() {
        return gameGoodsId;
    }

    /** The room the session's game is played in (0 = none). */
    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    /** No game entered or the session stopped. */
    public boolean isClosed() {
        return joinInfo == null || status == 0;
    }

    private final game.session.AdState adState = new game.session.AdState();
    private final game.session.QueueGuideState queueGuideState = new game.session.QueueGuideState();

    @Override
    public game.session.AdState adState() {
        return adState;
    }

    @Override
    public game.session.QueueGuideState queueGuideState() {
        return queueGuideState;
    }
}
