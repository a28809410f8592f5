/*
 * Contract for group chat room operations, mostly keyed by a numeric chat room id: permission
 * checks, dynamic tag requests, member fetching, entering and leaving, sending V2TIM messages,
 * role, flag and mute changes, and creating or deleting a group. Results come back through
 * ResultCallback, StepListener or V2TIMCallback rather than return values. The exceptions are the
 * state lookups, which return a GroupInfo, and getCurrentChatRoomState may return null.
 */
package app.im4;

import androidx.annotation.Nullable;

import com.dalvenix.core.service.ServiceManager;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMMessage;

import org.jetbrains.annotations.NotNull;

import pelbevio.nano.WebExt.DynamicOnlyTag;
import pelbevio.nano.WebExt;

import callback.ResultCallback;
import listener.StepListener;

public interface GroupModule {

    void init();

    void checkPermission(long groupId, String permission, ResultCallback<Boolean> callback);

    void requestDynamicTag(WebExt.DynamicOnlyTag dynamicOnlyTag, String tagName, ResultCallback<String> callback);

    void fetchMembers(long chatRoomId, int type, StepListener callback);

    void enterGroup(long chatRoomId);

    void leaveGroup(long chatRoomId);

    void sendMessage(long chatRoomId, V2TIMMessage message, String extra);

    void deleteGroup(long chatRoomId);

    void setRole(long chatRoomId, int type);

    void updateGroupFlag(long chatRoomId, long flag, boolean value);

    GroupInfo getGroupInfo(long chatRoomId);

    GroupInfo findGroupStub(String chatRoomId);

    @Nullable
    GroupInfo getCurrentGroup();

    void createGroup(@NotNull String content, @NotNull String error, V2TIMCallback callback);

    void clearCache();

    void setMuted(long chatRoomId, boolean muted);

    /** The group info for an IM group id (the conversation id of a group chat). */
    default GroupInfo getGroupInfoByImGroupId(String imGroupId) {
        return findGroupStub(imGroupId);
    }

    default GroupInfo getGroupInfoByChatRoomId(long chatRoomId) {
        return getGroupInfo(chatRoomId);
    }

    /** Recalls a message of the group as a manager (the recall request of sendMessage). */
    default void manageMessage(long chatRoomId, V2TIMMessage message, String operateNickName) {
        sendMessage(chatRoomId, message, operateNickName);
    }

    /** Joins the IM group [imGroupId] with [message] (createGroup under the name the share confirm calls), after the IM login as fetchMembers. */
    default void joinGroup(String imGroupId, String message, V2TIMCallback callback) {
        // the login answers at once when IM is logged in already
        ServiceManager.getService(GroupService.class).getImModuleLoginCtrl().login(new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                createGroup(imGroupId, message, callback);
            }

            @Override
            public void onError(int code, String msg) {
                if (callback != null) callback.onError(code, msg);
            }
        });
    }

    /** Shares the post [dynamicTag] into the IM group [imGroupId] (requestDynamicTag under the name the share confirm calls). */
    default void shareDynamic2Group(@Nullable DynamicOnlyTag dynamicTag, String imGroupId, ResultCallback<String> callback) {
        requestDynamicTag(dynamicTag, imGroupId, callback);
    }

    /** Shuts up (or frees) a member of the group. */
    default void blockUser(long chatRoomId, long userId, boolean block) {
        updateGroupFlag(chatRoomId, userId, block);
    }

    /** Enters the chat room [chatRoomId] of [chatRoomType] (fetchMembers under the name the channel picker calls). */
    default void joinGroup(long chatRoomId, int chatRoomType, StepListener callback) {
        fetchMembers(chatRoomId, chatRoomType, callback);
    }

    /** Sends the image at [path] into the chat room [chatRoomId] (checkPermission under the name the channel picker calls). */
    default void sendImage(long chatRoomId, String path, ResultCallback<Boolean> callback) {
        checkPermission(chatRoomId, path, callback);
    }
}
