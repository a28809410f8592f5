package com.talmero.pcgo.im.api.data.custom;

/**
 * A group-info change shown as a tip in the chat: the group, the new text and which field changed
 * (1 name, 2 introduction, 3 notice).
 */
public class GroupTipsModifyInfo {
    private String groupId;
    private String content;
    private int tipsInfoType;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getTipsInfoType() {
        return tipsInfoType;
    }

    public void setTipsInfoType(int tipsInfoType) {
        this.tipsInfoType = tipsInfoType;
    }
}
