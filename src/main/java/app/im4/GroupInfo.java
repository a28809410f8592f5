/*
 * Mutable state of one chat group: identity, title, notice, member count, role, status, level,
 * owner, timing and sequence counters, unread count, slow mode and pinned content. Besides the
 * single-field setters, it can be filled in bulk from an enter-chat-room response or a community
 * super-group topic response, and reset clears it. Background, avatar, slow mode and topping
 * content may be null.
 */
package app.im4;

import androidx.annotation.Nullable;

import pelbevio.nano.ChatRoomExt.ChatRoomSlowMode;
import pelbevio.nano.ChatRoomExt.EnterChatRoomRes;
import pelbevio.nano.ChatRoomExt.EnterCommunitySuperGroupTopicRes;
import pelbevio.nano.ChatRoomExt.ToppingContent;
import pelbevio.nano.ChatRoomExt;

public interface GroupInfo {

    long getGroupId();

    int getSelfShutUpFlag();

    void setRoomType(int roomType);

    String getTitle();

    void setConversationId(String conversationId);

    String getConversationId();

    void setCount(int count);

    int getOnlineNum();

    boolean isNoDisturbing();

    int getStatus();

    void setShutUp(int shutUp);

    boolean isHidden();

    int getCommunityId();

    void setLevel(int level);

    long getAllowOptFlag();

    boolean isSendImgEnabled();

    @Nullable
    String getJoinQuestion();

    /** The group's notice, shown as the first row of its chat. */
    @Nullable
    String getNotification();

    /** Whether the shut-up flags apply to this room (they do for every room type). */
    default boolean isShutUpEnabled() {
        return true;
    }

    @Nullable
    String getAlias();

    long getCreateTime();

    int getRoomType();

    int getAllShutUpFlag();

    long getLastMsgTime();

    long getEnterTime();

    int getCanChatStatus();

    @Nullable
    ChatRoomExt.ChatRoomSlowMode getSlowMode();

    @Nullable
    ChatRoomExt.ToppingContent getToppingContent();

    long getChannelId();

    void setBlacklist(boolean blacklist);

    void setSlowMode(ChatRoomExt.ChatRoomSlowMode slowMode);

    void updateEnterRes(ChatRoomExt.EnterChatRoomRes res);

    void updateTopicRes(ChatRoomExt.EnterCommunitySuperGroupTopicRes res);

    void reset();

    void setNoDisturbing(boolean noDisturbing);

    /** The self user's role in the group (the player type the enter response gives). */
    default int getRole() {
        return getStatus();
    }

    default long getChatRoomId() {
        return getGroupId();
    }
}
