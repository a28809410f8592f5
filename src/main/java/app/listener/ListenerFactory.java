/*
 * Creates a b_2 listener for a D.a_2 request and an isSyncListener flag.
 */
package app.listener;

public interface ListenerFactory<R> {
    b_2<R> create(D.a_2 req, boolean isSyncListener);
}
