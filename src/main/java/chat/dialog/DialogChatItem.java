package chat.dialog;

import androidx.annotation.Nullable;

import com.talmero.pcgo.im.api.data.custom.DialogDisplayChatMsg;
import com.talmero.pcgo.im.api.data.custom.DialogUserDisplayInfo;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.Serializable;

import pelbevio.nano.WebExt.DynamicOnlyTag;
import pelbevio.nano.WebExt;

/**
 * <p> 聊天的 Item </p>
 */
public class DialogChatItem implements Serializable {
    public DialogUserDisplayInfo userInfo;
    public DialogDisplayChatMsg chatMsg;
    public V2TIMMessage message;
    public String communityId;
    public WebExt.DynamicOnlyTag dynamicTag;
    public long sortKey;
    public int itemType;
    public int msgType;
    /** Where the item was opened from (the user card sets it from its page). */
    public int fromType;
    /** The kind of report made with this item (1: the user from the user page menu). */
    public int reportType;

    public void setType(int type) {
        this.reportType = type;
    }

    /** Version of the group info when the item was built (set by the chat row). */
    public long version;
    /** The logged-in user's id, set before the declare dialog opens. */
    public String selfUserId;

    /** The chat room the message belongs to (0: none known); see getGroupId. */
    public long groupId;
    /** The manager's nickname sent with a manage (recall) request; see getOperateNickName. */
    public String operateNickName;
    /** Where a report is made from and what it reports (set by the page that opens the report). */
    public int reportScene;
    public Long reportTarget;

    /**
     * The chat room id: the one set on the item, else the one the group module knows for the
     * message's IM group id, else 0.
     */
    public long getGroupId() {
        if (groupId > 0 || message == null || message.getGroupID() == null || message.getGroupID().isEmpty()) {
            return groupId;
        }
        app.im4.GroupInfo info = com.dalvenix.core.service.ServiceManager.getService(app.im4.GroupService.class)
                .getGroupModule().getGroupInfoByImGroupId(message.getGroupID());
        return info == null ? 0 : info.getChatRoomId();
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    /** The operator's nickname: the one set on the item, else the logged-in user's. */
    public String getOperateNickName() {
        if (operateNickName != null && !operateNickName.isEmpty()) {
            return operateNickName;
        }
        return com.dalvenix.core.service.ServiceManager.getService(app.user.ctrl.UserService2.class)
                .getUserSession().getUserInfo().getNickname();
    }

    /** The report source: the kind of report set on the item. */
    public int getSource() {
        return reportType;
    }

    public int getReportScene() {
        return reportScene;
    }

    public Long getReportTarget() {
        return reportTarget;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    /**
     * User-only item: message and chatMsg stay null, so getMsgId() reads 0 for it.
     */
    public DialogChatItem(DialogUserDisplayInfo mUserInfo) {
        this.userInfo = mUserInfo;
    }

    public long getSortKey() {
        return sortKey;
    }

    public DialogDisplayChatMsg getChatMsg() {
        return chatMsg;
    }

    public WebExt.DynamicOnlyTag getDynamicTag() {
        return dynamicTag;
    }

    public long getMsgId() {
        // Items made without a chat message report id 0 rather than throwing.
        return chatMsg == null ? 0 : chatMsg.getMsgId();
    }

    @Nullable
    public String getCommunityId() {
        return communityId;
    }

    public int getItemType() {
        return itemType;
    }

    public V2TIMMessage getMessage() {
        return message;
    }

    /** The names the long-press dialog reads the message and its sender under. */
    public V2TIMMessage getTimMessage() {
        return message;
    }

    public DialogUserDisplayInfo getUserDisplayInfo() {
        return userInfo;
    }

    public DialogUserDisplayInfo getUserInfo() {
        return userInfo;
    }

    public void setSortKey(long sortKey) {
        this.sortKey = sortKey;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }


    public DialogChatItem(V2TIMMessage message, DialogUserDisplayInfo mUserInfo, DialogDisplayChatMsg chatMsg) {
        this.message = message;
        this.userInfo = mUserInfo;
        this.chatMsg = chatMsg;
    }

    /**
     * Tag-only item: userInfo, chatMsg and message all stay null, and sortKey stays 0 until set.
     */
    public DialogChatItem(WebExt.DynamicOnlyTag dynamicTag) {
        this.dynamicTag = dynamicTag;
    }
}
