package lifecycle;

/**
 * A layout that takes part in its host's lifecycle. Its lifecycle delegate is what the host keeps
 * registered; the delegate passes each callback on to the layout once.
 */
public interface BaseViewProvider extends LifecycleView {
    BaseViewProvider getLifecycleDelegate();

    default void onViewAttached() {
    }

    default void onViewDetached() {
    }
}
