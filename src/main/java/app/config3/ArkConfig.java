/*
 * Reads a JSON file named ark.config from SD-card storage once, in the constructor, and exposes
 * the parsed object. config stays null when the file is missing or unreadable, and it is not
 * assigned when parsing throws, so callers of getConfig have to handle null.
 */
package app.config3;

import common.Asserts;
import common.WeakCountDownTimer;

import device.DeviceInfo2;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public final class ArkConfig {

    public JSONObject config = null;

    public ArkConfig() {
        this.loadConfig();
    }

    public JSONObject getConfig() {
        return this.config;
    }

    public final void loadConfig() {
        File configFile = DeviceInfo2.getInstance().getFile(DeviceInfo2.StorageType.SDCard, "ark.config");
        if (configFile != null && configFile.canRead()) {
            String content = WeakCountDownTimer.readString(configFile);
            try {
                this.config = new JSONObject(content);
            } catch (JSONException e) {
                Asserts.check(false);
            }

        }
    }

}
