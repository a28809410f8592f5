/*
 * Mutable in-memory state for one chat room, implementing GroupInfo. Two refresh methods copy a
 * server response wholesale into the fields: one for entering a plain room, one for a community
 * topic. Each refresh logs the chat permission and mirrors canChatStatus into
 * ChatRoomCanChatStatusStore. Setters patch single fields between refreshes, and reset() returns
 * most fields to defaults so the object can be reused. Several getters read fields whose names
 * differ from theirs, such as getStatus returning playerType and getChannelId returning topicId.
 */
package app.im.group;

import log.Logger;
import app.im.util.ImUserUtil;
import im.ChatRoomCanChatStatusStore;
import app.im4.GroupInfo;

import androidx.annotation.Nullable;

import pelbevio.nano.ChatRoomExt.ChatRoomSlowMode;
import pelbevio.nano.ChatRoomExt.EnterChatRoomRes;
import pelbevio.nano.ChatRoomExt.EnterCommunitySuperGroupTopicRes;
import pelbevio.nano.ChatRoomExt.ToppingContent;
import pelbevio.nano.ChatRoomExt;

public class GroupInfoStub implements GroupInfo {
    /**
     * Written by both refresh methods and returned by getGroupId; reset() sets it back to 0.
     */
    public long chatRoomId;
    public String name;
    /**
     * Within this class only reset() writes alias; getAlias returns it.
     */
    public String alias;
    /**
     * Read back by getNotification; within this class only reset() writes it.
     */
    public String description;
    /**
     * Exposed through getStatus.
     */
    public int playerType;         // 我的角色
    /**
     * Copied from each response and overwritten by setLevel.
     */
    public int memberNum;          // 成员数量
    /**
     * Exposed through getSelfShutUpFlag and written by setShutUp.
     */
    public int isShutUp;           // 群主是否禁言我
    public long updateTime;
    @Nullable
    public String imGroupId;
    /**
     * Within this class only reset() writes it; getCreateTime returns it.
     */
    public long createTime;
    public int chatRoomType;
    public int onlineNum;
    /**
     * Written by setCount, which sets this flag rather than a count.
     */
    public int isShutUpAll;        // 全员禁言状态
    public boolean isBlacklist;    // 是否弹黑名单
    public int communityId;
    public boolean noDisturbing;
    /**
     * Mirrored into ChatRoomCanChatStatusStore on each refresh; reset() zeroes only this local
     * copy, not the stored one.
     */
    public int canChatStatus;
    /**
     * Returned by getChannelId; neither refresh nor reset() writes it, so it keeps whatever was
     * assigned directly.
     */
    public long topicId;
    /**
     * Starts as an empty message so getToppingContent returns non-null before the first refresh; a
     * refresh replaces it with the response's object.
     */
    public ChatRoomExt.ToppingContent toppingContent = new ChatRoomExt.ToppingContent();
    public ChatRoomExt.ChatRoomSlowMode slowMode = new ChatRoomExt.ChatRoomSlowMode();
    /**
     * Read by getEnterTime; neither refresh nor reset() writes it.
     */
    public long enterTime;
    /**
     * Bit flags, logged in binary on every refresh.
     */
    public long allowOptFlag;
    public String joinQuestion;
    public boolean canSendImage;
    public int channelStatus;
    public boolean isChannelOpen;

    @Override
    public void updateEnterRes(@Nullable ChatRoomExt.EnterChatRoomRes response){
        // A null response leaves every field untouched and only logs an error.
        if (response == null) {
            Logger.e("ImGroupStub", "ImGroupStub update(EnterChatRoomRes): response is null!", 179, "_ImGroupStub.java");
            return;
        }

        this.chatRoomId     = response.chatRoomId;
        this.name           = response.name;
        this.playerType     = response.playerType;
        this.memberNum      = response.memberNum;
        this.isShutUp       = response.isShutUp;
        this.isBlacklist    = response.isBlacklist;
        this.onlineNum      = response.onlineNum;
        this.communityId    = response.communityId;
        // updateTime is the local clock at the moment of refresh, not a server value; getLastMsgTime() returns
        // it.
        this.updateTime     = System.currentTimeMillis();
        this.isShutUpAll    = response.isShutUpAll;
        this.noDisturbing   = response.noDisturbing;
        this.toppingContent = response.toppingContent;
        this.slowMode       = response.slowMode;
        this.allowOptFlag   = response.allowOptFlag;
        this.joinQuestion   = response.joinQuestion;
        this.canChatStatus  = response.canChatStatus;
        this.imGroupId      = response.imGroupId;
        this.chatRoomType   = response.chatRoomType;
        this.canSendImage   = response.canSendImage;
        // The flag is logged as a binary string, so for example 5 prints as 101.
        Logger.infoFormat("ImGroupStub", "update canChatStatus:%d allowOptFlag:%s",
                new Object[]{canChatStatus, Long.toBinaryString(response.allowOptFlag)}, 203, "_ImGroupStub.java");
        // Runs after chatRoomId has been overwritten, so the status is saved under the id from
        // this response.
        ChatRoomCanChatStatusStore.INSTANCE.saveStatus(chatRoomId, response.canChatStatus);
    }

