package lifecycle;

/**
 * An activity that passes its lifecycle on to registered views.
 */
public interface ILifecycleHost {
    void registerLifecycleView(LifecycleView lifecycleView);

    void unregisterLifecycleView(LifecycleView lifecycleView);
}
