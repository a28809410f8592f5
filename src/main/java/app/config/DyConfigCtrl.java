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

    // The short forms most callers use (getString / getLong / getBoolean / getConfig), answered by
    // the lookups above.
    default String getString(String key) {
        return getConfigStringValue(key);
    }

    default String getString(String key, String defaultValue) {
        return getConfigString(key, defaultValue);
    }

    default String string(String key) {
        return getConfigStringValue(key);
    }

    default String getConfigValue(String key) {
        return getConfigStringValue(key);
    }

    default String getConfig(String key) {
        return getConfigStringValue(key);
    }

    default String getConfig(String key, String defaultValue) {
        return getConfigString(key, defaultValue);
    }

    /** The same value under the name the chat input reads it by. */
    default long getLongValue(String key) {
        return getConfigLongValue(key);
    }

    default long getLong(String key) {
        return getConfigLongValue(key);
    }

    default long getLong(String key, int defaultValue) {
        return getConfigLong(key, defaultValue);
    }

    /** The value of key, or null when the config has no such key. */
    default String getStringOrNull(String key) {
        return hasConfig(key) ? getConfigStringValue(key) : null;
    }

    default long getNumber(String key, int defaultValue) {
        return getConfigLong(key, defaultValue);
    }

    /** The value as an int (the AI chat's poll delay). */
    default int getInt(String key, int defaultValue) {
        return (int) getConfigLong(key, defaultValue);
    }

    default boolean getBoolean(String key) {
        return getConfigBoolean(key, false);
    }

    default boolean getBoolean(String key, boolean defaultValue) {
        return getConfigBoolean(key, defaultValue);
    }

    default String getValue(String key) {
        return getConfigStringValue(key);
    }
}
