/*
 * Entry point that builds a FinitePool capped at maxSize elements.
 */
package app.pool;

public class Pools2
{
    public static <T extends Poolable<T>> Pool<T> create(PoolObjectFactory<T> factory, int maxSize)
    {
        return new FinitePool<>(factory, maxSize);
    }
}
