package app.condition;

/**
 * A condition the floating-window manager checks before showing a float of its type.
 */
public interface IConditionListener {
    int getType();

    String getTag();

    boolean shouldShow();

    void register();

    void unregister();
}
