/*
 * Looks up emoji entries in a table read through ConfigManager from "emoji/config" with "js", and
 * builds asset paths for emoji files. The one shared instance from getInstance holds the table in
 * config. It is loaded on the first lookup and kept afterwards; a failed load leaves config null,
 * so the next call tries again. selectedIndex, pageIndex and pageSize are plain mutable fields
 * with defaults 0, 0 and 12.
 */
package app.emoji;

import com.talmero.pcgo.im.api.bean.EmojiConfigData;

import java.util.List;

import app.storage.ConfigManager;
import log.Logger;

public class EmojiData {

    public static final String logTag = "a";
    public volatile static EmojiData instance = null;

    /**
     * Double-checked locking: because instance is volatile, the unlocked first check sees a fully
     * built object, and the second check inside the lock stops two threads from each creating one.
     */
    public static final EmojiData getInstance() {
        if (instance == null) {
            synchronized (EmojiData.class) {
                if (instance == null) {
                    instance = new EmojiData();
                }
            }
        }
        return instance;
    }

    public int selectedIndex = 0;
    public int pageIndex = 0;
    public int pageSize = 12;
    public EmojiConfigData config;

    public EmojiConfigData.EmojiBean getEmojiBean(int emojiId) {
        if (config == null) {
            config = ConfigManager.getInstance().loadConfig(EmojiConfigData.class, "emoji/config", "js");
        }
        if (config == null) {
            Logger.error(logTag, "getEmojiBean config is null", 134, "_EmojiData.java");
            return null;
        }
        List<EmojiConfigData.EmojiBean> list = config.getEmoji();
        // An empty table is treated the same as a missing one: logged and answered with null.
        if (list == null || list.size() == 0) {
            Logger.error(logTag, "getEmojiBean config lsit is null", 139, "_EmojiData.java");
            return null;
        }

        int size = list.size();
        // Linear scan that returns the first entry whose id matches. With duplicate ids the
        // earlier entry wins; null entries are skipped, and no match yields null.
        for (int i = 0; i < size; i++) {
            EmojiConfigData.EmojiBean bean = list.get(i);
            if (bean != null && bean.getEmojiId() == emojiId) {
                return bean;
            }
        }
        return null;
    }

    /** Every entry of the emoji table (empty when it cannot be read); the table loads on first use. */
    public List<EmojiConfigData.EmojiBean> getEmojiBeans() {
        if (config == null) {
            config = ConfigManager.getInstance().loadConfig(EmojiConfigData.class, "emoji/config", "js");
        }
        if (config == null || config.getEmoji() == null) {
            return java.util.Collections.emptyList();
        }
        return config.getEmoji();
    }

    /** Path in the assets of the emoji file named icon. */
    public String getPath(String icon) {
        return "emoji/" + icon;
    }

    public String getEmojiUrl(String gifName) {
        return "file:///android_asset/emoji/" + gifName;
    }
}
