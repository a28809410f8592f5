/*
 * Stand-in for the cloud-game streaming SDK's renderer helpers (com.dy.fenriria.render.RendererCommon):
 * the scaling modes and the renderer event listener type the project passes through.
 */
package com.dy.fenriria.render;

public class RendererCommon {
    public enum ScalingType { SCALE_ASPECT_FIT, SCALE_ASPECT_FILL, SCALE_ASPECT_BALANCED }

    public interface RendererEvents {
        void onFirstFrameRendered();
    }
}
