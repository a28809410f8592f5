/*
 * Wraps a provider so that its delegate is called at most once, and the first result is cached and
 * returned by every later get. Callers build one through provider, which returns an existing
 * SingletonProvider as is instead of wrapping it again.
 */
package app.inject;

import Ig.a_2;
import app.inject.d_2;

/**
 * 保证注入的对象是单例的，并在第一次注入后立即释放 delegate
 */
public final class SingletonProvider<T> implements ScopedProvider<T> {
    /**
     * Private sentinel that means "not computed yet", so a null result from the delegate is still
     * cached like any other value.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile a_2<T> delegate;
    public volatile Object instance = UNINITIALIZED;

    public SingletonProvider(a_2<T> delegate) {
        this.delegate = delegate;
    }

    public static <P extends a_2<T>, T> a_2<T> provider(P delegate) {
        d_2.b(delegate);
        return (a_2)(delegate instanceof SingletonProvider ? delegate : new SingletonProvider<T>(delegate));
    }

    @Override
    public T get() {
        // Double-checked locking: the volatile read lets later calls skip the lock once a value is
        // stored, and the second read inside the lock stops two threads from both calling the
        // delegate.
        Object result = this.instance;
        if (result == UNINITIALIZED) {
            synchronized(this) {
                result = this.instance;
                if (result == UNINITIALIZED) {
                    result = this.delegate.get();
                    this.instance = checkResult(this.instance, result);
                    // Once the value is stored, get never reaches the delegate again, so dropping
                    // the reference lets it be collected.
                    this.delegate = null;
                }
            }
        }

        return (T)result;
    }

    /**
     * Returns newInstance unless currentInstance already holds a different real value, in which
     * case it throws.
     */
    private static Object checkResult(Object currentInstance, Object newInstance) {
        if (currentInstance != UNINITIALIZED && currentInstance != newInstance) {
            String current = String.valueOf(currentInstance);
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + String.valueOf(newInstance) + ". This is likely due to a circular dependency.");
        } else {
            return newInstance;
        }
    }
}
