package game.motion;

/**
 * An item that moves over a {@link DisplaySurface} along the play clock. Subclasses compute the
 * item's bounds for a given time in {@link #updatePosition}.
 */
public abstract class BaseMotion {
    /** Play clock time (ms) at which the motion starts. */
    public long time;
    /** Size of the content that moves. */
    public float contentWidth;
    public float contentHeight;
    /** Extra offset applied to the content (for example its alpha or layer), set by subclasses. */
    public int offset;
    public boolean visible;

    protected DisplaySurface surface;

    public long getStartTime() {
        return time;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** Ready once attached to a surface and the content has been measured. */
    public boolean isReady() {
        return surface != null && contentWidth > 0 && contentHeight > 0;
    }

    /** True when the current bounds lie wholly outside the surface. */
    public boolean isOutOfBounds() {
        if (surface == null) {
            return true;
        }
        return getRight() < 0 || getBottom() < 0
                || getLeft() > surface.getWidth() || getTop() > surface.getHeight();
    }

    /**
     * Called when the motion is put on (isAttachEvent true) or taken off a surface.
     */
    public void onAttached(DisplaySurface node, boolean isAttachEvent) {
        surface = isAttachEvent ? node : null;
    }

    public abstract float getLeft();

    public abstract float getTop();

    public abstract float getRight();

    public abstract float getBottom();

    public abstract int getType();

    public abstract void onDown(DisplaySurface anchor, float x, float y);

    /** Bounds (left, top, right, bottom) at play clock time, or null if not ready. */
    public abstract float[] updatePosition(DisplaySurface anchor, long time);
}
