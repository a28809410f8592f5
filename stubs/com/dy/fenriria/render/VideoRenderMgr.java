/*
 * Stand-in for the cloud-game streaming SDK's render manager (com.dy.fenriria.render.VideoRenderMgr): the one
 * place a caller asks for the next decoded frame of the game video. No decoder exists here: a listener waits
 * until the stream (or a run) hands a frame to onFrame, and then gets that frame once.
 */
package com.dy.fenriria.render;

import android.graphics.Bitmap;
import java.util.ArrayList;
import java.util.List;

public class VideoRenderMgr {
    private static final VideoRenderMgr INSTANCE = new VideoRenderMgr();

    private final List<EglRenderer.FrameListener> waiting = new ArrayList<>();

    public static VideoRenderMgr getInstance() {
        return INSTANCE;
    }

    /** The listener gets the next frame (at the given scale of the video size) and is then dropped. */
    public void addFrameListener(EglRenderer.FrameListener listener, float scale) {
        synchronized (waiting) {
            waiting.add(listener);
        }
    }

    /** A frame drawn by the stream: each waiting listener gets it once. */
    public void onFrame(Bitmap frame) {
        List<EglRenderer.FrameListener> copy;
        synchronized (waiting) {
            copy = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (EglRenderer.FrameListener l : copy) {
            l.onFrame(frame);
        }
    }
}
