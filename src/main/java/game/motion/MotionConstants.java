package game.motion;

public final class MotionConstants {
    /** An offset value meaning "not given": the motion keeps its current offset. */
    public static final int UNSET_OFFSET = Integer.MIN_VALUE;

    private MotionConstants() {
    }
}
