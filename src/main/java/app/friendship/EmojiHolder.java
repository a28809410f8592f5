/*
 * Holds an emoji entry; code and index are set by the constructor, while emojicon and customEmoji
 * are assigned afterwards.
 */
package app.friendship;

import com.talmero.pcgo.im.api.data.custom.CustomEmoji;
import com.talmero.pcgo.im.api.data.custom.Emojicon;

public class EmojiHolder {

    public Emojicon emojicon;
    public int code;
    public int index;
    public CustomEmoji customEmoji;

    public EmojiHolder(int code, int index) {
        this.code = code;
        this.index = index;
    }
}
