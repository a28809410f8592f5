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

    int getRole();

    void setRole(int role);

    String getTitle();

    void setTitle(String title);

    String getNotice();

    void setCount(int count);

    int getMemberCount();

    boolean isJoined();

    int getStatus();

    void setStatus(int status);

    boolean isHidden();

    int getLevel();

    void setLevel(int level);

    long getOwnerId();

    boolean isReady();

    @Nullable
    String getBackground();

    @Nullable
    String getAvatarUrl();

    long getCreateTime();

    int getSeq();

    int getMsgSeq();

    long getLastMsgTime();

    long getEnterTime();

    int getUnreadCount();

    @Nullable
    ChatRoomExt.ChatRoomSlowMode getSlowMode();

    @Nullable
    ChatRoomExt.ToppingContent getToppingContent();

    long getVersion();

    void setSilent(boolean silent);

    void setSlowMode(ChatRoomExt.ChatRoomSlowMode slowMode);

    void applyEnterResult(ChatRoomExt.EnterChatRoomRes res);

    void applyTopicResult(ChatRoomExt.EnterCommunitySuperGroupTopicRes res);

    void reset();

    void setGroupMuted(boolean muted);
}
