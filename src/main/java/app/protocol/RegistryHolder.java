/*
 * Holds one process-wide MessageRegistry behind an eagerly created singleton. getRegistry returns
 * null until initRegistry has been called, and each later call replaces the registry with a fresh
 * one.
 */
package app.protocol;

public class RegistryHolder {

    public MessageRegistry registry;

    public static RegistryHolder getInstance() {
        return RegistryHolder.Singleton.getInstance();
    }

    public MessageRegistry getRegistry() {
        return this.registry;
    }

    public void initRegistry() {
        this.registry = new MessageRegistry();
    }

    public static class Singleton {
        public static RegistryHolder instance = new RegistryHolder();

        public static RegistryHolder getInstance() {
            return instance;
        }
    }
}
