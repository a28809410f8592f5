/*
 * Its only method always throws a NullPointerException when called.
 */
package task;

public class StubThrower {
    public void fail() {
        throw null;
    }
}
