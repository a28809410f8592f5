/*
 * Stand-in for the SVGA player's playback callback (SVGAPlayer-Android's SVGACallback, carried here
 * in package svga; the library is not on Maven Central). The view tells it when playback pauses,
 * ends, repeats or steps a frame. Every method has an empty default, so a listener implements only
 * what it needs.
 */
package svga;

public interface SvgaCallback {
    default void onPause() {
    }

    default void onFinished() {
    }

    default void onRepeat() {
    }

    default void onStep(int frame, double percentage) {
    }

    /** onStep under the name some callers implement. */
    default void onFrame(int frame, double percentage) {
    }
}
