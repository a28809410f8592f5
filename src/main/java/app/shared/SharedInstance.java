/*
 * Hands out one SharedInstance kept in a static field of Holder, created when Holder is first
 * initialized; the public constructor still permits other instances.
 */
package app.shared;

public class SharedInstance {
    public SharedInstance() { }

    public static SharedInstance getInstance() {
        return Holder.get();
    }

    public static class Holder {

        public static SharedInstance instance = new SharedInstance();

        public static SharedInstance get() {
            return instance;
        }
    }

}
