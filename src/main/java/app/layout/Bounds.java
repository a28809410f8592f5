/*
 * Holds a visible flag, a start point, an end point and a scale as public floats with read-only
 * getters. The constructor takes visibility first, then startX, startY, endX, endY and scale, so
 * the order of the float arguments must match.
 */
package app.layout;

/**
 * 位置和大小信息
 */
public class Bounds {

    public float startX;
    public float startY;
    public float endX;
    public float endY;
    public float scale;
    public boolean visible;

    public Bounds(boolean visible, float startX, float startY, float endX, float endY, float scale) {
        this.visible = visible;
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.scale = scale;
    }

    public float getEndY() {
        return endY;
    }

    public float getScale() {
        return scale;
    }

    public float getStartY() {
        return startY;
    }

    public float getEndX() {
        return endX;
    }

    public float getStartX() {
        return startX;
    }

    public boolean isVisible() {
        return visible;
    }
}
