package com.talmero.pcgo.im.api.bean;

import java.util.List;

/**
 * Emoji table read with Gson from assets emoji/config.js ({"emoji": [{"emojiId", "path"}, ...]}).
 */
public class EmojiConfigData {
    private List<EmojiBean> emoji;

    public List<EmojiBean> getEmoji() {
        return emoji;
    }

    public static class EmojiBean {
        private int emojiId;
        private String path;

        public int getEmojiId() {
            return emojiId;
        }

        public String getPath() {
            return path;
        }
    }
}
