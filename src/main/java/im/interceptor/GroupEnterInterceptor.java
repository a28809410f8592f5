/*
 * Handles group-enter system messages carried in a CustomMessage. It reads the group id from the
 * view model's getLastMessageSeq, updates the cached group entry through GroupService, and posts a
 * GroupEnterMsgHolder with that id through AppLogger. Any other message, a null view model or a
 * null sequence is left unconsumed; a handled message is always consumed.
 */
package im.interceptor;

import com.talmero.component.dyim.bean.ImBaseMsg;
import com.talmero.component.dyim.viewmodel.ImMessagePanelViewModel;
import com.talmero.pcgo.im.api.data.custom.GroupSystemMsgEnter;
import com.dalvenix.core.service.ServiceManager;

import log.Logger;
import app.config3.AppLogger;
import app.friendship.GroupEnterMsgHolder;
import app.im4.GroupInfo;
import app.im4.GroupService;
import app.im5.CustomMessage;

public class GroupEnterInterceptor implements MsgInterceptor {
    @Override
    public boolean intercept(ImMessagePanelViewModel chatViewModel, ImBaseMsg msg) {
        if (!(msg instanceof CustomMessage)) {
            return false;
        }
        CustomMessage userCustomMsg = (CustomMessage) msg;
        if (!(userCustomMsg.getCustomData() instanceof GroupSystemMsgEnter)) {
            return false;
        }
        // The null check on the sequence must come before it is unboxed into a long below, which
        // would throw on null.
        if (chatViewModel == null || chatViewModel.getLastMessageSeq() == null) {
            return false;
        }
        GroupSystemMsgEnter tipsMsgEnterGroup = (GroupSystemMsgEnter) userCustomMsg.getCustomData();
        GroupEnterMsgHolder callback = new GroupEnterMsgHolder(tipsMsgEnterGroup);
        long groupId = chatViewModel.getLastMessageSeq();
        Logger.infoFormat("IImMsgInterceptor", "GroupSystemMsgEnter ,groupId=%d", new Object[]{groupId}, 37,
                "_MessageChatEventEnterGroupMsgInterceptor.java");
        // An id of zero or below skips the group cache update, but the holder is still posted with
        // that id as its text.
        if (groupId > 0) {
            GroupInfo groupStub = ServiceManager.getService(GroupService.class).getGroupModule().getGroupInfo(groupId);
            if (groupStub != null) {
                // setLevel receives the message's getMember_num value, and only when a stub for
                // this id exists.
                groupStub.setLevel(tipsMsgEnterGroup.getMember_num());
            }
        }
        callback.setText(String.valueOf(groupId));
        AppLogger.postCallback(callback);

        return true;
    }
}
