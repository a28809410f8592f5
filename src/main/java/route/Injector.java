/*
 * Contract for injecting values into any target, which is passed as a plain Object.
 */
package route;

public interface Injector {
    void inject(Object target);
}
