/*
 * Handles group-exit system messages only when they concern the signed-in user. It compares the
 * message's player id with the current user id from UserService2. On a match it posts a
 * GroupExitMsgHolder whose text is the view model's getLastMessageSeq as a string. Exits by other
 * players, non-custom messages and a null view model are left unconsumed.
 */
package im.interceptor;

import com.talmero.component.dyim.bean.ImBaseMsg;
import com.talmero.component.dyim.viewmodel.ImMessagePanelViewModel;
import com.talmero.pcgo.im.api.data.custom.GroupSystemMsgExit;
import com.dalvenix.core.service.ServiceManager;

import log.Logger;
import app.config3.AppLogger;
import app.friendship.GroupExitMsgHolder;
import app.im5.CustomMessage;
import app.user.ctrl.UserService2;

public class GroupExitInterceptor implements MsgInterceptor {

    @Override
    public boolean intercept(ImMessagePanelViewModel chatViewModel, ImBaseMsg msg) {
        if (!(msg instanceof CustomMessage)) {
            return false;
        }
        CustomMessage userCustomMsg = (CustomMessage) msg;
        if (!(userCustomMsg.getCustomData() instanceof GroupSystemMsgExit)) {
            return false;
        }

        if (chatViewModel == null) {
            return false;
        }

        GroupSystemMsgExit tipsMsgExitGroup = (GroupSystemMsgExit) userCustomMsg.getCustomData();
        Logger.debug("IImMsgInterceptor", "ChatEventExitGroup msg", 33, "_MessageChatEventExitGroupMsgInterceptor.java");
        long uid = ServiceManager.getService(UserService2.class).getUserSession().getUserInfo().getUserId();
        // A mismatch returns false, so another member's exit is not consumed here.
        if (tipsMsgExitGroup.getPlayer_id() != uid) {
            return false;
        }
        GroupExitMsgHolder callback = new GroupExitMsgHolder(tipsMsgExitGroup);
        // String.valueOf turns a null sequence into the text "null" instead of throwing.
        String groupIdStr = String.valueOf(chatViewModel.getLastMessageSeq());
        Logger.infoFormat("IImMsgInterceptor", "ChatEventExitGroup ,groupId=%d", new Object[]{groupIdStr}, 41,
                "_MessageChatEventExitGroupMsgInterceptor.java");
        callback.setText(groupIdStr);
        AppLogger.postCallback(callback);

        return true;
    }
}
