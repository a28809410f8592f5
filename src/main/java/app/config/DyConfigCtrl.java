package app.config;

public interface DyConfigCtrl {
    boolean getConfigBoolean(String key, boolean defaultValue);

    String getConfigString(String key, String defaultValue);

    boolean hasConfig(String key);

    /**
     * The default is passed as an int, but the result is widened to long.
     */
    long getConfigLong(String key, int defaultValue);
    long getConfigLongValue(String key);

    String getConfigStringValue(String key);

    String getConfigText(String key);
}
