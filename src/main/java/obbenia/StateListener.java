/*
 * Callback receiving a state change as two boolean flags.
 */
package obbenia;

public interface StateListener {
    void onStateChanged(boolean first, boolean second);
}
