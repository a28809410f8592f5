/*
 * Stand-in for the cloud-game streaming SDK's frame renderer (com.dy.fenriria.render.EglRenderer): only the
 * listener that receives a captured frame.
 */
package com.dy.fenriria.render;

import android.graphics.Bitmap;

public class EglRenderer {
    public interface FrameListener {
        void onFrame(Bitmap bitmap);
    }
}
