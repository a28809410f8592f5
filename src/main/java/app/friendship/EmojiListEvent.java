/*
 * Carries a raw list of items together with a count passed alongside it.
 */
package app.friendship;

import java.util.List;

public class EmojiListEvent {

    public List items;
    public int count;


    public EmojiListEvent(int count, List items) {
        this.items = items;
        this.count = count;
    }
}
