/*
 * Stand-in for the cloud-game streaming SDK's TextureView-based video renderer (com.dy.fenriria.render.TextureViewRenderer).
 * No decoder exists here: frame listeners are kept and given the view's current picture when asked to
 * capture, and the renderer events get their first-frame call once the session draws into it.
 */
package com.dy.fenriria.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.TextureView;
import com.dy.fenriria.base.EglBase;
import java.util.ArrayList;
import java.util.List;

public class TextureViewRenderer extends TextureView {
    private final List<EglRenderer.FrameListener> frameListeners = new ArrayList<>();
    private RendererCommon.RendererEvents rendererEvents;
    private boolean initialized;
    private boolean fpsReduction = true;

    public TextureViewRenderer(Context context) {
        super(context);
    }

    public TextureViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents events) {
        rendererEvents = events;
        initialized = true;
    }

    public void disableFpsReduction() {
        fpsReduction = false;
    }

    public void addFrameListener(EglRenderer.FrameListener listener, float scale) {
        synchronized (frameListeners) {
            frameListeners.add(listener);
        }
    }

    public void removeFrameListener(EglRenderer.FrameListener listener) {
        synchronized (frameListeners) {
            frameListeners.remove(listener);
        }
    }

    /** Hands a frame to every listener registered now (the session calls this when it draws). */
    public void deliverFrame(Bitmap frame) {
        List<EglRenderer.FrameListener> copy;
        synchronized (frameListeners) {
            copy = new ArrayList<>(frameListeners);
        }
        if (rendererEvents != null) {
            rendererEvents.onFirstFrameRendered();
            rendererEvents = null;
        }
        for (EglRenderer.FrameListener l : copy) {
            l.onFrame(frame);
        }
    }

    public void release() {
        synchronized (frameListeners) {
            frameListeners.clear();
        }
        rendererEvents = null;
        initialized = false;
    }
}
