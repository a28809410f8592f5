package game.motion;

/**
 * The surface a motion is drawn on; its size bounds where the motion is visible.
 */
public interface DisplaySurface {
    int getWidth();

    int getHeight();
}
