/*
 * Stand-in for the cloud-game streaming SDK's per-node session (com.dy.fenriria.api.FenriRiaSession). The real
 * one connects to the game node and plays its stream; this one keeps the state the project sets and reads
 * (node, lines, volume, quality, preview window, callbacks) so sessions start and stop, it reports a line
 * switch to its callback, and a started game tells its event callbacks that it connected, authenticated,
 * streams and runs. Nothing is sent anywhere: input calls only count as accepted while a game runs,
 * and each accepted one is kept in sentInputs() (as "keyboard 81 1", "controller 0 4096", ...) for a run to read.
 */
package com.dy.fenriria.api;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import com.dy.fenriria.render.RendererCommon;
import java.util.ArrayList;
import java.util.List;

public class FenriRiaSession {
    public interface SwitchLineCallback {
        void onResult(int code);
    }

    private final long serverId;
    private final List<FenriRiaEvent> callbacks = new ArrayList<>();
    private final List<byte[]> lines = new ArrayList<>();
    private byte[] nodeInfo = new byte[0];
    private String token = "";
    private int gameStatus;
    private int speakerVolume = 100;
    private int mediaQuality;
    private boolean reconnect;
    private boolean mute;
    private boolean mediaStatus;
    private boolean botting;
    private RendererCommon.ScalingType scaleMode;
    private View previewWindow;
    private int permission;
    private int viewOnly;
    private int control;
    private String serverIp;

    private final List<String> sent = new ArrayList<>();

    FenriRiaSession(long serverId) {
        this.serverId = serverId;
    }

    public long getServerId() {
        return serverId;
    }

    public void addCallBack(FenriRiaEvent callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public int startGame(byte[] data, int size, String token) {
        if (data == null || size < 0 || size > data.length) {
            return -1;
        }
        update(data, size, token);
        lines.clear();
        lines.add(nodeInfo);
        gameStatus = 1;
        // The node answers at once: connected, authenticated, streaming, game running; the
        // callbacks run on the main thread after this call returns.
        final List<FenriRiaEvent> targets = new ArrayList<>(callbacks);
        new Handler(Looper.getMainLooper()).post(() -> {
            for (FenriRiaEvent callback : targets) {
                callback.onConnect(0);
                callback.onAuth(0);
                callback.onStream();
                callback.onGameRun();
            }
        });
        return 0;
    }

    public void update(byte[] data, int size, String token) {
        byte[] copy = new byte[size];
        System.arraycopy(data, 0, copy, 0, size);
        nodeInfo = copy;
        this.token = token == null ? "" : token;
    }

    void stop() {
        gameStatus = 0;
        callbacks.clear();
        previewWindow = null;
    }

    public int getGameStatus() {
        return gameStatus;
    }

    public byte[] getNodeInfo() {
        return nodeInfo;
    }

    public int addLine(byte[] line, int size) {
        byte[] copy = new byte[size];
        System.arraycopy(line, 0, copy, 0, size);
        lines.add(copy);
        return lines.size() - 1;
    }

    public void switchLine(int index, SwitchLineCallback callback) {
        int code = index >= 0 && index < lines.size() ? 0 : -1;
        if (code == 0) {
            nodeInfo = lines.get(index);
        }
        if (callback != null) {
            callback.onResult(code);
        }
    }

    public void resetInteractLine() {
        if (!lines.isEmpty()) {
            nodeInfo = lines.get(0);
        }
    }

    public int setScaleMode(RendererCommon.ScalingType mode) {
        scaleMode = mode;
        return 0;
    }

    public int getSpeakerVolume() {
        return speakerVolume;
    }

    public int setSpeakerVolume(int volume) {
        if (volume < 0 || volume > 100) {
            return -1;
        }
        speakerVolume = volume;
        return 0;
    }

    public int setMuteEnabled(boolean enable) {
        mute = enable;
        return 0;
    }

    public int getVideoDecoderType() {
        return 0;
    }

    public String getServerIp() {
        return serverIp;
    }

    public int setMediaQuality(int quality) {
        mediaQuality = quality;
        return 0;
    }

    public int getMediaQuality() {
        return mediaQuality;
    }

    public void setReconnect(boolean enable) {
        reconnect = enable;
    }

    public int setMediaStatus(boolean ready) {
        mediaStatus = ready;
        return 0;
    }

    public int enableBotting(boolean enable) {
        botting = enable;
        return 0;
    }

    public void setUserInfo(int permission, int viewOnly, int control) {
        this.permission = permission;
        this.viewOnly = viewOnly;
        this.control = control;
    }

    public void setPreviewWindow(View window) {
        previewWindow = window;
    }

    public void removePreviewView() {
        previewWindow = null;
    }

    private int running() {
        return gameStatus == 1 ? 0 : -1;
    }

    public int queryGameDocReq(long gameId) {
        return running();
    }

    public int queryGameLoginWndReq() {
        return running();
    }

    public int sendAuthInfo(String data, int type) {
        return data == null ? -1 : running();
    }

    public int sendInputKeyboardEi(int key, int state, String data) {
        return record("keyboard " + key + " " + state);
    }

    public int sendInputControllerEi(int index, FenriRiaConstDefine.DY_INPUT_GC input, String data) {
        // A stick off its centre is kept too ("controller 1 0 left 16383 0").
        return input == null ? -1 : record("controller " + index + " " + input.buttons
                + (input.lx != 0 || input.ly != 0 ? " left " + input.lx + " " + input.ly : "")
                + (input.rx != 0 || input.ry != 0 ? " right " + input.rx + " " + input.ry : ""));
    }

    public int sendInputMouseKeyEi(int key, float x, float y, String data) {
        return record("mouse " + key);
    }

    public int sendInputMouseWheelEi(int fb, String data) {
        return record("wheel " + fb);
    }

    /** The inputs accepted so far, oldest first. */
    public synchronized List<String> sentInputs() {
        return new ArrayList<>(sent);
    }

    private synchronized int record(String input) {
        int ret = running();
        if (ret == 0) {
            sent.add(input);
        }
        return ret;
    }

    public int sendInputCursorEx(float x, float y) {
        return running();
    }

    public int sendInputCursor(float x, float y) {
        return running();
    }

    public int sendInputMouseMove(int dx, int dy) {
        return running();
    }

    public int setShakeButton(int value) {
        return running();
    }

    public int sendCheatInputCheck(int cmd, boolean state) {
        return running();
    }

    public int sendCheatInputNumber(int cmd, int number) {
        return running();
    }

    public int sendCheatInputButton(int cmd) {
        return running();
    }
}
