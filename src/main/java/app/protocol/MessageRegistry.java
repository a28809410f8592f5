/*
 * Builds a lookup from integer message type ids to the classes that render those messages. The
 * constructor creates an empty map and then fills it through registerTypes, so every registry
 * instance starts with the same nineteen entries. Callers read the map through getTypeMap or the
 * public field.
 */
package app.protocol;

import chat.item.PublicNoteTipItem;
import chat.item.ChatCardLinkItemView;
import chat.item.ChatCustomEmojiItemView;
import chat.item.ChatCustomEmojiItemView2;
import chat.item.ChatDiceItemView;
import chat.item.ChatDiceOpenItemView;
import chat.item.ChatSolraFenItemView;
import chat.item.MeChatItem;
import chat.item.OtherChatItem;
import chat.item.SayHiChatItem;
import chat.item.ShareActivityChatItem;
import chat.item.ShareGameChatItem;
import chat.item.ChatShareMsgItemView;
import chat.item.ChatShareRoomItemView;
import chat.item.ChatTipsItemView;
import chat.item.ChatTextItemView;
import chat.item.TipItemView;
import chat.item.RedpacketItemView;
import chat.item.OtherTextChatItemView;

import java.util.HashMap;
import java.util.Map;

public class MessageRegistry {
    /**
     * Public and mutable: anyone holding this map, including the one returned by getTypeMap, can
     * add or replace entries, and every reader of this instance sees the change.
     */
    public Map<Integer, Class> typeMap;

    public MessageRegistry() {
        this.typeMap = new HashMap();
        // Must run after the map is assigned above, because registerTypes writes straight into the
        // field and would throw a NullPointerException on null.
        registerTypes();
    }

    public Map<Integer, Class> getTypeMap() {
        return this.typeMap;
    }

    // Maps message type ids to the classes that display them.
    public void registerTypes() {
        // Ids 15, 16 and 17 are not registered here, so looking them up in the HashMap gives null.
        // Putting the same id twice would keep only the later class.
        this.typeMap.put(2, PublicNoteTipItem.class);
        this.typeMap.put(1, ChatTipsItemView.class);
        this.typeMap.put(3, MeChatItem.class);
        this.typeMap.put(4, OtherChatItem.class);
        this.typeMap.put(5, TipItemView.class);
        this.typeMap.put(6, ChatShareMsgItemView.class);
        this.typeMap.put(0, ChatTextItemView.class);
        this.typeMap.put(7, ChatDiceItemView.class);
        this.typeMap.put(8, ChatDiceOpenItemView.class);
        this.typeMap.put(10, ShareGameChatItem.class);
        this.typeMap.put(11, ChatShareRoomItemView.class);
        this.typeMap.put(9, RedpacketItemView.class);
        this.typeMap.put(12, SayHiChatItem.class);
        this.typeMap.put(13, ChatCustomEmojiItemView.class);
        this.typeMap.put(14, ChatCustomEmojiItemView2.class);
        this.typeMap.put(18, OtherTextChatItemView.class);
        this.typeMap.put(19, ShareActivityChatItem.class);
        this.typeMap.put(20, ChatCardLinkItemView.class);
        this.typeMap.put(21, ChatSolraFenItemView.class);
    }
}
