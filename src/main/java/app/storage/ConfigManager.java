package app.storage;

import com.dalvenix.core.app.BaseApp;
import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import log.Logger;

/**
 * Loads bundled JSON configs from the app's assets ("<name>.<ext>") into beans with Gson.
 */
public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();
    private final Gson gson = new Gson();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * Returns null when the asset is missing or is not valid JSON for the type.
     */
    public <T> T loadConfig(Class<T> type, String name, String ext) {
        String path = name + "." + ext;
        try (InputStream in = BaseApp.gContext.getAssets().open(path);
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return gson.fromJson(reader, type);
        } catch (Exception e) {
            Logger.error("ConfigManager", "loadConfig " + path + " failed: " + e.getMessage());
            return null;
        }
    }
}
