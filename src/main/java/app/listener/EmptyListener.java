/*
 * Shares one do-nothing listener whose a method always returns false, and a factory that returns
 * that same instance for every request.
 */
package app.listener;

public class EmptyListener<R> implements b_2<R> {

    public static final EmptyListener<?> empty = new EmptyListener<>();
    public static final ListenerFactory<?> emptyFactory = new EmptyFactory<>();

    public static <R> ListenerFactory<R> getEmptyFactory() {
        // The cast holds for any R because the factory stores no R.
        return (ListenerFactory<R>)emptyFactory;
    }

    @Override
    public boolean a(Object event, b_2.a_2 target) {
        return false;
    }

    public static class EmptyFactory<R> implements ListenerFactory<R> {
        @Override
        public b_2<R> create(D.a_2 req, boolean isSyncListener) {
            return (b_2<R>) empty;
        }
    }
}
