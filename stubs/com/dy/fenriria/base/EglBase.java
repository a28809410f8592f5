/*
 * Stand-in for the cloud-game streaming SDK's EGL wrapper (com.dy.fenriria.base.EglBase): only the shared
 * context type the render views accept.
 */
package com.dy.fenriria.base;

public interface EglBase {
    interface Context {
    }
}
