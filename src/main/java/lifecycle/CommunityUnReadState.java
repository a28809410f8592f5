package lifecycle;

/**
 * A fragment that passes its lifecycle on to registered views.
 */
public interface CommunityUnReadState {
    void registerLifecycleView(BaseViewProvider viewProvider);

    void unregisterLifecycleView(BaseViewProvider viewProvider);
}