    @Override
    public void updateTopicRes(@Nullable ChatRoomExt.EnterCommunitySuperGroupTopicRes response) {
        if (response == null) {
            Logger.e("ImGroupStub", "ImGroupStub update(EnterChatRoomRes): response is null!", 210, "_ImGroupStub.java");
            return;
        }
        // Copies the same field set as updateEnterRes, including the local-clock updateTime;
        // topicId and enterTime are left alone.
        chatRoomId     = response.chatRoomId;
        this.name           = response.name;
        this.playerType     = response.playerType;
        this.memberNum      = response.memberNum;
        this.isShutUp       = response.isShutUp;
        this.isBlacklist    = response.isBlacklist;
        this.onlineNum      = response.onlineNum;
        this.communityId    = response.communityId;
        this.updateTime     = System.currentTimeMillis();
        this.isShutUpAll    = response.isShutUpAll;
        this.noDisturbing   = response.noDisturbing;
        this.toppingContent = response.toppingContent;
        this.slowMode       = response.slowMode;
        this.allowOptFlag   = response.allowOptFlag;
        this.joinQuestion   = response.joinQuestion;
        this.canChatStatus  = response.canChatStatus;
        this.imGroupId      = response.imGroupId;
        this.chatRoomType   = response.chatRoomType;
        this.canSendImage   = response.canSendImage;
        Logger.infoFormat("ImGroupStub", "update canChatStatus: %d allowOptFlag: %s",
                new Object[]{canChatStatus, Long.toBinaryString(response.allowOptFlag)}, 234, "_ImGroupStub.java");
        // Saves under the chatRoomId just copied from the topic response.
        ChatRoomCanChatStatusStore.INSTANCE.saveStatus(chatRoomId, response.canChatStatus);
    }

    @Override
    public void setRoomType(int chatRoomType) {
        this.chatRoomType = chatRoomType;
    }

    @Override
    public void setConversationId(String imGroupId) {
        this.imGroupId = imGroupId;
    }

    @Override
    public void setSlowMode(ChatRoomExt.ChatRoomSlowMode slowMode) {
        this.slowMode = slowMode;
    }

    @Override
    public void setNoDisturbing(boolean notice) {
        this.noDisturbing = notice;
    }

    @Override
    public void setShutUp(int isShutUp) {
        this.isShutUp = isShutUp;
    }

    /**
     * Writes the all-member mute flag.
     */
    @Override
    public void setCount(int isShutUpAll) {
        this.isShutUpAll = isShutUpAll;
    }

    @Override
    public void setBlacklist(boolean isBlacklist) {
        this.isBlacklist = isBlacklist;
    }

    @Override
    public void setLevel(int memberNum) {
        // Writes the member count.
        this.memberNum = memberNum;
    }

    @Override
    public void reset() {
        // Clears everything a refresh fills, plus alias, description and createTime; enterTime,
        // topicId, channelStatus and isChannelOpen keep their values.
        this.chatRoomId   = 0;
        this.name         = null;
        this.alias        = null;
        this.description  = null;
        this.playerType   = 0;
        this.memberNum    = 0;
        this.isShutUp     = 0;
        this.createTime   = 0;
        this.chatRoomType = 0;
        this.onlineNum    = 0;
        this.communityId  = 0;
        this.noDisturbing = false;
        this.canSendImage = false;
        // Fresh empty messages instead of null keep getToppingContent and getSlowMode non-null
        // after a reset.
        this.toppingContent = new ChatRoomExt.ToppingContent();
        this.slowMode     = new ChatRoomExt.ChatRoomSlowMode();
        this.allowOptFlag = 0;
        this.joinQuestion = null;
        this.imGroupId    = null;
        this.isShutUpAll  = 0;
        this.isBlacklist  = false;
        this.canChatStatus = 0;
        this.updateTime   = 0;
    }

    @Override
    public long getGroupId() {
        return chatRoomId;
    }

    @Override
    public String getTitle() {
        return this.name;
    }

    @Override
    public String getAlias() {
        return this.alias;
    }

    @Override
    public String getNotification() {
        return this.description;
    }

    @Override
    public int getStatus() {
        // Returns the role held in playerType.
        return this.playerType;
    }

    @Override
    public int getSelfShutUpFlag() {
        return this.isShutUp;
    }

    @Override
    public int getAllShutUpFlag() {
        return this.isShutUpAll;
    }


    @Override
    public int getCommunityId() {
        return this.communityId;
    }

    @Override
    public int getRoomType() {
        return this.chatRoomType;
    }

    @Override
    public boolean isNoDisturbing() {
        return this.noDisturbing;
    }

    @Override
    public long getLastMsgTime() {
        return this.updateTime;
    }

    @Override
    public long getEnterTime() {
        return this.enterTime;
    }

    @Override
    public int getOnlineNum() {
        return this.onlineNum;
    }

    @Override
    public long getCreateTime() {
        return this.createTime;
    }

    @Override
    public int getCanChatStatus() {
        return this.canChatStatus;
    }

    @Override
    public ChatRoomExt.ToppingContent getToppingContent() {
        return this.toppingContent;
    }

    @Override
    public String getConversationId() {
        return this.imGroupId;
    }

    @Nullable
    @Override
    public ChatRoomExt.ChatRoomSlowMode getSlowMode() {
        return this.slowMode;
    }

    @Override
    public long getAllowOptFlag() {
        return this.allowOptFlag;
    }

    @Override
    public long getChannelId() {
        return topicId;
    }

    @Override
    public String getJoinQuestion() {
        return this.joinQuestion;
    }

    @Override
    public boolean isSendImgEnabled() {
        return this.canSendImage;
    }

    @Override
    public boolean isHidden() {
        // The group counts as hidden whenever ImUserUtil.isOnlineOrBusy reports false for it.
        return !ImUserUtil.isOnlineOrBusy(this);
    }
}
