package com.talmero.pcgo.im.api.data.custom;

import java.io.Serializable;

/**
 * One emoji of a panel or attitude list: type 1 is a text (unicode) emoji shown as text, other
 * types are drawn from an image named by emoji; desc is the label shown under it.
 */
public class Emojicon implements Serializable {
    private final int type;
    private final String emoji;
    private final String desc;

    public Emojicon(int type, String emoji, String desc) {
        this.type = type;
        this.emoji = emoji;
        this.desc = desc;
    }

    public int getType() {
        return type;
    }

    public String getEmoji() {
        return emoji;
    }

    public String getDesc() {
        return desc;
    }
}
