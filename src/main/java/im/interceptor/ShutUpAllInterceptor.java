/*
 * Applies a group-wide mute command to the panel. It reads the command from
 * GroupSystemMsgShutUpAll, stores it on the group stub found by the view model's getDraftText, and
 * switches the view model's mute state. It never consumes a message, so its work is purely a side
 * effect on state.
 */
package im.interceptor;

import com.talmero.component.dyim.bean.ImBaseMsg;
import com.talmero.component.dyim.viewmodel.ImMessagePanelViewModel;
import com.talmero.pcgo.im.api.data.custom.GroupSystemMsgShutUpAll;
import com.dalvenix.core.service.ServiceManager;

import log.Logger;
import app.im4.GroupInfo;
import app.im4.GroupService;
import app.im5.CustomMessage;

public class ShutUpAllInterceptor implements MsgInterceptor {
    @Override
    public boolean intercept(ImMessagePanelViewModel chatViewModel, ImBaseMsg msg) {
        if (!(msg instanceof CustomMessage)) {
            return false;
        }
        CustomMessage customMessage = (CustomMessage) msg;
        if (!(customMessage.getCustomData() instanceof GroupSystemMsgShutUpAll)) {
            return false;
        }
        GroupSystemMsgShutUpAll chatEventShutUpAll = (GroupSystemMsgShutUpAll) customMessage.getCustomData();
        // Only a command of 1 counts as muting; any other value unmutes.
        boolean shutUp = chatEventShutUpAll.getCommand() == 1;
        Logger.infoFormat("IImMsgInterceptor", "shutup all, shutUp %b", new Object[]{shutUp}, 32,
                "_MessageTipsShutupAllInterceptor.java");

        if (chatViewModel != null) {
            GroupInfo groupStub = ServiceManager.getService(GroupService.class)
                    .getGroupModule().findGroupStub(chatViewModel.getDraftText());
            if (groupStub == null) {
                Logger.warn("IImMsgInterceptor", "intercept, groupStub = null, return", 37,
                        "_MessageTipsShutupAllInterceptor.java");
                return false;
            } else {
                // The raw command is stored on the stub through setCount before the mute decision
                // reads isHidden.
                groupStub.setCount(chatEventShutUpAll.getCommand());
            }
            // Muting is set only when the stub reports isHidden and the command is 1; every other
            // combination clears it.
            if (groupStub.isHidden() && shutUp) {
                chatViewModel.setShutUp(true);
            } else {
                chatViewModel.setShutUp(false);
            }
        }

        return false;
    }
}
