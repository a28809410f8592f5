/*
 * Applies a per-user mute command to the panel when it targets the current user, using the group
 * stub found by the view model's getDraftText. Commands aimed at other players are ignored. The
 * message is never consumed, so the chain returns false in every case.
 */
package im.interceptor;

import com.talmero.component.dyim.bean.ImBaseMsg;
import com.talmero.component.dyim.viewmodel.ImMessagePanelViewModel;
import com.talmero.pcgo.im.api.data.custom.GroupSystemMsgShutUp;
import com.dalvenix.core.service.ServiceManager;

import log.Logger;
import app.im.util.ImUserUtil;
import app.im4.GroupInfo;
import app.im4.GroupService;
import app.im5.CustomMessage;

public class ShutUpInterceptor implements MsgInterceptor {
    @Override
    public boolean intercept(ImMessagePanelViewModel chatViewModel, ImBaseMsg msg) {
        if (!(msg instanceof CustomMessage)) {
            return false;
        }
        CustomMessage customMessage = (CustomMessage) msg;
        if (!(customMessage.getCustomData() instanceof GroupSystemMsgShutUp)) {
            return false;
        }
        GroupSystemMsgShutUp chatEventShutUp = (GroupSystemMsgShutUp) customMessage.getCustomData();
        GroupInfo groupStub = ServiceManager.getService(GroupService.class)
                .getGroupModule().findGroupStub(chatViewModel.getDraftText());
        long self = ImUserUtil.getCurrentUserId();
        // The player id is compared with ImUserUtil's current user id; the stub lookup above runs
        // before this check either way.
        if (chatEventShutUp.getPlayer_id() != self) {
            return false;
        }
        boolean shutUp = chatEventShutUp.getCommand() == 1;
        Logger.infoFormat("IImMsgInterceptor", "MessageTipsShutUp shutUp %b", new Object[]{shutUp}, 38,
                "_MessageTipsShutupInterceptor.java");

        // As in ShutUpAllInterceptor, a missing stub leaves the mute state as it is.
        if (groupStub == null) {
            return false;
        }
        // Example: isHidden true with command 1 mutes; any other command, or isHidden false,
        // unmutes.
        if (groupStub.isHidden() && shutUp) {
            chatViewModel.setShutUp(true);
        } else {
            chatViewModel.setShutUp(false);
        }
        return false;
    }
}
