package com.talmero.pcgo.im.api.bean;

import java.util.List;

/**
 * Emoji table read with Gson from assets emoji/config.js ({"emoji": [{"emojiId", "path", "emoji"}, ...]}): path names
 * the emoji's animation (emoji/<path>.svga, shown for a face message), emoji is its text (the picker's).
 */
public class EmojiConfigData {
    private List<EmojiBean> emoji;

    public List<EmojiBean> getEmoji() {
        return emoji;
    }

    public static class EmojiBean {
        private int emojiId;
        private String path;
        private String emoji;

        public int getEmojiId() {
            return emojiId;
        }

        public String getPath() {
            return path;
        }

        public String getEmoji() {
            return emoji;
        }
    }
}
